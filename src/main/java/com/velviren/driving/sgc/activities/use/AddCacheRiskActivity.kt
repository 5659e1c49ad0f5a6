/*
 * Creates or edits one risk point and stores it in the in-memory map RouteStore.riskPoints. In
 * update mode, initData parses the JSON extra, and fillRiskPoint copies it into the activity's
 * fields and views. After that, each input writes its own fields. A location comes from
 * AddressInfo events on the Rx bus. A photo goes through the picker sheet to
 * userViewModel.uploadFile, and the URL comes back on uploadFileModel. Categories and the risk
 * source come from picker screens, read in onActivityResult under request codes 200 and 201.
 * btnNext validates, builds a fresh DTO from the fields, puts it in the map, posts "RISK_EVENT"
 * and finishes.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.comm.dialog.RRADeleteDialog
import com.velviren.driving.comm.dialog.RRAPicSelectBottomSheetDialog
import com.velviren.driving.databinding.ActivityAddRiskEditBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.device.JsonUtils
import app.listener.DecisionListener
import com.velviren.driving.R
import com.jakewharton.rxbinding4.view.clicks
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.OnPermissionCallback

class AddCacheRiskActivity :
    BaseActivity<ActivityAddRiskEditBinding>(ActivityAddRiskEditBinding::inflate) {


    private val userViewModel by viewModels<UserViewModel>()

    /**
     * Switches the screen to edit mode: prefill from the JSON extra, a delete icon and the "更新"
     * button label.
     */
    private val isUpdateFlag by lazy {
        intent.getBooleanExtra("isUpdate", false)
    }

    /**
     * Falls back to an empty string when the extra is absent; it is parsed only in update mode.
     */
    private val riskPointJson by lazy {
        intent.getStringExtra("riskPoint") ?: ""
    }

    /**
     * A value of -1L means there is no existing key, so saveRiskPoint stores under a newly
     * generated id.
     */
    private val riskPointId by lazy {
        intent.getLongExtra("id", -1L)
    }


    /**
     * Set only in update mode, and stays null if the JSON does not parse.
     */
    private var riskPointDto: RRARiskPointDTO? = null


    /**
     * Holds the image URL returned by the risk-source picker (its "imgUrl" extra) and is saved
     * unchanged.
     */
    private var sourceFlag: String? = null
    private var imgUrl: String? = ""
    private var riskPlace: String? = ""
    /**
     * Coordinates are kept as strings and can come from three places: AddressInfo events, photo
     * metadata, or the split riskPoint of an edited DTO.
     */
    private var latitude: String = ""//纬度
    private var longitude: String = ""//经度


    //大
    private var categoryBigId: Int? = -1
    /**
     * An id of -1 means not chosen. The clRisk2 click and checkAndSave both compare against -1.
     */
    private var categoryBigName: String? = ""

    //小
    private var categoryMinId: Int? = -1
    /**
     * Reset to -1 whenever a new big category is chosen.
     */
    private var categoryMinName: String? = ""

    //风险源
    private var sourceId: Int? = -1
    /**
     * Its id is reset to -1 whenever either category level changes.
     */
    private var sourceName: String? = null

    /**
     * Both values come from the risk-source result or the DTO and are shown in the clRiskSource
     * panel.
     */
    private var potentialFallout: String? = null
    private var measure: String? = null


    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Every AddressInfo on the bus overwrites the place and coordinates. A null event makes
        // latitude and longitude the string "null", because toString is called on a null.
        val subscribe = RxNPBusUtils.rxBus.ofType(AddressInfo::class.java).subscribe({
            riskPlace = it?.address
            latitude = it?.latitude.toString()
            longitude = it?.longitude.toString()

            viewBinding.tvLocation.visible()
            viewBinding.btnEditLocation.gone()

            viewBinding.tvLocation.text = riskPlace
        }, {})
        // The subscription is registered against this activity, which onDestroy passes to
        // RxNPBusUtils.unregister.
        subscribe.addTo(this);

        // Each clicks stream uses throttleFirst(1s), so repeat taps within a second are dropped.
        layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {//删除
            RRADeleteDialog.newInstance("确认删除吗？", DeleteListener())
                .show(supportFragmentManager, "RRADeleteDialog")
        }

        viewBinding.flPic.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {//上传照片

            // Uploading requires MANAGE_EXTERNAL_STORAGE. Without it, an explanation dialog is
            // shown first.
            if (!XXPermissions.isGranted(
                    this,
                    "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            ) {
                showStoragePermissionDialog()
            } else {
                showUploadDialog()
            }
        }

        // Request code 200 serves both category levels. onActivityResult tells them apart by the
        // returned "type" extra (1 or 2). Big categories are requested with id 0.
        viewBinding.clRisk1.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {//风险大类
            val intent = Intent(this, RRARiskTypeSelectActivity::class.java).apply {
                putExtra("title", "新增风险大类")
                putExtra("id", 0)
                putExtra("type", 1)
            }
            startActivityForResult(intent, 200)

        }


        viewBinding.clRisk2.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {//风险小类

            // Small categories are listed under the chosen big category id, so a big category must
            // be chosen first.
            if (categoryBigId == -1) {
                ToastUtils.show(this, "请选择风险大类")
                return@subscribe
            }

            val intent = Intent(this, RRARiskTypeSelectActivity::class.java).apply {
                putExtra("title", "新增风险小类")
                categoryBigId?.let { putExtra("id", it) }
                putExtra("type", 2)
            }
            startActivityForResult(intent, 200)
        }


        viewBinding.clRisk3.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {//风险源

            // Sources are listed under the small category id, and the result comes back under
            // request code 201.
            if (categoryMinId == -1) {
                ToastUtils.show(this, "请选择风险小类")
                return@subscribe
            }


            val intent = Intent(this, RRARiskSourceSelectActivity::class.java).apply {
                putExtra("title", "新增风险源")
                categoryMinId?.let { putExtra("id", it) }
            }
            startActivityForResult(intent, 201)

        }


        // Both the location text and the edit button open the same picker with plain
        // startActivity. Any new place arrives as an AddressInfo bus event, not as an activity
        // result.
        viewBinding.tvLocation.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {//查看风险地址
                val intent = Intent(this, RRALocationSelectActivity::class.java).apply {
                    putExtra("isShowLocation", false)
                }
                startActivity(intent)
            }


        viewBinding.btnEditLocation.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {//编辑风险地址

                val intent = Intent(this, RRALocationSelectActivity::class.java).apply {
                    putExtra("isShowLocation", false)
                }
                startActivity(intent)

            }

        viewBinding.btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            checkAndSave()
        }

    }

    /**
     * Only edit mode shows the delete icon, which is routed to layoutEnd's delete dialog.
     */
    override fun initView(savedInstanceState: Bundle?) {

        if (isUpdateFlag) {
            icCommon2.setImageResource(R.mipmap.ic_rra_category_delete)
            icCommon2.visible()

            viewBinding.btnNext.text = "更新"
        } else {
            viewBinding.btnNext.text = "保存"
        }
    }

    override fun initData() {
        // Called first in initData, before any upload the user can start.
        userViewModel.getApiKey()

        if (isUpdateFlag) {
            // If the JSON does not parse, fillRiskPoint gets null and leaves the add-mode defaults
            // in place.
            riskPointDto = JsonUtils.fromJsonOrNull(riskPointJson, RRARiskPointDTO::class.java)
            fillRiskPoint(riskPointDto)
        }


        // Collection runs only while the activity is STARTED and restarts on each return to that
        // state. A LiveData-backed flow emits its current value on each new collection, so the
        // last upload URL is applied again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                //拍照上传
                userViewModel.uploadFileModel.asFlow().collect(object :
                    FlowCollector<String?> {
                    override suspend fun emit(value: String?) {
                        dismissPD()
                        // A null or empty result only dismisses the progress, and the previous
                        // imgUrl is kept.
                        if (!TextUtils.isEmpty(value)) {
                            imgUrl = value
                            viewBinding.tvPic.gone()

                            // Shows the place again if one is already known, since the upload does
                            // not supply it.
                            if (!TextUtils.isEmpty(riskPlace)) {
                                viewBinding.tvLocation.visible()
                                viewBinding.btnEditLocation.gone()

                                viewBinding.tvLocation.text = riskPlace
                            }

                            Glide.with(this@AddCacheRiskActivity).load(imgUrl)
                                .into(viewBinding.ivPic)
                        }

                    }
                })
            }
        }


    }


    /**
     * Checks run in this order: image, coordinates with place, big category, small category,
     * source. The first failure shows a toast and stops. For example, a photo whose metadata
     * filled the coordinates still fails here until a place arrives from the bus or the DTO.
     */
    private fun checkAndSave() {


        if (TextUtils.isEmpty(imgUrl)) {
            ToastUtils.show(this, "请上传图片")
            return
        }

        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude) || TextUtils.isEmpty(
                riskPlace
            )
        ) {
            ToastUtils.show(this, "请重新选择图片位置")
            return
        }
        if (categoryBigId == -1) {
            ToastUtils.show(this, "请选择风险大类")
            return
        }

        if (categoryMinId == -1) {
            ToastUtils.show(this, "请选择风险小类")
            return
        }

        if (sourceId == -1) {
            ToastUtils.show(this, "请选择风险源")
            return
        }

        saveRiskPoint()


    }

    private fun saveRiskPoint() {


        val riskPoint = RRARiskPointDTO()

        // An id is drawn on every save, but it is used only when riskPointId is -1.
        val idGenerator = MainManager.idGenerator
        val next = idGenerator.next()


        // For example, editing with id 7 overwrites key 7, while adding with a drawn id of 42
        // inserts under key 42.
        if (riskPointId != -1L) {
            riskPoint.key = riskPointId

        } else {
            riskPoint.key = next
        }
        riskPoint.imgUrl = imgUrl
        riskPoint.riskPlace = riskPlace
        riskPoint.sourceFlag = sourceFlag
        riskPoint.latitude = latitude
        riskPoint.longitude = longitude
        // Joins latitude and longitude with a comma, the format that fillRiskPoint splits back
        // apart.
        riskPoint.riskPoint = "$latitude,$longitude"
        riskPoint.categoryBigId = categoryBigId
        riskPoint.categoryBigName = categoryBigName
        riskPoint.categoryMinName = categoryMinName
        riskPoint.categoryMinId = categoryMinId
        riskPoint.sourceId = sourceId
        riskPoint.sourceName = sourceName

        riskPoint.potentialFallout = potentialFallout
        riskPoint.measure = measure

        if (riskPointId != -1L) {
            // riskPoints is nullable. When it is null nothing is stored, yet the event is still
            // posted and the screen finishes.
            RouteStore.riskPoints?.put(riskPointId, riskPoint)
        } else {
            RouteStore.riskPoints?.put(next, riskPoint)
        }

        // Bus listeners receive "RISK_EVENT" after every add or edit, and after a delete in
        // DeleteListener.
        RxNPBusUtils.post("RISK_EVENT")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {


        super.onActivityResult(requestCode, resultCode, data)


        // Only a result code of exactly 200 counts; any other result leaves the form unchanged.
        if (requestCode == 200 && resultCode == 200) {

            // Any category change makes the chosen source invalid, so its detail panel is hidden.
            viewBinding.clRiskSource.gone()
            val name = data?.getStringExtra("name") ?: ""

            val type = data?.getIntExtra("type", -1)
            // Choosing a big category resets the small category and source ids to -1, and their
            // labels go back to grey "请选择". Their names are not cleared, but the -1 checks block
            // saving until they are chosen again.
            if (type == 1) {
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
            } else if (type == 2) {
                // Choosing a small category resets only the source below it.
                categoryMinId = data?.getIntExtra("id", -1)
                categoryMinName = name
                sourceId = -1

                viewBinding.tvRisk2Desc.text = name
                viewBinding.tvRisk2Desc.setTextColor(Color.BLACK)

                viewBinding.tvRisk3Desc.text = "请选择"
                viewBinding.tvRisk3Desc.setTextColor(Color.parseColor("#AAAAAA"))
            }

            return
        }

        // The source result also carries an image URL, a measure and a potential fallout, which
        // fill the clRiskSource panel.
        if (requestCode == 201 && resultCode == 200) {//选择风险源


            sourceId = data?.getIntExtra("id", -1)

            viewBinding.clRiskSource.visible()
            sourceName = data?.getStringExtra("name") ?: ""
            val fileUrl = data?.getStringExtra("imgUrl") ?: ""
            measure = data?.getStringExtra("measure") ?: ""
            potentialFallout = data?.getStringExtra("potentialFallout") ?: ""
            sourceFlag = fileUrl


            viewBinding.tvRisk3Desc.setTextColor(Color.BLACK)
            viewBinding.tvRisk3Desc.text = sourceName



            viewBinding.tvRiskResult.text = potentialFallout
            viewBinding.tvRiskMethod.text = measure


            Glide.with(this)
                .load(fileUrl)
                .into(viewBinding.ivRiskPic)
            return
        }

    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Explains why storage access is needed before requesting it; cancelling does nothing.
     */
    private fun showStoragePermissionDialog() {
        val dialog = CommonMessageDialog.newInstance(
            "温馨提示",
            "${resources.getString(R.string.app_name)}需要您的存储权限，用于上传风险点，是否同意?",
            object : DecisionListener {
                override fun onConfirm() {

                    // Checked again because the permission may have been granted since the first
                    // check.
                    if (!XXPermissions.isGranted(
                            this@AddCacheRiskActivity,
                            "android.permission.MANAGE_EXTERNAL_STORAGE"
                        )
                    ) {

                        XXPermissions.with(this@AddCacheRiskActivity)
                            .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                            .request(object : OnPermissionCallback {
                                // called when permissions are granted
                                override fun onGranted(
                                    permissions: List<String>,
                                    allGranted: Boolean
                                ) {
                                    // A grant counts only when every requested permission was
                                    // given; otherwise a toast reports a partial grant.
                                    if (allGranted) {
                                        showUploadDialog()
                                    } else {
                                        ToastUtils.show(
                                            this@AddCacheRiskActivity,
                                            "获取部分权限成功，但部分权限未正常授予"
                                        )
                                    }
                                }

                                // called when permissions are denied
                                override fun onDenied(
                                    permissions: List<String>,
                                    neverAskAgain: Boolean
                                ) {
                                    // With "never ask again" set, the denied list is handed to
                                    // XXPermissions.startPermissionActivity instead of showing a toast.
                                    if (neverAskAgain) {
                                        XXPermissions.startPermissionActivity(
                                            this@AddCacheRiskActivity,
                                            permissions
                                        )
                                    } else {
                                        ToastUtils.show(
                                            this@AddCacheRiskActivity,
                                            "获取权限失败"
                                        )
                                    }
                                }
                            })
                    } else {
                        showUploadDialog()
                    }
                }

                override fun onCancel() {}
            })
        dialog.show(supportFragmentManager, "CommonMessageDialog")
    }

    private fun showUploadDialog() {
        // The callback passes file paths (logs) and photo entries with x/y values (data). Only the
        // first path is uploaded, and coordinates come only from the last entry.
        RRAPicSelectBottomSheetDialog.newInstance { logs, data ->
            if (!logs.isNullOrEmpty()) {
                showPD()
                val file = File(logs.first())
                val idGenerator = MainManager.idGenerator
                val next = idGenerator.next()
                if (!data.isNullOrEmpty()) {
                    val picBody = data.last()
                    val x = picBody.x
                    val y = picBody.y

                    // Null values or the strings "0.0" count as no location and keep the earlier
                    // coordinates. x maps to latitude and y to longitude.
                    if (x != null && y != null && x != "0.0" && y != "0.0") {
                        latitude = x
                        longitude = y
                    }
                }
                // The remote name comes from a fresh generated id, for example
                // "android/car/risk/42.jpg". The result arrives through uploadFileModel.asFlow() in initData,
                // which also dismisses the progress shown above.
                userViewModel.uploadFile(
                    "android/car/risk/${next}.jpg",
                    file
                )
            }
        }.showSafely(supportFragmentManager, "RRAPicSelectBottomSheetDialog")
    }

    /**
     * A null DTO leaves every field and view untouched.
     */
    private fun fillRiskPoint(riskPointDto: RRARiskPointDTO?) {

        if (riskPointDto != null) {

            sourceFlag = riskPointDto.sourceFlag
            riskPlace = riskPointDto.riskPlace
            imgUrl = riskPointDto.imgUrl
            categoryBigId = riskPointDto.categoryBigId
            categoryBigName = riskPointDto.categoryBigName
            categoryMinId = riskPointDto.categoryMinId
            categoryMinName = riskPointDto.categoryMinName
            sourceId = riskPointDto.sourceId
            sourceName = riskPointDto.sourceName
            potentialFallout = riskPointDto.potentialFallout
            measure = riskPointDto.measure
            // With no saved place, the edit-location button is shown in place of the text.
            if (TextUtils.isEmpty(riskPointDto.riskPlace)) {
                viewBinding.btnEditLocation.visible()
                viewBinding.tvLocation.gone()
            } else {
                viewBinding.tvLocation.visible()
                viewBinding.btnEditLocation.gone()
            }



            // For example, "31.2,121.5" splits into latitude "31.2" and longitude "121.5". Parts
            // beyond the second are ignored, and fewer than two parts keep the current values.
            if (!TextUtils.isEmpty(riskPointDto.riskPoint) && riskPointDto.riskPoint.length > 0) {
                val split = riskPointDto.riskPoint.split(",")
                if (split.size >= 2) {
                    latitude = split.get(0)
                    longitude = split.get(1)
                }
            }


            // An existing point already has a photo, so the upload hint is hidden.
            viewBinding.tvPic.gone()
            viewBinding.clRiskSource.visible()


            Glide.with(this).load(riskPointDto.sourceFlag).into(viewBinding.ivRiskPic)

            viewBinding.tvLocation.text = riskPointDto.riskPlace

            viewBinding.tvRisk1Desc.text = riskPointDto.categoryBigName
            viewBinding.tvRisk2Desc.text = riskPointDto.categoryMinName
            viewBinding.tvRisk3Desc.text = riskPointDto.sourceName

            viewBinding.tvRiskResult.text = riskPointDto.potentialFallout
            viewBinding.tvRiskMethod.text = riskPointDto.measure
            Glide.with(this).load(riskPointDto.imgUrl).into(viewBinding.ivPic)

            viewBinding.tvRisk1Desc.setTextColor(Color.BLACK)
            viewBinding.tvRisk2Desc.setTextColor(Color.BLACK)
            viewBinding.tvRisk3Desc.setTextColor(Color.BLACK)
            // The probability and effect labels are only recoloured here; no text is set for them.
            viewBinding.tvProbabilityDesc.setTextColor(Color.BLACK)
            viewBinding.tvEffectDesc.setTextColor(Color.BLACK)
        }

    }


    override fun getTitleTitle(): String {
        // Falls back to "添加风险点" when no title extra is given.
        return intent.getStringExtra("title") ?: "添加风险点"
    }

    /**
     * Removes the entry only when the map contains riskPointId. Otherwise, or when the map is
     * null, confirming does nothing and the screen stays open.
     */
    inner class DeleteListener : DecisionListener {
        override fun onConfirm() {

            RouteStore.riskPoints?.let {
                if (it.containsKey(riskPointId)) {
                    it.remove(riskPointId)

                    RxNPBusUtils.post("RISK_EVENT")
                    finish()
                }
            }

        }

        override fun onCancel() {}
    }


}
