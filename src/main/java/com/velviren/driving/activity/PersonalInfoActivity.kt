/*
 * Drives the signed-in user's profile screen: it asks UserViewModel for the user info, binds it
 * into the views, and reacts to LiveData results for the name, email, avatar, logout and account
 * cancellation. An avatar change passes through a chain of steps: a permission check, the gallery
 * picker with compression, a HeaderImages post onto the RxNPBusUtils bus, the upload in the bus
 * subscriber, then updateUser, then the image reload on updateUserMode. The fields userName,
 * avatarUrl and email hold the value just submitted, so the matching observer can show it once the
 * server confirms. Actions that need confirmation wait inside a coroutine until the dialog
 * returns.
 */
package com.velviren.driving.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.l_2
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.umeng.analytics.MobclickAgent
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.launchCoroutine
import com.velviren.driving.App
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonDialogFragment
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.EmailDialog
import com.velviren.driving.comm.dialog.UpdateUserDialog
import com.velviren.driving.databinding.ActivityPersonalInfoBinding
import com.velviren.driving.mvvm.bean.HeaderImages
import com.velviren.driving.utils.PictureImageEngine
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import compress.CompressListener
import compress.ImageCompressor
import listeners.ConfirmCallback
import listeners.EmailListener
import listeners.UserNameListener
import permissions.PermissionListener
import permissions.PermissionUtils
import java.io.File
import java.util.concurrent.TimeUnit
import logging.LogUtils
import logging.TraceUtils
import store.MessageUnreadCounts
import rxview.clicks
import session.SessionStore

class PersonalInfoActivity : BaseActivity<ActivityPersonalInfoBinding>() {

    /**
     * Assigned in onCreate before any observer or click handler reads it.
     */
    lateinit var mAppViewModel: UserViewModel
    /**
     * Holds the nickname that passed validation, and is shown by onUpdateUserNameResult only after
     * a successful update.
     */
    private lateinit var userName: String
    /**
     * Written by the uploadFileModel observer and loaded into rvHeader only when updateUserMode
     * reports true.
     */
    private lateinit var avatarUrl: String
    /**
     * Holds the last address submitted from EmailDialog; the updateModel observer picks its toast
     * by whether this is empty.
     */
    private lateinit var email: String
    /**
     * Created on first use and shared by the direct gallery path and the path taken after
     * permissions are granted.
     */
    private val mImageEngine: PictureImageEngine by lazy { PictureImageEngine.create() }

