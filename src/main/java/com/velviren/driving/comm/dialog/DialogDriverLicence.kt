/*
 * Bottom-sheet dialog for choosing a driving-licence class tag (A1 to C2) and an expiry date,
 * reported through a NormalTagListener. show() stores the listener and puts the licence JSON and
 * update flag into the arguments. initViews either builds the default tag list or, in update mode,
 * parses the JSON to preselect the stored class and show its date. The tag-click listener keeps
 * tagList and selectedTag in step, and confirm passes the selected tag and the zero-padded date
 * before closing.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import cn.hutool.core.date.DateTime
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.driving.databinding.DialogDriverLicenceBinding
import com.velviren.driving.viewmodel.NormalTag
import com.velviren.stepcounter.utils.DateUtils2
import app.device.JsonUtils
import analytics.TagLogger
import app.listener.NormalTagListener
import java.util.concurrent.TimeUnit

/**
 * @Description 绑定驾驶证
 */
class DialogDriverLicence : BaseBottomDialog<DialogDriverLicenceBinding>() {

    private var listener: NormalTagListener? = null

    /**
     * Starts as C1 to match the default list. In update mode it keeps this value when driverType
     * matches none of the six classes, even though no tag in the list is then marked selected.
     */
    private var selectedTag: NormalTag = NormalTag("C1", true)

    private var year = DateTime.now().year()
    private var month = DateTime.now().monthBaseOne()
    private var day = DateTime.now().dayOfMonth()

    /**
     * Filled once, by either initTags or initTagsForLicence, before it is handed to tagType.
     */
    private val tagList = mutableListOf<NormalTag>()

    companion object {
        val TAG: String = DialogDriverLicence::class.java.simpleName
        const val ARG_LICENCE_DATA = "licence_data"
        const val ARG_IS_UPDATE = "is_update"

        fun show(
            fm: FragmentManager,
            data: String,
            isUpdate: Boolean,
            listener: NormalTagListener?,
        ) {
            DialogDriverLicence().apply {
                this.listener = listener
                arguments = Bundle().apply {
                    putString(ARG_LICENCE_DATA, data)
                    putBoolean(ARG_IS_UPDATE, isUpdate)
                }
            }.showSafely(fm, "DialogDriverLicence")
        }
    }

    override fun initViews() {
        // 修改时获取领证日期和选中的准驾车型
        val isUpdate = arguments?.getBoolean(ARG_IS_UPDATE) ?: false
        if (isUpdate) {
            // 获取 ARG_LICENCE_DATA 的数据
            val dataJson = arguments?.getString(ARG_LICENCE_DATA)
            if (TextUtils.isEmpty(dataJson)) {
                dismissAllowingStateLoss()
                return
            }
            // 获取 becomeDate 领证时间 driverType 准驾车型
            val bean = JsonUtils.fromJson(dataJson!!, LicenseBean::class.java)
            // driverType may be null or empty here; only becomeDate is required.
            val driverType = bean?.certificateInfo?.driverType
            val becomeDate = bean?.certificateInfo?.becomeDate
            if (TextUtils.isEmpty(becomeDate)) {
                dismissAllowingStateLoss()
                return
            }
            initTagsForLicence(becomeDate, driverType)
        } else {
            initTags()
        }
        // 设置 tags
        binding.tagType?.setNormalTags(tagList, false)

        // 设置监听
        initListeners()
    }

    /**
     * 设置默认的 标签
     */
    private fun initTags() {
        tagList.apply {
            add(NormalTag("A1", false))
            add(NormalTag("A2", false))
            add(NormalTag("B1", false))
            add(NormalTag("B2", false))
            add(NormalTag("C1", true))
            add(NormalTag("C2", false))
        }
        binding.licenceTimeView?.setTitle("选择驾驶证到期时间")
    }

    /**
     * 根据领证日期和准驾车型初始化时间与标签
     */
    private fun initTagsForLicence(becomeDate: String?, driverType: String?) {
        // 显示领证时间
        becomeDate?.apply {
            val licenceYear = DateUtils2.getYearOf(this)
            val licenceMonth = DateUtils2.getMonthOf(this)
            val licenceDay = DateUtils2.getDayOfMonth(this)
            binding.licenceTimeView?.setTitleAndDate("选择驾驶证到期时间", licenceYear, licenceMonth, licenceDay)
        }

        // 显示 tags 并选中 LicenseBean 中的准驾车型
        tagList.apply {
            add(NormalTag("A1", driverType == "A1"))
            add(NormalTag("A2", driverType == "A2"))
            add(NormalTag("B1", driverType == "B1"))
            add(NormalTag("B2", driverType == "B2"))
            add(NormalTag("C1", driverType == "C1"))
            add(NormalTag("C2", driverType == "C2"))
        }
        // At most one tag can match because the six names differ; with no match, selectedTag is
        // left as it was.
        tagList.firstOrNull { it.isSelected }?.let { selectedTag = it }
    }

    @SuppressLint("CheckResult")
    private fun initListeners() {
        binding.apply {
            licenceTimeView?.setDateSelectedListener { year, month, day ->
                this@DialogDriverLicence.year = year
                this@DialogDriverLicence.month = month
                this@DialogDriverLicence.day = day
            }
            // Single selection: every tag is cleared except the one at position. For example,
            // tapping index 1 selects A2 and deselects the other five.
            tagType?.setOnTagClickListener { position, _ ->
                tagList.forEachIndexed { index, normalTag ->
                    normalTag.isSelected = index == position
                }
                selectedTag = tagList[position]
                binding.tagType?.setNormalTags(tagList, false)
            }
            // throttleFirst ignores clicks within one second of the first.
            flClose.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onCloseClick(it) }
            btnConfirm.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onConfirmClick(it) }
        }
    }

    /**
     * 关闭弹窗
     */
    private fun onCloseClick(unit: Any) {
        dismissAllowingStateLoss()
    }

    /**
     * 确定按钮
     */
    private fun onConfirmClick(unit: Any) {
        // There is no validation here, because selectedTag and the date fields are never null, so
        // confirm always reports.
        TagLogger.logTagMapDebug(
            "select driving linence", mapOf(
                "type" to selectedTag,
                "year" to year,
                "month" to month,
                "day" to day
            )
        )
        var dayString = ""
        // Single digits are padded to two characters: month 3 becomes "03" and day 25 stays "25".
        dayString = if (day <= 9) "0$day" else day.toString()
        var monthString = ""
        monthString = if (month <= 9) "0$month" else month.toString()
        // The arguments go in tag, year, month, day order, and the year is passed unpadded.
        listener?.onTagSelected(
            selectedTag,
            year.toString(),
            monthString,
            dayString
        )
        // The dialog closes after reporting; with no listener set, it simply closes.
        dismissAllowingStateLoss()
    }
}
