/*
 * Shows a form of accident items in a RecyclerView and submits it, loading either a blank
 * configuration or, when an id is passed, an existing record. Intent extras are read lazily,
 * onResume sets AddressHistory's edit mode from the id, and loadData branches on that mode. Lists
 * from the view model get a type-200 header entity at index 0, which validation and the location
 * bus read. Photo uploads go through UploadViewModel and their URL JSON is stored through
 * MessageUnreadCounts. Submission goes through AccidentViewModel and on success clears
 * AddressHistory and opens CheckSuccessActivity.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.AccidentEntity
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.adapter.AccidentAdapter
import com.velviren.driving.databinding.ActivityAccidentBinding
import com.velviren.driving.mvvm.AccidentViewModel
import com.velviren.driving.mvvm.UploadViewModel
import com.velviren.driving.mvvm.bean.AccidentLocation
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.bindLifecycle
import db.AddressHistory
import log.LogUtils
import page.PageHost
import s8.b0
import store.MessageUnreadCounts
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * 事故信息填写与提交页面
 */
class AccidentActivity : BaseActivity<ActivityAccidentBinding>(), PageHost {

    /**
     * Both view models are scoped to this Activity and survive configuration changes.
     */
    private val accidentViewModel by viewModels<AccidentViewModel>()
    private val uploadViewModel by viewModels<UploadViewModel>()

    /**
     * Created lazily because it needs type, which reads the intent; property initializers run
     * during construction, before the Activity's intent is attached.
     */
    private val adapterLazy = lazy { AccidentAdapter(this, type, MediaSelectCallback(this)) }
    val adapter: AccidentAdapter by adapterLazy

    /**
     * A missing id gives -1, which onResume treats as creating a new record rather than editing
     * one.
     */
    private val idLazy = lazy { intent.getIntExtra("id", -1) }
    private val id: Int by idLazy
    private val titleLazy = lazy { intent.getStringExtra("title") }
    private val titleValue: String? by titleLazy
    private val typeLazy = lazy { intent.getIntExtra("type", 0) }
    private val type: Int by typeLazy
    private val updateLazy = lazy { intent.getBooleanExtra("update", false) }
    private val isUpdate: Boolean by updateLazy

