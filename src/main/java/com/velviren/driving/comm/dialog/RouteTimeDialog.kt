/*
 * Full-screen dialog anchored to the bottom that lets the user pick "全部" or one month from a list
 * ending at the current month. It then passes a start string, an end string and an all flag to a
 * StringBoolListener. onViewCreated builds two index-aligned lists, and the picker's selection
 * listener copies the chosen entries into three fields, which the confirm button hands on.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.listener.StringBoolListener
import analytics.TagLogger
import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateUtil
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRouteTimeBinding
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RetrofitHolder

class RouteTimeDialog: DialogFragment() {
    companion object {
        val TAG: String = RouteTimeDialog::class.java.simpleName

        fun newInstance(listener: StringBoolListener?): RouteTimeDialog {
            return RouteTimeDialog().apply {
                this.listener = listener
            }
        }
    }

    private lateinit var binding: DialogRouteTimeBinding

    private var listener: StringBoolListener? = null

    /**
     * These three fields hold the latest selection. Only the option listener writes them and only
     * the confirm handler reads them, so confirming before any selection sends these initial
     * values.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    private var isAll: Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) //设置弹窗的大小
        dialog?.window?.setGravity(Gravity.BOTTOM) //弹窗位于屏幕底部
        dialog?.setCanceledOnTouchOutside(true) // 设置点击弹框外部取消弹框
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the BaseDialog
        // frameless style to apply.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogRouteTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the year of this date, one year back, is used below, as the year of the earlier
        // rows.
        val beginDate = DateUtil.offset(DateUtil.date(), DateField.YEAR, -1)
        val currentDate = DateUtil.date()
        LogUtils.debug("haha", "startDate:$beginDate,$currentDate")
        val startYear = DateUtil.year(beginDate)
        val endYear = DateUtil.year(currentDate)
        val startMonth = DateUtil.month(beginDate)
        // Hutool's month() is zero-based, so adding 1 gives the calendar month; March's 2 becomes
        // 3.
        val endMonth = DateUtil.month(currentDate) + 1
        // Each loop pass adds one entry to dateTime and one to timeRange, so a picker index
        // addresses both lists; index 0 is "全部" in each.
        val dateTime: ArrayList<String> = arrayListOf()
        val timeRange: ArrayList<String> = arrayListOf()
        dateTime.add("全部") // binding.tlDate.setData
        timeRange.add("全部")
        // 当年：从当前月倒序到1月
        for (i in endMonth downTo 1) {
            val monthTime = RetrofitHolder.base.monthEnd(endYear, i)
            if (i > 9) {
                dateTime.add("$endYear-$i")
            } else {
                dateTime.add("$endYear-" + "0$i")
            }
            timeRange.add(monthTime.toString())
        }
        // 上一年：从12月倒序到当前月
        for (i in 12 downTo endMonth) {
            val monthTime = RetrofitHolder.base.monthEnd(startYear, i)
            timeRange.add(monthTime.toString())
            if (i > 9) {
                dateTime.add("$startYear-$i")
            } else {
                dateTime.add("$startYear-" + "0$i")
            }
        }
        binding.tlDate.setData(dateTime)
        binding.tlDate.setOnOptionSelectedListener { i, _ ->
            if (i == 0) {
                isAll = true
            } else {
                isAll = false
            }
            // A month row gives a start such as "Y-07" + "-01" and the matching month-end text.
            // Row 0 gives "全部-01" and "全部" with isAll true.
            startDate = dateTime[i] + "-01"
            endDate = timeRange[i]
        }

        binding.btnConfirm.setOnClickListener {
            TagLogger.logTagMapDebug(
                "选择日期",
                mapOf(
                    "startTime" to startDate,
                    "endTime" to endDate,
                    "isAll" to isAll,
                )
            )
            listener?.onStringsToggled(startDate, endDate, isAll)
            dismissAllowingStateLoss()
        }

        binding.icClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
