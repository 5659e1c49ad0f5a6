/*
 * Drives a vehicle inspection form in two modes chosen by the "update" intent extra: creating a
 * new inspection, or rectifying the record given by the "id" extra. Group data arrives from
 * InspectionViewModel LiveData or, in new mode, from k_2.f(). Every load path ends in
 * setGroupData, which hands the groups to InspectAdapter. Row taps open a group or mark all its
 * children normal or abnormal; abnormal children need photos, which go through UploadViewModel and
 * are written back to the child held in currentChild. Submit runs only after
 * checkAllPhotosUploaded passes, and a true result opens CheckSuccessActivity and finishes this
 * screen.
 */
package com.velviren.driving.activity

import callback.PhotoCallback
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.manager.k_2
import com.gyf.cactus.core.manager.l_2
import com.gyf.cactus.core.net.driving.bean.InspectionBean
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionBean
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.adapter.InspectAdapter
import com.velviren.driving.databinding.ActivityCarNewInspectionBinding
import com.velviren.driving.mvvm.InspectionViewModel
import com.velviren.driving.mvvm.UploadViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.util.concurrent.TimeUnit
import log.LogUtils
import s8.b0
import page.PageHost

class InspectionActivity: BaseActivity<ActivityCarNewInspectionBinding>() ,PageHost{
    lateinit var inspectionViewModel: InspectionViewModel
    lateinit var uploadViewModel: UploadViewModel
    var inspectAdapter: InspectAdapter? = null
    var isUpdate = false //是否整改，不整改为新增
    /**
     * Starts true and is cleared on the first onResume, and nothing in this class sets it back, so
     * the refresh-layout call there runs once per activity instance.
     */
    var needRefresh = true
    /**
     * Stays -1 when the launching intent has no "id" extra; in update mode this value is passed to
     * requestCheckCarConfigDetail as is.
     */
    var recordId = -1
    var inspectTime = ""
    /**
     * Read from the "finish" extra; the value 2 disables the submit button and changes its label
     * in initViews, and the value is also handed to the adapter and to viewLicense.setInspectData.
     */
    var finishStatus : Int = -1
    /**
     * Set when a photo selection starts and read when the upload result arrives, so only one child
     * is tracked at a time; a second selection before the first result returns overwrites it.
     */
    var currentChild: InspectionChild? = null
    override fun getTitleTitle() = "车辆检查"

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.inspectStatus
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent extras are read before initViews, because the title, the button text and the
        // adapter all depend on isUpdate and finishStatus.
        inspectionViewModel = ViewModelProvider(this).get(InspectionViewModel::class.java)
        uploadViewModel = ViewModelProvider(this).get(UploadViewModel::class.java)
        isUpdate = intent.getBooleanExtra("update", false)
        recordId = intent.getIntExtra("id", -1)
        inspectTime = intent.getStringExtra("time") ?: ""
        finishStatus = intent.getIntExtra("finish", -1)
        titleRightView()?.text = "历史记录"
        titleRightView()?.setTextColor(Color.parseColor("#000000"))
        // 设置缓存管理的模式
        k_2.l(isUpdate)
        initViews()
        // Must follow initViews: the item-click listener is set on inspectAdapter with a safe
        // call, so if the adapter did not exist yet the listener would be skipped without error.
        bindObservers()
    }

    override fun onDestroy() {
        isUpdate = false
        k_2.l(false)
        k_2.j()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            mViewBinding.inspecRefreshLayout.a0()
        }
    }

    @SuppressLint("CheckResult")
    fun bindObservers() {
        //检查项目配置
        inspectionViewModel.checkConfigLiveData.observe(this){
            handleInspectionBean(it)
        }
        //检查详情
        inspectionViewModel.configDetailLiveData.observe(this){
            handleUpdateInspectionBean(it)
        }
        b0.f(mViewBinding.btnSubmit).n6(1, TimeUnit.SECONDS).A5 {
            onSubmitClick(it)
        }
        //历史记录
        b0.f(titleRightView()).n6(1, TimeUnit.SECONDS).A5 {
            openInspectionList(it)
        }
        uploadViewModel.uploadResult.observe(this){images ->
            handleUploadPhotos(images)
        }
        inspectionViewModel.uploadResultLiveData.observe(this){
            handleSubmitResult(it)
        }
        //项目的select点击
        inspectAdapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.cl_item ->{
                    expandGroup(position)
                }
                R.id.fl_group_like ->{
                    markGroupNormal(position)
                }
                R.id.fl_group_unlike ->{
                    markGroupAbnormal(position)
                }
            }
        }
    }

    /**
     * Accordion behaviour: the tapped group flips its childShow flag and every other group is
     * closed, so at most one group is open afterwards.
     */
    fun expandGroup(position: Int) {
        val inspectAdapter = this@InspectionActivity.inspectAdapter
        inspectAdapter?.data?.forEachIndexed { index, inspectionGroup ->
            if (index == position){
                //设置expand
                inspectionGroup.childShow = !inspectionGroup.childShow
            }else{
                inspectionGroup.childShow = false
            }
        }
        inspectAdapter?.notifyDataSetChanged()
    }

    fun markGroupNormal(position: Int) {
        inspectAdapter?.data?.forEachIndexed { index, inspectionGroup ->
            if(index == position){
                // A group that was not already "like" is opened; tapping "like" again on a group
                // that is already "like" only toggles it. Example: type "unlike", open → becomes
                // "like", open; a second tap → "like", closed.
                if(inspectionGroup.type != "like"){
                    inspectionGroup.childShow = true
                }else{
                    inspectionGroup.childShow = !inspectionGroup.childShow
                }
                inspectionGroup.type = "like"
                val detailList = ArrayList<InspectionChild>()
                inspectionGroup.detailList?.forEach {
                    it.type = "like"
                    it.expand = false
                    // Normal children count as filled without photos, so a group marked normal
                    // never blocks checkAllPhotosUploaded.
                    it.isFilled = true
                    detailList.add(it)
                }
                inspectionGroup.detailList = detailList
            }else{
                inspectionGroup.childShow = false
            }
        }
        mViewBinding.viewLicense.setEditable(false)
        inspectAdapter?.notifyDataSetChanged()
        k_2.p(inspectAdapter?.data)
    }

    fun markGroupAbnormal(position: Int) {
        inspectAdapter?.data?.forEachIndexed { index, inspectionGroup ->
            if(index == position){
                if(inspectionGroup.type != "unlike"){
                    inspectionGroup.childShow = true
                }else{
                    inspectionGroup.childShow = !inspectionGroup.childShow
                }
                inspectionGroup.type = "unlike"
                val detailList = ArrayList<InspectionChild>()
                inspectionGroup.detailList?.forEach {
                    it.type = "unlike"
                    it.expand = true
                    // An abnormal child counts as filled only if it already holds photos; one
                    // without photos makes checkAllPhotosUploaded return false.
                    it.isFilled = !it.photos.isNullOrEmpty()
                    detailList.add(it)
                }
                inspectionGroup.detailList = detailList
            }else{
                inspectionGroup.childShow = false
            }
        }
        mViewBinding.viewLicense.setEditable(false)
        inspectAdapter?.notifyDataSetChanged()
        k_2.p(inspectAdapter?.data)
    }

    fun initViews() {
        titleRightView()?.visibility = if (isUpdate)  View.GONE else View.VISIBLE
        setTitle(if (isUpdate) "车辆检查整改" else "车辆检查")
        // Nested choice: update mode with finishStatus 2 gives "整改完成", update mode otherwise gives
        // "整改", and new mode gives "提交".
        mViewBinding.btnSubmit.text = if (isUpdate) if (finishStatus == 2) "整改完成" else "整改" else "提交"
        mViewBinding.btnSubmit.isEnabled = finishStatus != 2

        // 刷新控件配置
        val refreshLayout = mViewBinding.inspecRefreshLayout
        refreshLayout.J(false)
        refreshLayout.V(150)
        refreshLayout.u(0.4F)
        refreshLayout.Z(1.0f)
        refreshLayout.f(true)
        refreshLayout.A(false)

        // 初始化适配器
        inspectAdapter = InspectAdapter(finishStatus, object : PhotoCallback {
            override fun onPhotosSelected(
                selectedList: java.util.ArrayList<LocalMedia>,
                inspectionGroup: InspectionGroup?,
                inspectionChild: InspectionChild?
            ) {

                uploadPhotos(selectedList, inspectionChild, inspectionGroup)
            }
            override fun onPhotosCleared() {
                mViewBinding.viewLicense.setEditable(false)
            }
        })

        mViewBinding.rvInspect.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvInspect.adapter = inspectAdapter

        // 设置刷新回调
        refreshLayout.U { _ ->
            loadInspectionData()
        }
    }

    /**
     * 加载检查项数据：整改时从网络获取；新增时优先使用本地缓存数据，缓存为空时从网络获取
     */
    fun loadInspectionData() {
        if (isUpdate){
            inspectionViewModel.requestCheckCarConfigDetail(recordId)
        }else {
            val items = k_2.f()
            // In new mode a non-empty list from k_2.f() is used directly and no network request is
            // made; a null or empty list falls back to requestCheckCarConfig.
            if (items != null && items.isNotEmpty()) {
                mViewBinding.inspecRefreshLayout.q()
                k_2.p(items)
                setGroupData(items)
            } else {
                inspectionViewModel.requestCheckCarConfig()
            }
        }
    }

    /**
     * 检查所有整改单是否已填写，遇到未填写的检查项时返回false
     *
     * @param isShowToast 全部填写完成时的返回值
     * @return 是否全部完成填写
     */
    fun checkAllPhotosUploaded(isShowToast: Boolean): Boolean {
        // Each group is checked only at its first child with isFilled false. If that child already
        // has photos the method returns false with no toast; otherwise a toast names the child and
        // it returns false. Only when no group has an unfilled child does the argument become the
        // result, so calling it with false always yields false.
        inspectAdapter?.data?.forEach { group ->
            // 该分组下第一个未填写的检查项
            val child = group.detailList?.firstOrNull { !it.isFilled } ?: return@forEach
            if (!child.photos.isNullOrEmpty()) {
                return false
            }
            if (isUpdate){
                ToastUtils.showToast(this, "请上传\"${child.inspectDetail}\"整改后图片")
            }else{
                ToastUtils.showToast(
                    this,
                    "请上传\"${group.inspectType}\"下的\"${child.inspectDetail}\"异常照片"
                )
            }
            return false
        }
        return isShowToast
    }

    private fun onSubmitClick(it: Any) {
        // Passing true means the save request runs only when every child in every group is filled.
        if (checkAllPhotosUploaded(true)) {
            showPD()
            inspectionViewModel.saveInspectJson(
                mViewBinding.viewLicense.getPlateNum(),
                recordId,
                isUpdate
            )
        }
    }

    private fun openInspectionList(it: Any) {
        startActivity(Intent(this, InspectionListActivity::class.java))
    }

    /**
     * 整改单图片上传
     */
    fun uploadPhotos(
        selectedImages: java.util.ArrayList<LocalMedia>,
        inspectionChild: InspectionChild?,
        inspectionGroup: InspectionGroup?
    ){
        this.currentChild = inspectionChild
        val imageUrls = ArrayList<String>()
        // An empty selection uploads nothing, though currentChild has already been replaced above.
        if (selectedImages.isNotEmpty()) {
            // 收集所有选中的图片路径
            for (media in selectedImages) {
                media?.let {
                    val compressPath = it.compressPath
                    val path = it.realPath
                    LogUtils.trace("车辆检查图片", mapOf("filepath" to compressPath.toString()))
                    // The compressed file is preferred; the real path is used only when
                    // compressPath is null or empty.
                    if (TextUtils.isEmpty(compressPath)) {
                        imageUrls.add(path)
                    } else {
                        imageUrls.add(compressPath)
                    }
                }
            }
            // 统一上传所有图片
            showPD("")
            uploadViewModel.uploadPics(imageUrls, "android/inspect")
        }
    }

    private fun handleUploadPhotos(urlList: List<String>?){
        dismissPD()
        // The progress dialog is dismissed before this check, so a failed or empty upload closes
        // it and leaves every child unchanged.
        if (urlList.isNullOrEmpty()) return
        LogUtils.record("上传检查图片", mapOf("photoList" to urlList.joinToString()))
        inspectAdapter?.data?.forEach { group ->
            group.detailList?.forEach { item ->
                if (item.inspectDetail == currentChild?.inspectDetail) {
                    item.isFilled = true
                    item.photos = urlList
                }
            }
        }
        // 保存缓存
        k_2.p(inspectAdapter?.data)
    }

    private fun handleSubmitResult(it:Boolean){
        dismissPD()
        if(it){
            //上传成功
            // 提交成功后清除缓存
            k_2.c()
            val intent = Intent(this, CheckSuccessActivity::class.java)
            intent.putExtra("title", "车辆检查记录")
            intent.putExtra("type", 2)
            intent.putExtra("time", inspectTime)
            startActivity(intent)
            val config = l_2.m2()?.userConfig
            // The daily-check event is posted only when isInspectNear equals 1 in the user config;
            // a missing config or missing userConfig skips it.
            if (config?.isInspectNear == 1) {
                RxNPBusUtils.post("DAILY_CHECK_COMPLETE")
            }
            //广播
            if (isUpdate){
                RxNPBusUtils.post("COMPLETE_INSPECT_MODIFY")
            }
            finish()
        }else{
            //上传失败
            ToastUtils.showToast(this, "服务出错")
        }
    }

    /**
     * 检查项目配置
     */
    private fun handleInspectionBean(inspectionBean: InspectionBean?) {
        // 停止下拉刷新动画
        mViewBinding.inspecRefreshLayout.q()

        if (inspectionBean != null) {
            // 准备外部带来的新数据
            val newDataList = ArrayList<InspectionGroup>()
            // Standard groups come first and custom groups after them, and a null list adds
            // nothing, before both are passed to k_2.i with the current mode.
            newDataList.addAll(inspectionBean.typeList ?: listOf())
            newDataList.addAll(inspectionBean.customList ?: listOf())
            // 通过缓存管理器合并数据
            val mergedData = k_2.i(isUpdate, newDataList)
            // 保存合并后的数据到缓存
            k_2.p(mergedData)
            // 更新界面
            setGroupData(mergedData)
            showContent()
        } else {
            // With a null bean the content is not shown; only a retry action is registered, which
            // calls showLoading and then loads again.
            setOnRetry { retryLoadInspection(it) }
        }
    }

    private fun retryLoadInspection(layout: StatusLayout) {
        showLoading()
        loadInspectionData() // 重试时复用 loadInspectionData 方法
    }

    /**
     * 整改
     */
    private fun handleUpdateInspectionBean(updateInspectionBean: UpdateInspectionBean?) {
        // 停止下拉刷新动画
        mViewBinding.inspecRefreshLayout.q()

        val inspectionBean = updateInspectionBean?.everyInspectDao
        // 设置页面数据
        mViewBinding.viewLicense.setInspectData(finishStatus, updateInspectionBean?.inspect)

        if (inspectionBean != null) {
            // 准备外部带来的新数据
            val newDataList = ArrayList<InspectionGroup>()
            newDataList.addAll(inspectionBean.typeList ?: listOf())
            newDataList.addAll(inspectionBean.customList ?: listOf())
            // 通过缓存管理器合并数据
            val mergedData = k_2.i(isUpdate, newDataList)
            // 保存合并后的数据到缓存
            k_2.p(mergedData)
            // 更新界面
            setGroupData(mergedData)
            showContent()
        } else {
            setOnRetry { retryLoadUpdate(it) }
        }
    }

    private fun retryLoadUpdate(layout: StatusLayout) {
        showLoading()
        loadInspectionData() // 重试时复用 loadInspectionData 方法
    }

    /**
     * 设置检查项详情数据，统一处理新增和整改场景
     * @param items 检查项分组数据
     * 扩展说明：
     * - 新增场景：默认只展开第一个分组
     */
    fun setGroupData(items: List<InspectionGroup>) {
        if (!isUpdate) {
            // In new mode only the first group is forced open; the others keep the childShow value
            // they already had, and an empty list changes nothing here.
            items.forEachIndexed { index, it ->
                if (index == 0) {
                    it.childShow = true // 第一个分组默认展开
                }
            }
            // Passes the index of the last group, e.g. 6 groups give 5; an empty list gives -1.
            inspectAdapter?.setExpandPosition(items.size - 1)
        }
        inspectAdapter?.setNewData(items)
    }

}
