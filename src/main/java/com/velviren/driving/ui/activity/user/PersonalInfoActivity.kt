/*
 * Shows and edits the signed-in user's profile: avatar, nickname, email, invite code and the
 * enterprise-only rows, and offers logout and account cancellation. Data moves through
 * UserViewModel: initData fetches the profile and starts collectors that rebind views, write
 * changed fields to DrivingPreferences and show toasts, while click handlers open dialogs or the
 * image picker and call the view model. An avatar goes from the picker through Luban compression,
 * onto the RxNPBusUtils bus as HeaderImages, into uploadFile, and the returned URL into
 * updateUser. The awaitingReview flag, set by each edit path before its request, decides which
 * success toast the shared state collectors show.
 */
package com.velviren.driving.ui.activity.user

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.runInLifeCycle
import com.velviren.core.ext.maskEmail
import com.velviren.core.ext.maskInviteCode
import com.velviren.core.ext.maskPhone
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonConfirmDialog
import com.velviren.driving.comm.dialog.EmailDialog
import com.velviren.driving.comm.dialog.UpdateUserDialog
import com.velviren.driving.databinding.ActivityPersonalInfoBinding
import com.velviren.driving.mvvm.bean.HeaderImages
import com.velviren.driving.utils.GlideImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import analytics.TagLogger
import top.zibin.luban.Luban
import app.listener.DecisionListener
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.driving.prefs.DrivingPreferences
import java.io.File
import java.util.concurrent.TimeUnit
import app.listener.StringResultListener
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>(ActivityPersonalInfoBinding::inflate) {
    /**
     * Assigned in initView; the lazy state flow and every collector read it, so it must be set
     * before initData runs or the lateinit access throws.
     */
    lateinit var userViewModel: UserViewModel
    private var userInfo: UserInfoData? = null
    /**
     * Written to preferences on a successful update only when non-empty; an empty string means the
     * field was not edited.
     */
    var pendingAvatarUrl: String = ""
    var pendingPhone: String = ""
    var pendingEmail: String = ""
    /**
     * Set by the name dialog's submit; both the name collector and the state collector skip it
     * while empty.
     */
    var pendingNickName: String = ""
    val imageEngine: GlideImageEngine by lazy {
        GlideImageEngine()
    }
    /**
     * Starts true so the invite code first appears masked; onInviteClick toggles it and
     * bindUserInfo forces it back to true.
     */
    private var inviteMasked = true
    /**
     * True only while an enterprise user's nickname edit is pending; it suppresses the plain
     * success toast in favour of the awaiting-review toast.
     */
    private var awaitingReview = false

    /** Each profile update's result (updateModel), handed to every collector below. */
    private val state by lazy {
        // Built on first read, in initData. SharingStarted.Eagerly starts one upstream collection
        // at once, and shareIn keeps no replay, so a collector paused below STARTED misses results
        // emitted meanwhile.
        userViewModel.updateModel.asFlow().map { UpdateState(it) }.shareIn(lifecycleScope, SharingStarted.Eagerly)
    }

    /**
     * Maps the raw result: true gives success=true and error=null; false or null gives
     * success=null and the failure message in error.
     */
    private class UpdateState(result: Boolean?) {
        val success = result?.takeIf { it }
        val error = if (result == true) null else "更新失败"
        /**
         * Always false, so the loading collector dismisses the progress dialog on every result.
         */
        val loading = false
    }

    /** The progress dialog stays up until the request's result comes. */
    private fun withMinimumLoading(block: () -> Unit) {
        // Nothing here dismisses the dialog; dismissPD in the result collectors does.
        showPD()
        block()
    }

    /**
     * The progress dialog shown here is dismissed by the userInfo collector when the first profile
     * value arrives.
     */
    override fun initData() {
        showPD()
        userViewModel.fetchUserInfo()

        lifecycleScope.launch {
            userViewModel.userInfo.asFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { info ->
                    dismissPD()
                    // A null profile still dismisses the dialog but leaves the cached userInfo and
                    // the views as they were.
                    info?.let {
                        userInfo = it
                        bindUserInfo(it)
                    }
                }
        }
        lifecycleScope.launch {
            userViewModel.updateUserName.asFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { success ->
                    dismissPD()
                    // Only a true result with a non-empty pending name updates the label; false or
                    // null leaves the old text.
                    if (success == true && !TextUtils.isEmpty(pendingNickName)) {
                        viewBinding.tvUserName.text = pendingNickName
                    }
                }
        }
        // Four collectors read the same state flow. Each one gets every emission, and no order
        // between them is set. On success the pending fields that were set are written to
        // preferences.
        lifecycleScope.launch {
            state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    state.success?.let {
                        if (!TextUtils.isEmpty(pendingAvatarUrl)) DrivingPreferences.userAvatar = pendingAvatarUrl
                        if (!TextUtils.isEmpty(pendingNickName)) DrivingPreferences.userName = pendingNickName
                        if (!TextUtils.isEmpty(pendingPhone)) DrivingPreferences.userPhone = pendingPhone

                        // Enterprise nickname edits get the review toast from the second state
                        // collector instead, so exactly one success toast shows.
                        if (!awaitingReview) ToastUtils.showToast(this@PersonalInfoActivity, "更新成功")
                        // Refetching makes the userInfo collector rebind all rows with the
                        // server's values.
                        userViewModel.fetchUserInfo()
                    }
                }
        }
        lifecycleScope.launch {
            // uploadFileModel carries the uploaded avatar's URL; an empty value is ignored, so no
            // profile update is sent.
            userViewModel.uploadFileModel.asFlow().flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                if (!TextUtils.isEmpty(it)) {
                    // Cleared so the avatar update's success shows the plain toast, even after an
                    // earlier enterprise nickname edit.
                    awaitingReview = false
                    userViewModel.updateUser(it)

                    // The new avatar is shown right away from the URL, before the update result
                    // arrives.
                    Glide.with(this@PersonalInfoActivity).load(it).into(viewBinding.rvHeader)
                }
            }
        }
        lifecycleScope.launch {
            state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    state.success?.takeIf { awaitingReview }?.let {
                        ToastUtils.showToast(
                            this@PersonalInfoActivity,
                            "提交修改成功，请耐心等待审核"
                        )
                    }
                }
        }

        // 收集更新用户名信息失败
        lifecycleScope.launch {
            state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    state.error?.let {
                        ToastUtils.showToast(
                            this@PersonalInfoActivity,
                            it
                        )
                    }
                }
        }
        lifecycleScope.launch {
            state.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    if (!state.loading) {
                        dismissPD()
                    }
                }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Logout and cancellation end the session and return to the login screen.
        lifecycleScope.launch { userViewModel.logoutStatus.asFlow().collect(LogoutCollector(this@PersonalInfoActivity)) }
        // Cancellation reuses the same collector type as logout, so both outcomes are handled
        // alike.
        lifecycleScope.launch { userViewModel.cancellationModel.asFlow().collect(LogoutCollector(this@PersonalInfoActivity)) }
        viewBinding.clHeader.setOnClickListener(::onAvatarClick)
        viewBinding.clInvite.setOnClickListener(::onInviteClick)
        viewBinding.tvUserName.setOnClickListener(::onUserNameClick)
        // The safe call is needed because this view is nullable in the binding, as happens when a
        // view exists in only some layout variants.
        viewBinding.btnLogout?.setOnClickListener(::onLogoutClick)
        viewBinding.btnOutOfLogin.setOnClickListener(::onOutOfLoginClick)

        // throttleFirst keeps the first tap and drops further taps for one second, so a quick
        // double tap opens the email dialog once.
        viewBinding.tvEmail.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onEmailClick)

        // Receives the picked image path that postHeaderImage posts, and starts the upload.
        val disposable = RxNPBusUtils.rxBus.ofType(HeaderImages::class.java)
            .subscribe { headerImages ->
                val url = headerImages?.image
                try {
                    // A null path throws here, is caught below and only logged, so no dialog is
                    // shown and nothing is uploaded.
                    val file = File(url!!)
                    val idStr = MainManager.snowflakeGenerator.next()
                    // The snowflake id plus nanoTime gives a name such as "<id>_<nanos>", uploaded
                    // as android/avatar/<id>_<nanos>.jpg.
                    val fileName = "${idStr}_${System.nanoTime()}"
                    showPD()
                    userViewModel.uploadFile("android/avatar/$fileName.jpg", file)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        disposable.addTo(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The ivBack1 view is shown only for enterprise users.
        if (!MainManager.isEnterpriseUser()) {
            viewBinding.ivBack1.hide()
        } else {
            viewBinding.ivBack1.show()
        }
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.personal_1)
    }

    private fun onAvatarClick(view: View) {
        // Only enterprise users can change the avatar; others get a toast and nothing else
        // happens.
        if (!MainManager.isEnterpriseUser()) {
            ToastUtils.showToast(this@PersonalInfoActivity, "暂不支持修改头像")
            return
        }
        // Both camera and image-read permissions must already be granted to skip the explanation
        // dialog.
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA) &&
            XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)
        ) {
            openImagePicker(imageEngine)
        } else {
            showPermissionDialog()
        }
    }

    private fun onInviteClick(view: View) {
        // A missing profile or empty code makes the click do nothing, so the toggle state stays in
        // step with the text.
        val invite = userInfo?.inviteCode ?: ""
        if (TextUtils.isEmpty(invite)) return
        // Example: masked (true) → click → false shows the full code; a second click masks it
        // again.
        inviteMasked = !inviteMasked
        if (inviteMasked) {
            viewBinding.tvInvite.text = invite.maskInviteCode()
        } else {
            viewBinding.tvInvite.text = invite
        }
    }

    private fun onUserNameClick(view: View) {
        UpdateUserDialog.newInstance(false, object : UpdateUserDialog.PhoneNumberListener {
            override fun onSubmit(nickname: String) {
                pendingNickName = nickname
                // Read later by the state collectors to choose the awaiting-review toast over the
                // plain success toast.
                awaitingReview = MainManager.isEnterpriseUser()
                withMinimumLoading {
                    lifecycleScope.launch {
                        // For a user outside an enterprise the nickname is applied directly.
                        // Otherwise it is submitted with a message string, and the state collector
                        // shows the awaiting-review toast.
                        if (!MainManager.isEnterpriseUser()) {
                            userViewModel.requestUpdateInfo(nickname)
                        } else {
                            val userFlag = Result.success(true)
                            val strMsg: String = resources.getString(R.string.toast_message_user)
                            userViewModel.requestUpdateInfo(nickname)
                        }
                    }
                }
            }
        }).show(supportFragmentManager)
    }

    private fun onEmailClick(unit: Unit) {
        EmailDialog.show(
            supportFragmentManager,
            !TextUtils.isEmpty(DrivingPreferences.userEmail),
            object : StringResultListener {
                override fun onResult(content: String) {
                    // Email edits always show the plain success toast, never the review one.
                    awaitingReview = false
                    withMinimumLoading {
                        userViewModel.updateUserEmail(content)
                    }
                }
            })
    }

    private fun onLogoutClick(view: View) {
        runInLifeCycle {
            userViewModel.cancellation()
        }
    }

    private fun onOutOfLoginClick(view: View) {
        runInLifeCycle {
            userViewModel.requestLogout()
        }
    }

    private fun bindUserInfo(info: UserInfoData) {
        Glide.with(this).load(info.avatar).into(viewBinding.rvHeader)
        // A nickname equal to the phone number is shown masked, as the phone is, so the raw number
        // is not displayed.
        if (info.nickName == info.phone)
            viewBinding.tvUserName.setText(info.nickName.maskPhone())
        else
            viewBinding.tvUserName.text = info.nickName
        viewBinding.tvCompanyName.text = info.companyName
        viewBinding.tvCardType.text = info.carTypeName
        viewBinding.tvDepartment.text = info.departmentName
        // An empty email shows a prompt to bind one instead of a masked address.
        if (TextUtils.isEmpty(info.email)) {
            viewBinding.tvEmail?.text = "绑定邮箱"
        } else
            viewBinding.tvEmail.text = info.email.maskEmail()
        viewBinding.tvAccount.text = info.loginName.maskPhone()
        // An empty invite code leaves the previous text in place. A rebind masks the code again
        // and resets inviteMasked.
        if (!TextUtils.isEmpty(info.inviteCode)) {
            inviteMasked = true
            viewBinding.tvInvite.text = info.inviteCode.maskInviteCode()
        }
        // For a user outside an enterprise, the company, department and invite rows and their
        // dividers are hidden.
        if (!MainManager.isEnterpriseUser()) {
            viewBinding.tv3.hide()
            viewBinding.tvCompanyName.hide()
            viewBinding.tv4.hide()
            viewBinding.tvDepartment.hide()
            viewBinding.viewLine3.hide()
            viewBinding.viewLine4.hide()
            viewBinding.viewLine41.hide()
            viewBinding.tvInvite.hide()
            viewBinding.tv41.hide()
        } else {
            viewBinding.tv3.show()
            viewBinding.tvCompanyName.show()
            viewBinding.tv4.show()
            viewBinding.tvDepartment.show()
            viewBinding.viewLine3.show()
            viewBinding.viewLine4.show()
            viewBinding.viewLine41.show()
            viewBinding.tvInvite.show()
            viewBinding.tv41.show()
        }
    }

    private fun showPermissionDialog() {
        CommonConfirmDialog.newInstance(
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_11),
            object : DecisionListener {
                override fun onConfirm() {
                    XXPermissions.with(this@PersonalInfoActivity)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .permission(Manifest.permission.CAMERA)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                                // The picker opens only when every requested permission is
                                // granted; a partial grant does nothing.
                                if (allGranted) {
                                    openImagePicker(imageEngine)
                                }
                            }
                        })
                }

                override fun onCancel() {}
            }).show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Single-image gallery picker; each picked file goes through compressImages before the result
     * callback runs.
     */
    fun openImagePicker(engine: GlideImageEngine) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            .setCompressEngine(object : CompressFileEngine {
                override fun onStartCompress(
                    context: Context?,
                    list: ArrayList<Uri>?,
                    listener: OnKeyValueResultCallbackListener?
                ) {
                    compressImages(context, list, listener)
                }
            })
            .setImageEngine(engine)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                }

                override fun onResult(data: ArrayList<LocalMedia>?) {
                    // The result is handled on the main thread, because the bus subscriber it
                    // reaches shows the progress dialog.
                    runOnUiThread {
                        if (data != null) {
                            postHeaderImage(data)
                        }
                    }
                }

                private fun postHeaderImage(data: ArrayList<LocalMedia>?) {
                    if (data.isNullOrEmpty()) return
                    val file = data.first()
                    val compressPath = file?.compressPath
                    val realPath = file?.realPath
                    // The compressed file is preferred; when compression gave no path, the
                    // original file's real path is posted.
                    if (!TextUtils.isEmpty(compressPath)) {
                        RxNPBusUtils.post(HeaderImages(compressPath!!))
                    } else {
                        RxNPBusUtils.post(HeaderImages(realPath!!))
                    }
                    TagLogger.logTagDebug("header :$compressPath", realPath.toString())
                }
            })
    }

    private fun compressImages(
        context: Context?,
        list: ArrayList<Uri>?,
        listener: OnKeyValueResultCallbackListener?
    ) {
        // Luban skips files below the 100 threshold, which it measures in KB, and reports results
        // through CompressCallback back to the picker's listener.
        Luban.with(context)
            .load(list)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val dot = filePath.lastIndexOf(".")
                // Keeps the source extension: "photo.png" gives ".png"; a path with no dot falls
                // back to ".jpg".
                val ext = if (dot != -1) filePath.substring(dot) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + ext
            }
            .filter { filePath ->
                PictureMimeType.isUrlHasImage(filePath) && !PictureMimeType.isHasHttp(filePath)
                        || !PictureMimeType.isUrlHasGif(filePath)
            }
            .setCompressListener(CompressCallback(listener)).launch()
    }
    /** The user info collected as the screen's initData does it (InitDataCollectBlock's form). */
    class UserInfoCollector(private val activity: PersonalInfoActivity) : kotlinx.coroutines.flow.FlowCollector<UserInfoData?> {
        /**
         * Does what the first initData collector does: dismisses the dialog and, for a non-null
         * value, caches and binds it.
         */
        override suspend fun emit(value: UserInfoData?) {
            activity.dismissPD()
            value?.let { activity.userInfo = it; activity.bindUserInfo(it) }
        }
    }

    /** The name update's result as initData collects it (CollectUpdateUserName's form). */
    class UpdateUserNameCollector(private val activity: PersonalInfoActivity) : kotlinx.coroutines.flow.FlowCollector<Boolean?> {
        /**
         * Same rule as the name collector in initData: only a true result with a non-empty pending
         * name updates the label.
         */
        override suspend fun emit(value: Boolean?) {
            activity.dismissPD()
            if (value == true && !TextUtils.isEmpty(activity.pendingNickName)) activity.viewBinding.tvUserName.text = activity.pendingNickName
        }
    }
}