    override fun getTitleTitle(): String {
        return "个人信息"
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit strings start empty, so observers that read them before any submission do
        // not throw UninitializedPropertyAccessException.
        userName= ""
        avatarUrl = ""
        email = ""

        mAppViewModel = ViewModelProvider(this)[UserViewModel::class.java]
        // The progress dialog closes on the first userInfo emission, even a null one; null data
        // binds nothing.
        showPD()
        mAppViewModel.fetchUserInfo()
        mAppViewModel.userInfo.observe(this) { userInfoData ->
            dismissPD()
            userInfoData?.let { userInfo ->
                bindUserInfo(userInfo)
            }
        }
        mViewBinding.clHeader.setOnClickListener {
            onAvatarClick(it)
        }
        mViewBinding.tv7.setOnClickListener {
            openChangePassword(it)
        }
        mViewBinding.tvUserName.setOnClickListener {
            showUpdateUserDialog(it)
        }
        mAppViewModel.updateUserName.observe(this) {
            onUpdateUserNameResult(it)
        }
        mAppViewModel.logoutStatus.observe(this) {
            onLogoutResult(it)
        }
        // The safe call means no listener is set when the binding holds null for this button.
        mViewBinding.btnLogout?.setOnClickListener {
            onLogoutClick(it)
        }
        // On true, the token is cleared, the login screen opens and this screen finishes; on false
        // only the progress dialog closes.
        mAppViewModel.cancellationModel.observe(this) {
            dismissPD()
            if (it) {
                MessageUnreadCounts.token = ""
                Intent(this, LoginRegisterActivity::class.java).run {
                    startActivity(this)
                    finish()
                }
            }

        }
        mViewBinding.btnOutOfLogin.setOnClickListener {
            onLogoutAccountClick(it)
        }

        // A non-empty result is taken as the uploaded URL and sent on to updateUser, and the
        // progress dialog stays up until updateUserMode arrives; an empty or null result shows an
        // error toast.
        mAppViewModel.uploadFileModel.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                avatarUrl=it
                mAppViewModel.updateUser(it)
            } else {
                dismissPD()
                ToastUtils.show(this@PersonalInfoActivity, "网络错误")
            }
        }
        // throttleFirst drops taps within one second of an accepted tap, so two quick taps open
        // only one email dialog.
        mViewBinding.tvEmail.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onEmailClick(it)
        }
        // The observer never dismisses a progress dialog, because onEmailClick never shows one.
        mAppViewModel.updateModel.observe(this) {
            if (it) {
                if (!TextUtils.isEmpty(email)) {
                    mViewBinding.tvEmail.text = email
                    ToastUtils.show(this, "更改成功")
                } else {
                    ToastUtils.show(this, "绑定成功")
                }
            }else{
                ToastUtils.show(this, "绑定失败")
            }
        }
        mAppViewModel.updateUserMode.observe(this) {
            dismissPD()
            if(it) {
                Glide.with(this@PersonalInfoActivity)
                    .load(avatarUrl)
                    .into(mViewBinding.rvHeader)
            }
        }
        // 上传通过总线传回的头像图片
        val compose = RxNPBusUtils.toObservable().ofType(HeaderImages::class.java)
        val message = compose.subscribe { events ->
            val headerImage: String? = events?.image
            try {
                val file = File(headerImage)
                val l = l_2.h1().next()
                showPD()
                // The upload key always ends in .jpg, whatever extension the picked file has.
                mAppViewModel.uploadFile("android/avatar/$l.jpg", file)
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        // Ties the subscription to this activity, so the unregister in onDestroy can release it.
        message.registerInBus(this)
    }

    override fun onDestroy() {
        // Unregisters before super, so a late bus event cannot start an upload on a destroyed
        // screen.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    private fun bindUserInfo(userInfo: UserInfoData) {
        Glide.with(this@PersonalInfoActivity).load(userInfo.avatar).into(mViewBinding.rvHeader)
        mViewBinding.tvUserName.text = userInfo.nickName
        mViewBinding.tvCompanyName.text = userInfo.companyName
        mViewBinding.tvCardType.text = userInfo.carTypeName
        mViewBinding.tvDepartment.text = userInfo.departmentName
        // An empty or null email shows a bind prompt instead of an address.
        if (TextUtils.isEmpty(userInfo.email)) {
            mViewBinding.tvEmail?.text = "绑定邮箱"
        } else {
            mViewBinding.tvEmail.text = userInfo.email
        }
        mViewBinding.tvAccount.text = userInfo.loginName
    }

    fun openChangePassword(view: View) {
        startActivity(Intent(this, ChangePasswordActivity::class.java))
    }

    fun onAvatarClick(view: View) {
        // Both CAMERA and READ_MEDIA_IMAGES must be granted; if either is missing, the rationale
        // dialog requests both.
        if (PermissionUtils.isGranted(this, Manifest.permission.CAMERA) && PermissionUtils.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
            openGallery2(mImageEngine)
        } else {
            showPermissionRationale()
        }
    }

    private fun openGallery2(imageEngine: PictureImageEngine) {
        // Limits selection to one image and hands compression to compressImages.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isPreviewImage(true)
            .setMaxSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
            .setImageEngine(
                imageEngine
            )
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The result is handled on the UI thread.
                    runOnUiThread {
                        if (!result.isNullOrEmpty()) {
                            val media: LocalMedia? = result.firstOrNull()
                            val compressPath: String? = media?.compressPath
                            val realPath: String? = media?.realPath
                            // Prefers the compressed file and falls back to realPath; for example,
                            // a null compressPath posts realPath instead, and the onCreate
                            // subscriber then uploads it.
                            if (!TextUtils.isEmpty(compressPath)) {
                                RxNPBusUtils.post(HeaderImages(compressPath))
                            } else {
                                RxNPBusUtils.post(HeaderImages(realPath))
                            }
                            LogUtils.d("header :"+compressPath,realPath.toString())
                        }
                    }
                }

                // Cancelling the picker leaves the avatar unchanged.
                override fun onCancel() {

                }
            })
    }

    fun onUpdateUserNameResult(isSuccess: Boolean) {
        dismissPD()
        // Both a successful result and a non-empty pending name are needed, so a stray true with
        // no submission changes nothing.
        if (isSuccess && !TextUtils.isEmpty(userName)) {
            mViewBinding.tvUserName.text = userName
        }
    }

    fun onLogoutClick(view: View) {
        launchCoroutine {
            // show yields a Boolean here; takeIf { it } ?: return ends the coroutine when it is
            // false, so requestLogout runs only after confirmation.
            CommonDialogFragment.show(supportFragmentManager) { _, _, _ ->
            }.takeIf { it } ?: return@launchCoroutine
            mAppViewModel.requestLogout()
        }
    }

    fun onLogoutAccountClick(view: View) {
        launchCoroutine {
            // Uses the same confirm-or-return pattern, with a custom title; the progress dialog
            // appears only after confirmation.
            CommonDialogFragment.show(supportFragmentManager) { tvTitle, _, _ ->
                tvTitle.text = "确定注销当前账号"
            }.takeIf { it } ?: return@launchCoroutine
            showPD()
            mAppViewModel.cancellation()
        }
    }

    fun onLogoutResult(isSuccess: Boolean) {
        // On success, session, message and analytics state are cleared before the login screen
        // starts and App.logOut runs; on failure, only a toast appears.
        if (isSuccess) {
            l_2.P2()
            l_2.e()
            SessionStore.clear()
            MessageUnreadCounts.clear()
            MobclickAgent.onProfileSignOff()
            startActivity(Intent(this, LoginRegisterActivity::class.java))
            App.getInstance().logOut()
            TraceUtils.log("退出")
        } else {
            ToastUtils.show(this, "网络错误")
        }
    }

    private fun showPermissionRationale() {
        // Explains why the permissions are needed; the system request starts only on confirm, and
        // cancel does nothing.
        CommonMessageDialog.newInstance("温馨提示", "${resources.getString(R.string.app_name)}需要您的相机和存储权限，用于头像的修改，是否同意?", object : ConfirmCallback {
                    override fun onConfirm() {
                        PermissionUtils.requestBuilder(this@PersonalInfoActivity)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES).permission(Manifest.permission.CAMERA).request(object : PermissionListener {
                                        override fun onDenied(list: MutableList<String>, doNotShowAgain: Boolean) {
                                            // When the user chose not to be asked again, the
                                            // system prompt won't reappear, so the settings dialog
                                            // is offered instead.
                                            if (doNotShowAgain) {
                                                PermissionUtils.showSettingDialog(this@PersonalInfoActivity, list)
                                            } else {
                                                ToastUtils.show(this@PersonalInfoActivity, "获取权限失败")
                                            }
                                        }

                                        override fun onGranted(list: MutableList<String>, isFinish: Boolean) {
                                            // isFinish is false when only some permissions were
                                            // granted, and the gallery stays closed in that case.
                                            if (isFinish) {
                                                openGallery2(mImageEngine)
                                            } else {
                                                ToastUtils.show(this@PersonalInfoActivity, "获取部分权限成功，但部分权限未正常授予")
                                            }
                                        }
                                    })
                    }

                    override fun onCancel() {

                    }
                }).show(supportFragmentManager, "CommonMessageDialog")
    }

    fun showUpdateUserDialog(view: View) {
        UpdateUserDialog.newInstance(false, object : UserNameListener {
            override fun onSubmit(name: String) {
                // Length is checked before emptiness; for example, a 9-character name gets the
                // length toast and sends no request, while a valid name is stored in userName
                // before the request.
                if (name.length > 8) {
                    ToastUtils.show(this@PersonalInfoActivity, "姓名不能超过8个字")
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(this@PersonalInfoActivity, "请输入姓名")
                }else{
                    userName = name
                    showPD()
                    mAppViewModel.requestUpdateInfo(name)
                }
            }
        }).show(supportFragmentManager)
    }

    fun onEmailClick(o:Any){
        // The flag tells the dialog whether an email is already stored.
        EmailDialog.show(supportFragmentManager,!TextUtils.isEmpty(MessageUnreadCounts.getEmail()),object :EmailListener{
            override fun onSubmit(content: String) {
                email=content
                mAppViewModel.updateUserEmail(content)
            }
        })
    }

    companion object {
        // 图片压缩
        fun compressImages(
            context: Context,
            source: ArrayList<Uri>,
            listener: OnKeyValueResultCallbackListener?,
        ) {
            // Quality 100 keeps full quality for the compressed output.
            ImageCompressor.with(context).load(source)
                .setQuality(100)
                .setRenameListener { filePath ->
                    var indexOf = filePath.lastIndexOf(".")
                    // Keeps the source extension; for example, "/sdcard/pic.png" has its last dot
                    // at index 11, giving ".png"; a path with no dot gets ".jpg".
                    val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                    return@setRenameListener DateUtils.getCreateFileName("CMP_") + postfix
                }
                .filter { path ->
                    (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)) || !PictureMimeType.isUrlHasGif(
                        path
                    )
                }
                .setCompressListener(object : CompressListener {
                    override fun onStart() {}

                    override fun onSuccess(source: String, compressFile: File) {
                        // Maps each source to the absolute path of its compressed file.
                        listener?.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A null value marks a failed compression, and onResult covers that case
                        // by falling back to realPath.
                        listener?.onCallback(source, null)
                    }
                }).launch()
        }
    }

}