    override fun getStatusLayout(): StatusLayout = mViewBinding.accidentStatus
    override fun getTitleTitle(): String = titleValue.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getTitleRightView()?.text = "历史记录"
        getTitleRightView()?.setTextColor(Color.parseColor("#000000"))
        initViews()
        bindObservers()
    }

    private fun initViews() {
        // In update mode the button reads 修改, the title gets 修改 appended (a title 事故 becomes
        // 事故修改), and the history link is hidden.
        mViewBinding.btnSubmit?.text = if (isUpdate) "修改" else "提交"
        setTitle(if (isUpdate) "${titleValue}修改" else titleValue)
        getTitleRightView()?.visibility = if (isUpdate) View.GONE else View.VISIBLE
        mViewBinding.accidentRefresh?.apply {
            J(false)
            V(150)
            u(0.4f)
            Z(1.0f)
            f(true)
            A(false)
        }
        mViewBinding.accidentRefresh?.U {
            refreshData()
            mViewBinding.accidentRefresh.q()
        }
        mViewBinding.rvAccident?.layoutManager = LinearLayoutManager(this@AccidentActivity)
        mViewBinding.rvAccident?.adapter = adapter
    }

    @SuppressLint("CheckResult")
    private fun bindObservers() {
        (mViewBinding.rvAccident?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // 事故配置列表 → 初始化表单
        accidentViewModel.accidentList.observe(this) { accidentList ->
            dismissPD()
            // The emitted list is changed in place: a blank type-200 header goes to index 0, and
            // that same list becomes both AddressHistory's current list and the adapter data. A
            // null or empty list shows the empty state, whose retry shows the progress dialog and
            // calls loadData.
            if (!accidentList.isNullOrEmpty()) {
                val headerEntity = AccidentEntity().apply { type = 200 }
                accidentList.add(0, headerEntity)
                AddressHistory.setCurrentList(accidentList)
                adapter.setNewData(accidentList)
                showContent()
            } else {
                showEmpty { showPD(); loadData() }
            }
            mViewBinding.accidentRefresh.q()
        }

        // 事故详情回显
        accidentViewModel.accidentDetail.observe(this) { accidentDetail ->
            val valueList = accidentDetail?.list
            val accidentEscalation = accidentDetail?.accidentEscalation
            // A null detail or a detail without items shows the empty state, and its retry calls
            // loadData, which requests the detail again while edit mode is on.
            if (accidentDetail == null || valueList.isNullOrEmpty()) {
                showEmpty { showLoading(); loadData() }
            } else {
                // For an existing record the header carries address, happen time and plate number
                // from accidentEscalation. The list is then passed through
                // AddressHistory.buildDetailList before display.
                val headerEntity = AccidentEntity().apply {
                    type = 200
                    address = accidentEscalation?.address
                    happenTime = accidentEscalation?.happenTime
                    plateNum = accidentEscalation?.plateNum
                }
                valueList.add(0, headerEntity)
                val historyList = AddressHistory.buildDetailList(valueList)
                AddressHistory.setCurrentList(historyList)
                adapter.setNewData(historyList)
                showContent()
            }
            mViewBinding.accidentRefresh.q()
        }

        // 提交按钮
        b0.f(mViewBinding.flBtn).n6(1, TimeUnit.SECONDS).A5 {
            // Submission starts only when validateForm finds no blocking row. The type is sent as
            // a string, so 3 becomes "3".
            if (validateForm(true)) {
                accidentViewModel.uploadAccidentJson(type.toString())
            }
        }

        // 历史记录
        b0.f(getTitleRightView()).n6(1, TimeUnit.SECONDS).A5 {
            // Opens the record list for the same title and type; putExtras skips a null title.
            val params = arrayListOf("title" to titleValue, "type" to type)
            val intent = Intent(this, AccidentListActivity::class.java)
            putExtras(intent, params)
            startActivity(intent)
        }

        // 地址变化
        RxNPBusUtils.rxBus.ofType(AccidentLocation::class.java).i6 {
            // Location events only update the header at index 0, and only with a non-empty
            // location. The cast assumes that index 0 holds an AccidentEntity.
            if (adapter.data.isNotEmpty()) {
                val accidentEntity = adapter.data[0] as AccidentEntity
                if (!TextUtils.isEmpty(it?.location)) {
                    accidentEntity.address = it?.location
                    adapter.notifyItemChanged(0)
                }
            }
        }.bindLifecycle(this)

        // 图片上传结果 → 保存图片地址
        uploadViewModel.uploadResult.observe(this) { urlList ->
            if (!urlList.isNullOrEmpty()) {
                LogUtils.logEvent("上传事故图片", mapOf("photoList" to urlList.joinToString()))
                // URLs are stored as a JSON array, so a.jpg and b.jpg become ["a.jpg","b.jpg"]; a
                // null or empty result stores nothing.
                val photoString = Gson().toJson(urlList)
                MessageUnreadCounts.setAccidentPhotos(photoString)
            }
            // Closes the dialog opened by uploadPhotos whether or not URLs came back.
            dismissPD()
        }

        // 事故提交结果
        accidentViewModel.uploadResult.observe(this) { success ->
            if (success) {
                // Clears AddressHistory before leaving, then passes title, type and id (-1 for a
                // new record) to the success screen and closes this one.
                AddressHistory.clear()
                val params = arrayListOf("title" to titleValue, "type" to type, "id" to id)
                val intent = Intent(this, CheckSuccessActivity::class.java)
                putExtras(intent, params)
                startActivity(intent)
                finish()
            } else {
                ToastUtils.show(this, "服务出错")
            }
        }
    }

    // 按值类型写入 Intent 参数，空值不写入
    private fun putExtras(intent: Intent, params: List<Pair<String, Any?>>) {
        for ((name, value) in params) {
            // The first matching branch wins, so a String uses the String overload rather than
            // CharSequence or Serializable. A null value matches no branch and is not written:
            // [title to null, type to 3] writes only the Int extra type=3. Arrays and ArrayLists
            // are written through the Serializable overload.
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
    }

    private fun loadData() {
        // In edit mode the record detail is requested by type and id. Otherwise a list cached in
        // AddressHistory for this type is shown without a request, and the blank configuration is
        // requested only when no such list exists.
        if (AddressHistory.isEditMode()) {
            accidentViewModel.requestAccidentConfigDetail(type, id)
        } else {
            val list = AddressHistory.getCachedList(type)
            if (!list.isNullOrEmpty()) {
                AddressHistory.setCurrentList(list)
                adapter.setNewData(list)
                mViewBinding.accidentRefresh.q()
            } else {
                accidentViewModel.requestAccidentConfig(type)
            }
        }
    }

    private fun validateForm(validResult: Boolean): Boolean {
        // Iterates over a copy of the adapter data, so changes to the adapter list during the loop
        // do not affect the iteration.
        val snapshot = ArrayList<Any>()
        val listData = adapter.getData()
        snapshot.addAll(listData)
        // Rows are checked in order and the first failure ends the check: a toast names the row,
        // the list scrolls to it, the event is logged, and false is returned. The type-200 header
        // must be filled. Other rows are checked only when isMust is 1, so a row with any other
        // isMust value never blocks.
        snapshot.forEachIndexed { index: Int, item: Any ->
            val accidentEntity = item as AccidentEntity
            val tagOtherTips = accidentEntity.tagOtherTips
            if (accidentEntity.type == 200 && !accidentEntity.isFilled) {
                ToastUtils.show(this, accidentEntity.headerTips.toString())
                mViewBinding.rvAccident?.scrollToPosition(index)
                LogUtils.logEvent("提交", mapOf(Pair("index", index), Pair("name", accidentEntity.typeName.toString())))
                return false
            } else if (accidentEntity.isMust == 1) {
                // Types 1 and 4 prefer tagOtherTips as the message. For example, a required type-1
                // row named 事故类型： with no tip and nothing filled shows 请选择事故类型, because the
                // full-width colon is removed.
                if (accidentEntity.type == 1) {
                    if (!accidentEntity.isFilled) {
                        if (!TextUtils.isEmpty(tagOtherTips)) {
                            ToastUtils.show(this, tagOtherTips.toString())
                        } else {
                            ToastUtils.show(this, "请选择${accidentEntity.typeName?.replace("：", "")}")
                        }
                        mViewBinding.rvAccident?.scrollToPosition(index)
                        LogUtils.logEvent("提交", mapOf(Pair("index", index), Pair("name", accidentEntity.typeName.toString())))
                        return false
                    }
                } else if (accidentEntity.type == 2) {
                    if (!accidentEntity.isFilled) {
                        ToastUtils.show(this, "请填写${accidentEntity.typeName?.replace("：", "")}")
                        mViewBinding.rvAccident?.scrollToPosition(index)
                        LogUtils.logEvent("提交", mapOf(Pair("index", index), Pair("name", accidentEntity.typeName.toString())))
                        return false
                    }
                } else if (accidentEntity.type == 3) {
                    if (!accidentEntity.isFilled) {
                        ToastUtils.show(this, "请选择${accidentEntity.typeName?.replace("：", "")}")
                        mViewBinding.rvAccident?.scrollToPosition(index)
                        LogUtils.logEvent("提交", mapOf(Pair("index", index), Pair("name", accidentEntity.typeName.toString())))
                        return false
                    }
                } else if (accidentEntity.type == 4) {
                    if (!accidentEntity.isFilled) {
                        if (!TextUtils.isEmpty(tagOtherTips)) {
                            ToastUtils.show(this, tagOtherTips.toString())
                        } else {
                            ToastUtils.show(this, "请选择${accidentEntity.typeName?.replace("：", "")}")
                        }
                        mViewBinding.rvAccident?.scrollToPosition(index)
                        LogUtils.logEvent("提交", mapOf(Pair("index", index), Pair("name", accidentEntity.typeName.toString())))
                        return false
                    }
                } else {
                    // 其他类型的必填项未填写时同样拦截提交
                    if (!accidentEntity.isFilled) {
                        ToastUtils.show(this, "请填写${accidentEntity.typeName?.replace("：", "")}")
                        mViewBinding.rvAccident?.scrollToPosition(index)
                        LogUtils.logEvent("提交", mapOf(Pair("index", index), Pair("name", accidentEntity.typeName.toString())))
                        return false
                    }
                }
            }
        }
        // With no failing row the caller's flag is returned unchanged; the submit button passes
        // true.
        return validResult
    }

    override fun onDestroy() {
        // Unregisters from RxNPBusUtils before the base class teardown runs.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Edit mode is set from this screen's id on every resume, so loadData branches on this
        // screen's id rather than on a value AddressHistory already held.
        AddressHistory.setEditMode(id != -1)
        // a0 is called only while the adapter holds no rows, so returning to a filled form does
        // not call it.
        if (adapter.data.isEmpty()) mViewBinding.accidentRefresh?.a0()
    }

    /**
     * 上传事故图片
     */
    fun uploadPhotos(localMediaList: ArrayList<LocalMedia>, accidentEntity: AccidentEntity?) {
        // Only the compressed paths of non-null items are collected. The dialog shown below is
        // closed by the uploadResult observer.
        val arrayList = ArrayList<String>()
        localMediaList.forEach { localMedia ->
            if (localMedia != null) {
                LogUtils.logDetail("事故图片", mapOf(Pair("filepath", localMedia.compressPath)))
                arrayList.add(localMedia.compressPath)
            }
        }
        showPD("照片上传中...")
        // Uploads use the target path android/accident.
        uploadViewModel.uploadPics(arrayList, "android/accident")
    }
}
