/*
 * Shows a bottom sheet with three recording choices and reports the chosen one to an IntListener
 * as an integer code. The companion show puts mode, start time and end time into arguments and
 * keeps the listener in a field. Clicks on each choice are throttled and routed to onTypeSelected,
 * which notifies the listener and then dismisses. The codes are 0 for tvRecord, 1 for
 * tvRecordInPeriod and 2 for tvNoRecord. Close dismisses without notifying the listener.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogSelectedcTypeBinding
import java.util.concurrent.TimeUnit
import app.listener.IntListener

class ModeTypeSelectedDialog : BaseDialogFragment() {

    private var listener: IntListener? = null

    companion object {

        val TAG = ModeTypeSelectedDialog::class.java.simpleName

        const val KEY_MODE_TYPE = "mode_type"
        const val KEY_START_TIME = "mode_start_time"
        const val KEY_END_TIME = "mode_end_time"

        fun show(
            fm: FragmentManager,
            mode: Int?,
            startTime: String?,
            endTime: String?,
            listener: IntListener?,
        ) {
            val dialog = ModeTypeSelectedDialog()
            dialog.listener = listener
            val args = Bundle()
            // A null mode is stored as 0.
            args.putInt(KEY_MODE_TYPE, mode ?: 0)
            args.putString(KEY_START_TIME, startTime)
            args.putString(KEY_END_TIME, endTime)
            dialog.arguments = args
            dialog.showSafely(fm, "DrivesTypeDialog")
        }
    }

    private lateinit var binding: DialogSelectedcTypeBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            // Runs after super so the window exists. The sheet spans the full width, is only as
            // tall as its content, and animates with main_menu_animStyle.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setWindowAnimations(R.style.main_menu_animStyle)
        }
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogSelectedcTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.flClose.setOnClickListener { onCloseClick(it) }

        // throttleFirst passes the first click and drops any others within the next second. For
        // example, taps at 0 ms and 400 ms deliver only the first, so the listener is not called
        // twice before dismissal.
        binding.tvRecord.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onRecordClick(it) }
        binding.tvNoRecord.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onNoRecordClick(it) }
        binding.tvRecordInPeriod.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { onRecordInPeriodClick(it) }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * With a null listener the selection is dropped and the dialog still dismisses.
     */
    private fun onTypeSelected(type: Int) {
        listener?.onIntValue(type)
        dismissAllowingStateLoss()
    }

    /**
     * The codes do not follow the order of the views: tvRecord sends 0.
     */
    private fun onRecordClick(unit: Any) {
        onTypeSelected(0)
    }

    /**
     * tvNoRecord sends 2.
     */
    private fun onNoRecordClick(unit: Any) {
        onTypeSelected(2)
    }

    /**
     * tvRecordInPeriod sends 1.
     */
    private fun onRecordInPeriodClick(unit: Any) {
        onTypeSelected(1)
    }
}
