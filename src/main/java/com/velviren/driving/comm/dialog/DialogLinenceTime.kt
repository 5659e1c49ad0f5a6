/*
 * Lets the user pick a driving-licence inspection date in a bottom dialog and hands it back as
 * three strings. show() puts the title, subtitle, licence JSON and update flag into the arguments,
 * and initViews() reads them back when the view is built. In update mode the picker starts at the
 * licence's becomeDate. In every mode the picker's callback keeps year, month and day current.
 * Confirm pads these values and passes them to the listener before the dialog closes.
 */
package com.velviren.driving.comm.dialog

import analytics.TagLogger
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import cn.hutool.core.date.DateTime
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.driving.databinding.DialogDriverInspectBinding
import com.velviren.stepcounter.utils.DateUtils2
import app.device.JsonUtils
import app.listener.TripleStringListener
import java.util.concurrent.TimeUnit

/**
 *@description 驾照-年审日期选择对话框
 */
class DialogLinenceTime : BaseBottomDialog<DialogDriverInspectBinding>() {
    /**
     * Set only by show() and kept outside the arguments bundle. If it is null, confirm just closes
     * the dialog.
     */
    private var listener: TripleStringListener? = null

    // 初始化当前年月日
    private var year = DateTime.now().year()
    private var month = DateTime.now().monthBaseOne()
    private var day = DateTime.now().dayOfMonth()

    @SuppressLint("CheckResult")
    override fun initViews() {
        val title = arguments?.getString(KEY_TITLE).orEmpty()

        val subTitle = arguments?.getString(KEY_SUBTITLE).orEmpty()

        val licenceData = arguments?.getString(KEY_LICENCE_DATA)
        // Comparing with true turns missing arguments into false, so create mode is the default.
        val isUpdate = arguments?.getBoolean(KEY_IS_UPDATE) == true

        // Update mode needs both the licence JSON and its becomeDate. If either one is missing,
        // the dialog closes at once and sets up nothing else.
        if (isUpdate) {
            if (licenceData.isNullOrEmpty()) {
                dismissAllowingStateLoss()
                return
            }

            // A parse failure gives null, and the becomeDate check below catches it.
            val licenseBean = JsonUtils.fromJsonOrNull(licenceData, LicenseBean::class.java)
            val becomeDate = licenseBean?.certificateInfo?.becomeDate

            if (becomeDate.isNullOrEmpty()) {
                dismissAllowingStateLoss()
                return
            }

            binding.licenceInspectTimeView?.setTitleAndDate(
                subTitle,
                DateUtils2.getYearOf(becomeDate),
                DateUtils2.getMonthOf(becomeDate),
                DateUtils2.getDayOfMonth(becomeDate)
            )

        } else {
            binding.licenceInspectTimeView?.setTitle(subTitle)
        }

        binding.tvTitle?.text = title

        binding.licenceInspectTimeView?.setDateSelectedListener { selectedYear, selectedMonth, selectedDay ->
            year = selectedYear
            month = selectedMonth
            day = selectedDay
        }

        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // cannot run the handler twice.
        binding.flClose.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { handleCancelClick(it) }
        binding.btnConfirm.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { handleConfirmClick(it) }
    }

    private fun handleCancelClick(unit: Any) {
        dismissAllowingStateLoss()
    }

    private fun handleConfirmClick(unit: Any) {
        TagLogger.logTagMapDebug(
            "select driving inspect", mapOf(
                "year" to year,
                "month" to month,
                "day" to day,
            )
        )
        // Pads day and month to two digits, so month 3 and day 15 become "03" and "15". The year
        // is passed without padding.
        val dayString = if (day > 9) "$day" else "0$day"
        val monthString = if (month > 9) "$month" else "0$month"
        listener?.onInputConfirmed("$year", monthString, dayString)
        // The listener gets the date before the dialog is dismissed.
        dismissAllowingStateLoss()
    }

    companion object Launcher {
        private val TAG = DialogLinenceTime::class.java.simpleName
        const val KEY_TITLE = "TYPE_LINENCE_TITLE"
        const val KEY_SUBTITLE = "TYPE_LINENCE_SUBTITLE"
        const val KEY_LICENCE_DATA = "licence_data"
        const val KEY_IS_UPDATE = "is_update"

        fun getTag(): String {
            return TAG
        }

        fun show(
            fm: FragmentManager,
            title: String,
            subTitle: String,
            data: String,
            isUpdate: Boolean,
            listener: TripleStringListener?
        ) {
            val dialog = DialogLinenceTime()
            dialog.listener = listener

            // The values go into the arguments rather than fields, and initViews() reads them from
            // there.
            val bundle = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_SUBTITLE, subTitle)
                putString(KEY_LICENCE_DATA, data)
                putBoolean(KEY_IS_UPDATE, isUpdate)
            }
            dialog.arguments = bundle

            dialog.showSafely(fm, "DialogDriverLicence")
        }
    }
}
