/*
 * Shows one risk point, loaded by the "id" extra, and lets the user change its photo, location,
 * categories and risk source when the "enableUpdate" extra is true. initData asks RRAViewModel for
 * the detail and copies each emission into the activity's fields and views. Later edits arrive
 * through onActivityResult (request codes 200 and 201), the AddressInfo bus event and the upload
 * flow of UserViewModel. Saving runs saveInfo's checks and then submitRiskPoint, which writes a
 * new RRARiskPointDTO into RouteStore.riskPoints under the same id and posts "RISK_EVENT".
 * Deleting removes that id from the store instead.
 */
package com.velviren.driving.sgc.activities.use

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.gyf.cactus.core.bean.RRARiskPointDetailBean
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.RRADeleteDialog
import com.velviren.driving.comm.dialog.RRAPicSelectBottomSheetDialog
import com.velviren.driving.databinding.ActivityAddRiskEditBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.driving.viewmodel.RRAViewModel
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.listener.DecisionListener
import java.io.File
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

/**
 * Holds the edited values in plain fields, so the views and the fields must be updated together;
 * submitRiskPoint reads only the fields.
 */
class RiskDetailActivity :
    BaseActivity<ActivityAddRiskEditBinding>(ActivityAddRiskEditBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()

    /**
     * Set when the first non-null detail arrives; submitRiskPoint does nothing while it is null,
     * so pressing confirm before the detail loads has no effect.
     */
    private var riskPointDetail: RRARiskPointDetailBean? = null

    // 当前选中的数据
    private var imgUrl: String? = ""
    /**
     * Empty until the loaded detail, an AddressInfo event or a request 202 result fills it;
     * saveInfo refuses to submit while it is empty.
     */
    private var riskPlace: String? = ""
    /**
     * Latitude and longitude are kept as strings and joined as "latitude,longitude" on submit, the
     * same format initData splits when loading.
     */
    private var latitude: String = ""
    private var longitude: String = ""
    /**
     * -1 means "not chosen"; saveInfo tests for -1 only, so a null id (no bigCategory in the
     * detail) is not treated as missing.
     */
    private var categoryBigId: Int? = -1
    private var categoryBigName: String? = ""
    private var categoryMinId: Int? = -1
    private var categoryMinName: String? = ""
    /**
     * Reset to -1 whenever a category is changed, so an old source cannot be submitted under a new
     * category.
     */
    private var sourceId: Int? = -1
    private var sourceName: String? = null
    private var potentialFallout: String? = null
    private var measure: String? = null
    private var sourceImgUrl: String? = null

    private val rraViewModel: RRAViewModel by viewModels()

    /**
     * -1 when the extra is absent; used both to load the detail and as the key into
     * RouteStore.riskPoints.
     */
    private val mId: Long by lazy {
        intent.getLongExtra("id", -1)
    }

    /**
     * Defaults to false, which makes the screen read-only: every edit click handler returns early
     * and initView hides the confirm button.
     */
    private val mEnableUpdate: Boolean by lazy {
        intent.getBooleanExtra("enableUpdate", false)
    }

    /**
     * Both collectors are restarted each time the activity reaches STARTED and cancelled when it
     * stops, so a new emission after returning to the screen redraws the views again.
     */
    override fun initData() {
        userViewModel.getApiKey()
        rraViewModel.getRiskPointDetail(mId)
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null emission is ignored, leaving the fields at their defaults.
                rraViewModel.rraRiskPointDetailModel.flow().collect { item ->

                    if (item != null) {
                        viewBinding.clRiskSource.show()
                        riskPointDetail = item
                        imgUrl = item.imgUrl
                        riskPlace = item.riskPlace
                        (item.riskPoint?.split(",") ?: emptyList()).let {
                            if (it.size >= 2) {
                                latitude = it[0]
                                longitude = it[1]
                            }
                        }

                        categoryBigId = item.bigCategory?.id
                        categoryBigName = item.bigCategory?.name
                        categoryMinId = item.smallCategory?.id
                        categoryMinName = item.smallCategory?.name
                        sourceId = item.riskSourceDTO?.id
                        sourceName = item.riskSourceDTO?.name
                        potentialFallout = item.riskSourceDTO?.potentialFallout
                        measure = item.riskSourceDTO?.measure
                        sourceImgUrl = item.riskSourceDTO?.imgUrl

                        viewBinding.tvRisk1Desc.text = categoryBigName
                        viewBinding.tvRisk2Desc.text = categoryMinName

                        viewBinding.tvRisk1Desc.setTextColor(Color.BLACK)
                        viewBinding.tvRisk2Desc.setTextColor(Color.BLACK)

                        viewBinding.tvRisk3Desc.setTextColor(Color.BLACK)
                        viewBinding.tvRisk3Desc.text = sourceName
                        viewBinding.tvRiskResult.text = potentialFallout
                        viewBinding.tvRiskMethod.text = measure
                        Glide.with(this@RiskDetailActivity).load(sourceImgUrl)
                            .into(viewBinding.ivRiskPic)

                        // The location text is shown only when a photo exists and riskPlace is
                        // non-empty; otherwise the edit-location button stays visible.
                        if (!TextUtils.isEmpty(imgUrl)) {
                            viewBinding.tvPic.hide()
                            if (!TextUtils.isEmpty(riskPlace)) {
                                viewBinding.tvLocation.show()
                                viewBinding.btnEditLocation.hide()
                                viewBinding.tvLocation.text = riskPlace
                            }
                            Glide.with(this@RiskDetailActivity).load(imgUrl)
                                .into(viewBinding.ivPic)
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // dismissPD closes the progress shown by showUploadDialog; an empty url keeps the
                // earlier image and imgUrl unchanged.
                userViewModel.uploadFileModel.flow().collect { url ->
                    dismissPD()
                    if (!TextUtils.isEmpty(url)) {
                        imgUrl = url
                        viewBinding.tvPic.hide()
                        if (!TextUtils.isEmpty(riskPlace)) {
                            viewBinding.tvLocation.show()
                            viewBinding.btnEditLocation.hide()
                            viewBinding.tvLocation.text = riskPlace
                        }
                        Glide.with(this@RiskDetailActivity).load(imgUrl)
                            .into(viewBinding.ivPic)
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Any AddressInfo posted on the bus replaces the place and coordinates and switches the
        // view from the edit button to the location text.
        val addressInfoEvent =
            RxNPBusUtils.rxBus.ofType(AddressInfo::class.java).subscribe({
                riskPlace = it?.address
                latitude = it?.latitude.toString()
                longitude = it?.longitude.toString()

                viewBinding.tvLocation.show()
                viewBinding.btnEditLocation.hide()
                viewBinding.tvLocation.text = riskPlace
            }, {
                // 处理 onError
            })
        // The subscription is tied to this activity through addTo; onDestroy calls
        // RxNPBusUtils.unregister(this).
        addressInfoEvent.addTo(this)

        // throttleFirst drops further taps within one second of the first; the picker opens only
        // once MANAGE_EXTERNAL_STORAGE is granted, otherwise the explanation dialog comes first.
        viewBinding.flPic.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (!mEnableUpdate) return@subscribe
            if (!XXPermissions.isGranted(
                    this@RiskDetailActivity,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                showStoragePermissionDialog()
            } else {
                showUploadDialog()
            }
        }

        // Confirming removes the point and closes the screen only when the store already holds
        // mId; otherwise the dialog simply closes and the screen stays.
        layoutEnd.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            RRADeleteDialog.newInstance(
                "确认删除吗？",
                object : DecisionListener {
                    override fun onConfirm() {
                        if (RouteStore.riskPoints?.containsKey(mId) == true) {
                            RouteStore.riskPoints?.remove(mId)
                            RxNPBusUtils.post("RISK_EVENT")
                            finish()
                        }
                    }

                    override fun onCancel() {
                    }

                }
            ).show(supportFragmentManager, "RRADeleteDialog")
        }

        // 风险大类
        viewBinding.clRisk1.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Big and small categories share request code 200; the "type" extra (1 here, 2 below)
            // is read back in onActivityResult to tell them apart.
            if (!mEnableUpdate) return@subscribe
            val intent = createIntent(
                RRARiskTypeSelectActivity::class.java,
                "title" to "新增风险大类",
                "id" to 0,
                "type" to 1
            )
            startActivityForResult(intent, 200)
        }

        // 风险小类
        viewBinding.clRisk2.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (!mEnableUpdate) return@subscribe
            // A small category is chosen within the big one, so the big category id is passed as
            // "id" and a toast is shown while it is still -1.
            if (categoryBigId != -1) {
                val intent =
                    createIntent(
                        RRARiskTypeSelectActivity::class.java,
                        "title" to "新增风险小类",
                        "id" to categoryBigId,
                        "type" to 2
                    )
                startActivityForResult(intent, 200)
            } else {
                ToastUtils.show(this, "请选择风险大类")
            }
        }

        // 风险源
        viewBinding.clRisk3.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (!mEnableUpdate) return@subscribe
            // The source list depends on the small category; its result returns under request code
            // 201.
            if (categoryMinId != -1) {
                val intent =
                    createIntent(
                        RRARiskSourceSelectActivity::class.java,
                        "title" to "新增风险源",
                        "id" to categoryMinId
                    )
                startActivityForResult(intent, 201)
            } else {
                ToastUtils.show(this, "请选择风险小类")
            }
        }

        // 位置
        viewBinding.tvLocation.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (!mEnableUpdate) return@subscribe
            // Started without a request code, so onActivityResult is not called for it; the
            // location on this screen changes through the AddressInfo subscription.
            startActivity(createIntent(RRALocationSelectActivity::class.java))
        }

        // 位置
        viewBinding.btnEditLocation.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (!mEnableUpdate) return@subscribe
            startActivity(createIntent(RRALocationSelectActivity::class.java))
        }

        // 确认
        viewBinding.btnNext.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Not gated by mEnableUpdate because the button itself is hidden in read-only mode.
            saveInfo()
        }
    }

    /**
     * Read-only mode removes the compound drawables of the three category rows, hides confirm and
     * disables the photo and location views; edit mode shows the delete icon in icCommon2.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (!mEnableUpdate) {
            viewBinding.tvRisk1Desc.setCompoundDrawables(null, null, null, null)
            viewBinding.tvRisk2Desc.setCompoundDrawables(null, null, null, null)
            viewBinding.tvRisk3Desc.setCompoundDrawables(null, null, null, null)
            viewBinding.btnNext.hide()
            viewBinding.flPic.isEnabled = false
            viewBinding.tvLocation.isEnabled = false
        } else {
            icCommon2.setImageResource(R.mipmap.ic_rra_category_delete)
            icCommon2.show()
        }

    }

    /**
     * The selection screens return 200 as resultCode, so Activity.RESULT_OK results are not
     * handled here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择类型
        if (requestCode == 200 && resultCode == 200) {
            // The shown source belonged to the old category, so its panel is hidden until a new
            // source is picked.
            viewBinding.clRiskSource.hide()
            val name = data?.getStringExtra("name") ?: ""
            when (data?.getIntExtra("type", -1)) {
                1 -> {//选中大类
                    // Choosing a big category resets the small category and source ids to -1, so
                    // saveInfo then stops at "请选择风险小类" until both are chosen again.
                    categoryBigId = data?.getIntExtra("id", -1)
                    categoryBigName = name

                    viewBinding.tvRisk1Desc.text = name
                    viewBinding.tvRisk1Desc.setTextColor(Color.BLACK)
                    viewBinding.tvRisk2Desc.text = "请选择"
                    viewBinding.tvRisk2Desc.setTextColor(Color.parseColor("#AAAAAA"))

                    categoryMinId = -1
                    sourceId = -1

                    viewBinding.tvRisk3Desc.text = "请选择"
                    viewBinding.tvRisk3Desc.setTextColor(Color.parseColor("#AAAAAA"))
                }

                2 -> {//选中小类

                    // Only the source is reset here; the big category stays as chosen.
                    categoryMinId = data?.getIntExtra("id", -1)
                    categoryMinName = name

                    sourceId = -1
                    viewBinding.tvRisk2Desc.text = name
                    viewBinding.tvRisk2Desc.setTextColor(Color.BLACK)
                    viewBinding.tvRisk3Desc.text = "请选择"
                    viewBinding.tvRisk3Desc.setTextColor(Color.parseColor("#AAAAAA"))
                }
            }
        }// 选择风险源
        else if (requestCode == 201 && resultCode == 200) {
            // The local imgUrl below shadows the field, so the source image goes to sourceImgUrl
            // and the uploaded photo in the field is left untouched.
            sourceId = data?.getIntExtra("id", -1)
            viewBinding.clRiskSource.show()
            sourceName = data?.getStringExtra("name") ?: ""
            val imgUrl = data?.getStringExtra("imgUrl") ?: ""
            measure = data?.getStringExtra("measure") ?: ""
            potentialFallout = data?.getStringExtra("potentialFallout") ?: ""
            sourceImgUrl = imgUrl

            viewBinding.tvRisk3Desc.setTextColor(Color.BLACK)
            viewBinding.tvRisk3Desc.text = sourceName
            viewBinding.tvRiskResult.text = potentialFallout
            viewBinding.tvRiskMethod.text = measure

            Glide.with(this).load(imgUrl)
                .into(viewBinding.ivRiskPic)
        } else if (requestCode == 202 && resultCode == 200) {  // 位置返回
            // An empty or missing address leaves the previous place and coordinates in place.
            val name = data?.getStringExtra("address") ?: ""
            if (!TextUtils.isEmpty(name)) {
                latitude = data?.getStringExtra("latitude") ?: ""
                longitude = data?.getStringExtra("longitude") ?: ""
                riskPlace = name
                viewBinding.tvLocation.show()
                viewBinding.btnEditLocation.hide()
                viewBinding.tvLocation.text = riskPlace
            }
        }
    }

    override fun onDestroy() {
        // Unregisters this activity's bus subscriptions before the base class is destroyed.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * 按值的类型把参数写入 extras，创建跳转的 Intent
     */
    private fun createIntent(target: Class<*>, vararg params: Pair<String, Any?>): Intent {
        // The first matching branch wins: String goes before CharSequence, Parcelable before
        // Serializable, and arrays and ArrayList are cast to Serializable. A null value or an
        // unlisted type matches no branch and adds no extra, so for a null categoryBigId the
        // target sees no "id" at all.
        val intent = Intent(this, target)
        for ((name, value) in params) {
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        return intent
    }

    /**
     * 校验
     *
     */
    private fun saveInfo() {
        // Checks run in a fixed order (photo, location, big category, small category, source), and
        // the first failure shows its toast and stops the save.
        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.show(this, "请上传图片")
            return
        } else {
            // All three of latitude, longitude and place must be non-empty; a photo upload can set
            // the coordinates without a place, which still fails here.
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(
                    riskPlace
                )
            ) {
                ToastUtils.show(this, "请重新选择图片位置")
                return
            } else {//风险大类
                // Only -1 blocks the save; a null id passes this check and the two below it.
                if (categoryBigId != null && categoryBigId == -1) {
                    ToastUtils.show(this, "请选择风险大类")
                    return
                } else {//风险小类
                    if (categoryMinId != null && categoryMinId == -1) {
                        ToastUtils.show(this, "请选择风险小类")
                        return
                    } else {//风险源
                        if (sourceId != null && sourceId == -1) {
                            ToastUtils.show(this, "请选择风险源")
                            return
                        } else {
                            submitRiskPoint()
                        }
                    }
                }
            }
        }

    }

    /**
     * 提交风险点
     *
     */
    private fun submitRiskPoint() {
        // Builds the DTO from the activity's fields rather than from riskPointDetail, which serves
        // only as a guard that the detail was loaded.
        riskPointDetail?.let {
            RRARiskPointDTO().apply {
                val activity = this@RiskDetailActivity
                this.imgUrl = activity.imgUrl
                this.riskPlace = activity.riskPlace
                // Same "latitude,longitude" format that initData splits, e.g. "31.2" and "121.4"
                // give "31.2,121.4".
                this.riskPoint = "${activity.latitude},${activity.longitude}"
                this.longitude = activity.longitude
                this.latitude = activity.latitude
                this.categoryBigId = activity.categoryBigId
                this.categoryBigName = activity.categoryBigName
                this.categoryMinId = activity.categoryMinId
                this.categoryMinName = activity.categoryMinName
                this.sourceId = activity.sourceId
                this.sourceName = activity.sourceName
                // sourceFlag receives the risk source image URL.
                this.sourceFlag = activity.sourceImgUrl

                // put replaces the entry already stored under mId; if riskPoints is null nothing
                // is stored, yet the event is still posted and the screen still closes.
                RouteStore.riskPoints?.put(mId, this)
                RxNPBusUtils.post("RISK_EVENT")

                finish()
            }
        }
    }

    /**
     * 存储权限没有的时候统一申请
     */
    private fun showStoragePermissionDialog() {
        // Explains why storage access is needed before asking; cancelling does nothing, so the
        // picker stays closed.
        CommonMessageDialog.newInstance(
            "温馨提示",
            "${resources.getString(R.string.app_name)}需要您的存储权限，用于上传风险点，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {
                    // Checked again on confirm because the permission may have been granted while
                    // the dialog was open.
                    if (!XXPermissions.isGranted(
                            this@RiskDetailActivity,
                            Manifest.permission.MANAGE_EXTERNAL_STORAGE
                        )
                    ) {
                        XXPermissions.with(this@RiskDetailActivity)
                            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // With "do not ask again" set, the system prompt cannot
                                    // appear, so the permission settings page is opened instead.
                                    if (doNotAskAgain) {
                                        XXPermissions.startPermissionActivity(
                                            this@RiskDetailActivity,
                                            permissions
                                        )
                                    } else {
                                        ToastUtils.show(this@RiskDetailActivity, "获取权限失败")
                                    }
                                }

                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // The picker opens only when every requested permission was
                                    // granted.
                                    if (allGranted) {
                                        showUploadDialog()
                                    } else {
                                        ToastUtils.show(
                                            this@RiskDetailActivity,
                                            "获取部分权限成功，但部分权限未正常授予"
                                        )
                                    }
                                }
                            })
                    } else {
                        showUploadDialog()
                    }
                }

                override fun onCancel() {}
            }
        ).show(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * 打开拍照选图片弹窗
     */
    private fun showUploadDialog() {
        // Only the first chosen path is uploaded; the last point in picBodies sets latitude from x
        // and longitude from y, while riskPlace keeps its old value.
        val dialog = RRAPicSelectBottomSheetDialog.newInstance { chosenPhotoPaths, picBodies ->
            if (!chosenPhotoPaths.isNullOrEmpty()) {
                showPD()
                val imgFile = File(chosenPhotoPaths.first())
                // The upload key is "android/car/risk/<id>.jpg", with the id taken from
                // MainManager.idGenerator.
                val uuid = MainManager.idGenerator.next().toString()
                // 上传图片更新位置
                if (!picBodies.isNullOrEmpty()) {
                    val point = picBodies.last()
                    latitude = point.x.toString()
                    longitude = point.y.toString()
                }
                // The resulting URL arrives through uploadFileModel, collected in initData, which
                // also closes the progress opened above.
                userViewModel.uploadFile("android/car/risk/${uuid}.jpg", imgFile)
            }
        }
        dialog.showSafely(supportFragmentManager, "RRAPicSelectBottomSheetDialog")
    }

    override fun getTitleTitle(): String {
        // Returns the "title" extra, or an empty string when the caller passed none.
        return intent.getStringExtra("title") ?: ""
    }
}
