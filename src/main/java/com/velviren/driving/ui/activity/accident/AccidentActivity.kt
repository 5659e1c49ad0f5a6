/*
 * Hosts an accident report form as a pull-to-refresh list of entry rows whose first row is a
 * header entry of type 200 holding address, time and plate. Rows come from AccidentCache, from a
 * config request or, when an id extra is given, from a detail request, and each path ends in a
 * cache replace plus setNewData on the adapter. Collectors started from onCreate handle list,
 * detail, photo-upload and submit results while the activity is at least started, and an RxBus
 * location event fills the header address. Submitting runs validateEntries first and sends only
 * when every row passes; success clears this type's cache and opens the success screen.
 */
package com.velviren.driving.ui.activity.accident

import analytics.TagLogger
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.AccidentDetailEntity
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityAccidentBinding
import com.velviren.driving.manager.AccidentCache
import com.velviren.driving.mvvm.bean.AccidentLocation
import com.velviren.driving.mvvm.viewmodel.AccidentViewModel
import com.velviren.driving.mvvm.viewmodel.UploadViewModel
import com.velviren.driving.ui.activity.inspect.CheckSuccessActivity
import com.velviren.driving.ui.adapter.accident.AccidentAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listener.AccidentPhotoListener
import app.listener.StatusTitleHost
import app.driving.prefs.DrivingPreferences
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.jakewharton.rxbinding4.view.clicks

/**
 * 事故
 */
