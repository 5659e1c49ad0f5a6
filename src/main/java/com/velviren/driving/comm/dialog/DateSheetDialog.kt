/*
 * Shows a bottom-sheet picker for a date and time to the minute, and can put a yes/no choice ahead
 * of it. The companion factories store a title, an optional preset time, the mode and exactly one
 * callback in fields. onViewCreated then sets which views are visible, the picker's default and
 * range, and the listeners. Picker changes rewrite selectedTime and the radio group writes
 * optionSelected. Confirm reads both, passes them to whichever callback is set, then dismisses.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.hutool.core.date.DateUtil
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity
import com.velviren.core.ext.setGone
import com.velviren.core.ext.setVisible
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogDateOptionBinding
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

/**
 * 日历弹窗
 */

class DateSheetDialog : BaseDialogFragment() {
    private lateinit var viewBinding: DialogDateOptionBinding

    /**
     * Stays null until a radio button is checked, so a pair callback confirmed without a choice
     * receives null.
     */
    private var optionSelected: Boolean? = null

    //event listeners
    private var stringListener: ((String) -> Unit)? = null
    private var pairListener: ((String, Boolean?) -> Unit)? = null
    /**
     * Holds "yyyy-MM-dd HH:mm" text once onViewCreated has run. It is seeded from the default and
     * replaced on every picker change.
     */
    private var selectedTime: String = ""
    private var title: String? = null
    /**
     * Expected in the "yyyy-MM-dd HH:mm" pattern; null or empty makes the picker open at the
     * current moment.
     */
    private var currentTime: String? = null
    /**
     * When true the picker starts hidden and is revealed only by checking rb_no.
     */
    private var withOption = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        // Stretches the sheet to full screen width, pinned to the bottom by the gravity set above.
        dialog?.window?.apply {
            with(attributes) {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Assigning attributes back is what makes the window apply the changed width and
                // height.
                attributes = this
            }
        }
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogDateOptionBinding.inflate(LayoutInflater.from(context), container, false)
        return viewBinding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Settings and listeners are not kept across recreation; close rather than show a dialog whose confirm does nothing.
        if (stringListener == null && pairListener == null) {
            dismissAllowingStateLoss()
            return
        }

        // Option mode shows llDate and hides the picker. Otherwise llDate is hidden and the picker
        // shows at once.
        if (withOption) {
            viewBinding.llDate.setVisible()
            setGone(viewBinding.optionView)
        } else {
            setGone(viewBinding.llDate)
            viewBinding.optionView.setVisible()
        }

        viewBinding.tvDesc.text = title

        DatimeEntity().apply {
            date = DateEntity.target(DateEntity.today().year - 1, DateEntity.today().month, DateEntity.today().day)
        }

        val defaultDatime = DatimeEntity.now()
        if (TextUtils.isEmpty(currentTime)) {
            viewBinding.optionView.setDefaultValue(defaultDatime)
        } else {
            // The same string is parsed twice, once to fill the date fields and once for the time
            // fields, using the same single pattern.
            defaultDatime.date = DateEntity.target(DateUtil.parse(currentTime, *arrayOf("yyyy-MM-dd HH:mm")))
            defaultDatime.time = TimeEntity.target(DateUtil.parse(currentTime, *arrayOf("yyyy-MM-dd HH:mm")))
            viewBinding.optionView.setDefaultValue(defaultDatime)
        }
        val endDatime = DatimeEntity.yearOnFuture(30)
        // The range runs from 30 years before to 30 years after now. The default passed with it is
        // the initial wheel position.
        viewBinding.optionView.setRange(DatimeEntity.yearOnFuture(-30), endDatime, defaultDatime)

        val year = defaultDatime.date.year
        val month = String.format("%02d", defaultDatime.date.month)
        val day = String.format("%02d", defaultDatime.date.day)
        val hour = String.format("%02d", defaultDatime.time.hour)
        val minute = String.format("%02d", defaultDatime.time.minute)
        // Zero-padding keeps the fields fixed width, e.g. month 3, day 7, hour 9, minute 5 give
        // "03", "07", "09", "05". The year is used as is. Without this line, confirming without
        // moving a wheel would send an empty string.
        selectedTime = "$year-$month-$day $hour:$minute"

        // The seconds value is dropped, so the result has minute precision like the seed above.
        viewBinding.optionView.setOnDatimeSelectedListener { selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute, second ->
            val monthText = String.format("%02d", selectedMonth)
            val dayText = String.format("%02d", selectedDay)
            val hourText = String.format("%02d", selectedHour)
            val minuteText = String.format("%02d", selectedMinute)
            selectedTime = "$selectedYear-$monthText-$dayText $hourText:$minuteText"
        }

        // Checking rb_yes hides the picker but leaves selectedTime as it was, so the "yes" case
        // still sends the last picked or default time.
        viewBinding.rvGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_yes -> {
                    optionSelected = true
                    setGone(viewBinding.optionView)
                }
                R.id.rb_no -> {
                    optionSelected = false
                    viewBinding.optionView.setVisible()
                }
                else -> {}
            }
        }

        // Throttled confirm clicks: at most one per second
        viewBinding.btnConfirm.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // Only the listener set by the chosen factory is non-null, so whichever one that
            // factory set is the one that fires.
            if (pairListener != null) {
                pairListener?.invoke(selectedTime, optionSelected)
            } else {
                stringListener?.invoke(selectedTime)
            }
            // Closes only after the callback has returned.
            dismissAllowingStateLoss()
        }

        // Closing this way never calls a callback.
        viewBinding.flClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * All settings live in plain fields, not arguments. A fragment the system recreates comes back
     * with no title, time, mode or listener, and closes at once.
     */
    companion object DateSheetDialogFactory {
        /**
         * Opens at the current moment and reports only the time string.
         */
        fun newInstance(
            title: String?,
            optionSelectedListener: (selectedInfo: String) -> Unit
        ): DateSheetDialog {
            return DateSheetDialog().apply {
                setTitle(title)
                setStringListener(optionSelectedListener)
            }
        }

        /**
         * Opens at currentTime, which must follow the pattern used in onViewCreated.
         */
        fun newInstanceWithTime(
            title: String?,
            currentTime: String,
            optionSelectedListener: (selectedInfo: String) -> Unit
        ): DateSheetDialog {
            return DateSheetDialog().apply {
                setTitle(title)
                setCurrentTime(currentTime)
                setStringListener(optionSelectedListener)
            }
        }

        /**
         * With withOption false the picker shows directly and the option argument stays null
         * unless a radio button is checked.
         */
        fun newInstanceWithOption(
            title: String?,
            withOption: Boolean,
            optionSelectedListener: (selectedInfo: String, option: Boolean?) -> Unit
        ): DateSheetDialog {
            return DateSheetDialog().apply {
                setTitle(title)
                setWithOption(withOption)
                setPairListener(optionSelectedListener)
            }
        }
    }

    /**
     * These setters are only called from the factories, before the fragment is shown.
     */
    private fun setTitle(title: String?) {
        this.title = title
    }

    private fun setStringListener(listener: ((selectedInfo: String) -> Unit)?) {
        this.stringListener = listener
    }

    private fun setPairListener(listener: ((selectedInfo: String, option: Boolean?) -> Unit)?) {
        this.pairListener = listener
    }

    private fun setWithOption(withOption: Boolean) {
        this.withOption = withOption
    }

    private fun setCurrentTime(currentTime: String) {
        this.currentTime = currentTime
    }
}
