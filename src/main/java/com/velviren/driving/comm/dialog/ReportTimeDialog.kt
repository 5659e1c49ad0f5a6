/*
 * Bottom-sheet picker for a year and month in the past year. onViewCreated builds two month lists:
 * the year one year back runs from that month to December, and the current year runs from January
 * to this month. Both years go on the year wheel, and the month wheel swaps lists when the year
 * changes. selectedYear and selectedMonth hold the pick and are passed to the listener from
 * newInstance on confirm, while close dismisses without calling it.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateUtil
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogReportTimeBinding
import com.velviren.stepcounter.utils.LogUtils
import app.listener.IntPairListener

class ReportTimeDialog : DialogFragment() {

    lateinit var binding: DialogReportTimeBinding
    /**
     * Held only in memory, not in arguments; when it is null, confirm just dismisses.
     */
    private var listener: IntPairListener? = null

    /**
     * Both defaults are replaced in onViewCreated by the current year and month.
     */
    private var selectedYear: Int = DateUtil.thisYear()
    private var selectedMonth: Int = 1

    private val firstYearMonths = mutableListOf<String>()
    private val currentYearMonths = mutableListOf<String>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReportTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exactly one year back, so startYear is always the year before currentYear and the years
        // list has two distinct entries.
        val startDate = DateUtil.offset(DateUtil.date(), DateField.YEAR, -1)
        val endDate = DateUtil.date()
        LogUtils.debug("haha", "startDate:$startDate,$endDate")

        // 初始化起始年的数据
        val startYear = DateUtil.year(startDate)
        val currentYear = DateUtil.year(endDate)

        val firstYearMonth = DateUtil.month(startDate) + 1 // 默认情况下，从 0 开始的月份需要加 1
        val currentMonth = DateUtil.month(endDate) + 1 // 默认情况下，从 0 开始的月份需要加 1

        // First Year
        for (month in firstYearMonth..12) {
            val curMonth = if (month > 9) month.toString() else "0$month" // 个位月份前面加 0
            firstYearMonths.add(curMonth)
        }

        // Current Year
        for (month in 1..currentMonth) {
            val curMonth = if (month > 9) month.toString() else "0$month" // 个位月份前面加 0
            currentYearMonths.add(curMonth)
        }

        // Prepare data
        val years = mutableListOf(startYear, currentYear)

        // The month wheel starts on the current-year list to match the default year, years[1], set
        // just below.
        binding.tlTimeYear?.setData(years)
        binding.tlTimeMonth?.setData(currentYearMonths)
        binding.tlTimeYear?.wheelView?.setDefaultValue(years[1])

        // Update selected year and month initially
        selectedYear = currentYear
        selectedMonth = currentMonth

        binding.tlTimeYear?.setOnOptionSelectedListener { _, item ->
            if (item is Int) {
                selectedYear = item
            }
            // Swaps the month list and keeps selectedMonth if the new list has it, otherwise moves
            // both the wheel and selectedMonth to the first month shown.
            if (selectedYear == startYear) {
                binding.tlTimeMonth?.setData(firstYearMonths)
            } else {
                binding.tlTimeMonth?.setData(currentYearMonths)
            }
            val shownMonths = if (selectedYear == startYear) firstYearMonths else currentYearMonths
            // Example: with month 2 picked in the current year, switching to the start year whose
            // list is 03 to 12 finds no 2, so the wheel and selectedMonth move to 03, i.e. 3.
            val shownMonth = shownMonths.firstOrNull { it.toInt() == selectedMonth } ?: shownMonths.first()
            binding.tlTimeMonth?.wheelView?.setDefaultValue(shownMonth)
            selectedMonth = shownMonth.toInt()
        }
        binding.tlTimeMonth?.setOnOptionSelectedListener { _, item ->
            selectedMonth = item.toString().toInt()
        }
        binding.btnConfirm?.setOnClickListener {
            // The month is 1-based, matching the +1 applied above.
            listener?.onIntPairChanged(selectedYear, selectedMonth)
            dismissAllowingStateLoss()
        }
        binding.icClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object Factory {
        val TAG: String = ReportTimeDialog::class.java.simpleName
        fun newInstance(listener: IntPairListener) = ReportTimeDialog().apply { setListener(listener) }
    }

    private fun setListener(listener: IntPairListener) {
        this.listener = listener
    }
}