class AccidentActivity : BaseActivity<ActivityAccidentBinding>(ActivityAccidentBinding::inflate),
    StatusTitleHost {

    /**
     * Both view models come from viewModels(), so they are scoped to this activity and outlive
     * configuration changes.
     */
    private val accidentViewModel: AccidentViewModel by viewModels()
    private val uploadViewModel: UploadViewModel by viewModels()

    /**
     * Extras are read lazily on first use; type defaults to 0 and is passed to the adapter, the
     * cache, every request and both launched screens.
     */
    private val pageType by lazy { intent.getIntExtra("type", 0) }
    /**
     * -1 means no existing record; onResume turns any other value into edit mode, e.g. id 42 makes
     * loadAccidents request the detail of record 42.
     */
    private val accidentId by lazy { intent.getIntExtra("id", -1) }
    private val titleText by lazy { intent.getStringExtra("title") }
    /**
     * Switches the button label, the title suffix and whether the history button is shown.
     */
    private val updateFlag by lazy { intent.getBooleanExtra("update", false) }
    /**
     * The photo callback hands the chosen media to uploadPhotos for upload.
     */
    private val accidentAdapter by lazy {
        AccidentAdapter(this, pageType, object : AccidentPhotoListener {
            override fun onAccidentPhotosChosen(
                datas: java.util.ArrayList<LocalMedia>,
                bean: AccidentEntity?
            ) {
                uploadPhotos(datas, bean)
            }
        })
    }

    override fun initListeners() {}

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        viewBinding.btnSubmit?.text = if (updateFlag) "修改" else "提交"
        // E.g. title "A" in update mode gives "A修改"; with no title extra the string template turns
        // null into "null修改".
        this@AccidentActivity.title = if (updateFlag) {
            "$titleText" + "修改"
        } else {
            titleText
        }
        tvTitleBott?.isVisible = !updateFlag
        // Load more is off, so rows only change through refresh and the result handlers below.
        viewBinding.accidentRefresh?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
        // Also reached through autoRefresh in onResume.
        viewBinding.accidentRefresh?.setOnRefreshListener {
            onRefresh(it)
        }
        viewBinding.rvAccident?.layoutManager = LinearLayoutManager(this)
        viewBinding.rvAccident?.adapter = accidentAdapter
    }

    @SuppressLint("CheckResult")
    fun initListener() {
        (viewBinding.rvAccident?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        //加载配置数据
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection on stop and restarts it on start, so the
            // handlers never touch the UI while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                accidentViewModel.accidentList.flow.collect(AccidentListCollect())
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                accidentViewModel.accidentDetail.flow.collect(DetailCollect())
            }
        }
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap sends at most one submit.
        viewBinding.flBtn.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onSubmitClick(it)
        }
        tvTitleBott.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onHistoryClick(it) }
        //定位结果
        RxNPBusUtils.rxBus.ofType(AccidentLocation::class.java)
            .subscribe(Consumer<AccidentLocation> {
                // Only row 0, the header, takes the location; an empty list or empty location
                // leaves the current address as it is.
                if (accidentAdapter.data.isNotEmpty()) {
                    val data = accidentAdapter.data[0]
                    if (!TextUtils.isEmpty(it?.location)) {
                        data.address = it?.location
                        accidentAdapter.notifyItemChanged(0)
                    }
                }
            }).addTo(this)
        //上传结果
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                uploadViewModel.picsChannel.flow.collect(PhotoUploadCollect())
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                accidentViewModel.uploadResult.flow.collect(SubmitResultCollect())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvTitleBott?.text = "历史记录"
        tvTitleBott?.setTextColor(Color.parseColor("#000000"))
        initListener()
    }

    override fun getTitleTitle(): String = titleText.toString()

    override fun getStatusLayout(): StatusLayout = viewBinding.accidentStatus

    override fun onDestroy() {
        // Paired with the addTo(this) on the location subscription.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // editMode is state held by AccidentCache and read by loadAccidents, so it must be set
        // before autoRefresh below starts loading.
        val cache = accidentId != -1
        AccidentCache.editMode = cache
        // Refreshes only when the list is empty, so returning from another screen keeps rows
        // already filled in.
        if (accidentAdapter.data.isEmpty()) {
            viewBinding.accidentRefresh?.autoRefresh()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadAccidents()
        // Closes the indicator at once; the list and detail handlers close it again when their
        // data arrives.
        viewBinding.accidentRefresh.finishRefresh()
    }

    private fun onSubmitClick(obj: Any?) {
        // validateEntries returns true only when every row passes, so true here means send.
        val anyEmpty = validateEntries(true)
        if (anyEmpty) {
            // The result comes back through uploadResult and SubmitResultCollect.
            accidentViewModel.uploadAccidentJson(pageType.toString())
        }
    }

    private fun onHistoryClick(obj: Any?) {
        val historyIntent = Intent(this, AccidentListActivity::class.java)
        titleText?.let { historyIntent.putExtra("title", it) }
        historyIntent.putExtra("type", pageType)
        startActivity(historyIntent)
    }

    private fun loadAccidents() {
        // Edit mode always fetches the record; otherwise cached rows win and the config request
        // runs only when the cache gives null or empty.
        if (AccidentCache.editMode) {
            accidentViewModel.requestAccidentConfigDetail(pageType, accidentId)
        } else {
            val local = AccidentCache.loadAccidents(pageType)
            if (local.isNullOrEmpty()) {
                accidentViewModel.requestAccidentConfig(pageType)
            } else {
                // Cached rows are shown directly with no collector involved, so the refresh is
                // finished here.
                AccidentCache.replaceAccidents(local)
                accidentAdapter.setNewData(local)
                viewBinding.accidentRefresh.finishRefresh()
            }
        }
    }

    /**
     * Walks rows in order and stops at the first failure with a toast, a scroll to that row and a
     * log of its index and name, returning false; if all pass it returns showToast, and toasts
     * appear whatever its value.
     */
    private fun validateEntries(showToast: Boolean): Boolean {
        val data = ArrayList(accidentAdapter.data)
        var position = 0
        while (position < data.size) {
            val entity = data[position]
            val headerTips = entity.tagOtherTips
            // The header row is checked whether or not it is marked required.
            if (entity.type == 200 && !entity.isFilled) {
                ToastUtils.show(this, entity.headerTips.toString())
                viewBinding.rvAccident?.scrollToPosition(position)
                TagLogger.logTagMapDebug("提交", mapOf("index" to position, "name" to "${entity.typeName}"))
                return false
            } else if (entity.isMust == 1) {
                // Types 1 and 4 prefer the row's tip and otherwise build a prompt from the name
                // without its full-width colon, e.g. "时间：" gives "请选择时间".
                if (entity.type == 1) {
                    if (!entity.isFilled) {
                        if (!TextUtils.isEmpty(headerTips)) {
                            ToastUtils.show(this, headerTips.toString())
                        } else {
                            ToastUtils.show(
                                this,
                                "请选择" + entity.typeName?.replace("：", "")
                            )
                        }
                        viewBinding.rvAccident?.scrollToPosition(position)
                        TagLogger.logTagMapDebug("提交", mapOf("index" to position, "name" to "${entity.typeName}"))
                        return false
                    }
                } else if (entity.type == 2) {
                    if (!entity.isFilled) {
                        ToastUtils.show(
                            this,
                            "请填写" + entity.typeName?.replace("：", "")
                        )
                        viewBinding.rvAccident?.scrollToPosition(position)
                        TagLogger.logTagMapDebug("提交", mapOf("index" to position, "name" to "${entity.typeName}"))
                        return false
                    }
                } else if (entity.type == 3) {
                    if (!entity.isFilled) {
                        ToastUtils.show(this, "请选择" + entity.typeName?.replace("：", ""))
                        viewBinding.rvAccident?.scrollToPosition(position)
                        TagLogger.logTagMapDebug("提交", mapOf("index" to position, "name" to "${entity.typeName}"))
                        return false
                    }
                } else if (entity.type == 4) {
                    if (!entity.isFilled) {
                        if (!TextUtils.isEmpty(headerTips)) {
                            ToastUtils.show(this, headerTips.toString())
                        } else {
                            ToastUtils.show(this, "请选择" + entity.typeName?.replace("：", ""))
                        }
                        viewBinding.rvAccident?.scrollToPosition(position)
                        TagLogger.logTagMapDebug("提交", mapOf("index" to position, "name" to "${entity.typeName}"))
                        return false
                    }
                } else {
                    viewBinding.rvAccident?.scrollToPosition(position)
                    TagLogger.logTagMapDebug("提交", mapOf("index" to position, "name" to "${entity.typeName}"))
                    return false
                }
            }
            position++
        }
        return showToast
    }

    /**
     * Skips null items and uploads each compressed path to the "android/accident" folder; the
     * progress dialog stays up until handlePhotos.
     */
    private fun uploadPhotos(datas: ArrayList<LocalMedia>, bean: AccidentEntity?) {
        val paths = ArrayList<String>()
        for (localMedia in datas) {
            if (null == localMedia) continue
            TagLogger.logTagMapError("事故图片", mapOf("filepath" to localMedia.compressPath))
            paths.add(localMedia.compressPath)
        }
        showPD("照片上传中...")
        uploadViewModel.uploadPics(paths, "android/accident")
    }

    private inner class AccidentListCollect : FlowCollector<List<AccidentEntity>?> {
        /**
         * The list is copied to a mutable one so a header row can be inserted at index 0.
         */
        override suspend fun emit(value: List<AccidentEntity>?) =
            handleAccidents(value?.toMutableList())
    }

    private inner class DetailCollect : FlowCollector<AccidentDetailEntity?> {
        override suspend fun emit(value: AccidentDetailEntity?) =
            handleDetail(value)
    }

    private inner class PhotoUploadCollect : FlowCollector<List<String>?> {
        override suspend fun emit(value: List<String>?) = handlePhotos(value)
    }

    private inner class SubmitResultCollect : FlowCollector<Boolean?> {
        /**
         * A null result counts as failure.
         */
        override suspend fun emit(value: Boolean?) = handleSubmitResult(value == true)
    }

    /**
     * A non-empty list is stored as a JSON array string, e.g. ["a","b"]; null or empty keeps the
     * earlier value, and the dialog is dismissed either way.
     */
    private suspend fun handlePhotos(photoList: List<String>?) {
        if (null != photoList && photoList.isNotEmpty()) {
            TagLogger.logTagMapDebug("上传事故图片", mapOf("photoList" to photoList.joinToString()))
            val json = Gson().toJson(photoList)
            DrivingPreferences.accidentUrl = json
        }
        dismissPD()
    }

    private suspend fun handleSubmitResult(result: Boolean) {
        if (result) {
            // Clearing this type's cache stops the next open from showing submitted rows; the
            // success screen also gets the id, -1 for a new report.
            AccidentCache.clear(pageType)
            val successIntent = Intent(this@AccidentActivity, CheckSuccessActivity::class.java)
            titleText?.let { successIntent.putExtra("title", it) }
            successIntent.putExtra("type", pageType)
            successIntent.putExtra("id", accidentId)
            startActivity(successIntent)
            finish()
        } else {
            ToastUtils.show(this@AccidentActivity, "服务出错")
        }
    }

    /**
     * Builds the header from accidentEscalation's address, time and plate, then runs the rows
     * through prepareAccidents before caching and showing them; null detail or empty rows show an
     * error whose retry shows the loading view and reloads.
     */
    private suspend fun handleDetail(detail: AccidentDetailEntity?) {
        val list = detail?.list?.toMutableList()
        val bean = detail?.accidentEscalation
        if (null != detail && !list.isNullOrEmpty()) {
            val headerEntity = AccidentEntity()
            headerEntity.type = 200
            headerEntity.address = bean?.address
            headerEntity.happenTime = bean?.happenTime
            headerEntity.plateNum = bean?.plateNum
            list.add(0, headerEntity)
            val prepare = AccidentCache.prepareAccidents(list)
            AccidentCache.replaceAccidents(prepare)
            accidentAdapter.setNewData(prepare)
            showComplete()
        } else {
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    showLoading()
                    loadAccidents()
                }
            })
        }
        // Finishes the refresh on both success and error.
        viewBinding.accidentRefresh.finishRefresh()
    }

    /**
     * New reports get a blank header; the error retry here uses the progress dialog instead of the
     * loading view.
     */
    private suspend fun handleAccidents(list: MutableList<AccidentEntity>?) {
        dismissPD()
        if (!list.isNullOrEmpty()) {
            val headerEntity = AccidentEntity()
            headerEntity.type = 200
            list.add(0, headerEntity)
            AccidentCache.replaceAccidents(list)
            accidentAdapter.setNewData(list)
            showComplete()
        } else {
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    showPD()
                    loadAccidents()
                }
            })
        }
        viewBinding.accidentRefresh.finishRefresh()
    }

}
