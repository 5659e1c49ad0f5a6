/*
 * Shows a full-screen, centred notice that a monthly report was sent to the user's stored email.
 * Launcher.show puts the month in the argument bundle under reportMonthKey, and onViewCreated
 * reads it back to fill the texts; tapping the confirm view dismisses the dialog.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogSendReportBinding
import app.driving.prefs.DrivingPreferences

class ReportDialog : BaseDialogFragment() {

    private lateinit var binding: DialogSendReportBinding

    /**
     * Runs after the dialog exists, so its window can be sized to fill the screen on both axes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for STYLE_NO_FRAME and the theme to
        // apply.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Kept in a lateinit field, so any use before onCreateView would throw.
        binding = DialogSendReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments this block is skipped, and the texts keep whatever the layout gives
        // them; getInt yields 0 if the key is missing.
        arguments?.let { bundle ->
            val month = bundle.getInt(reportMonthKey)
            binding.reportEmail?.text = DrivingPreferences.userEmail
            binding.reportContent?.text = "您的 ${month}月 报告已经发送到："
            binding.reportTitle?.text = "发送月度报告"
        }
        binding.reportConfirm?.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        // Allowing state loss keeps a tap that lands after the host saved its state from throwing.
        dismissAllowingStateLoss()
    }

    companion object Launcher {
        const val reportMonthKey = "report_month"

        val TAG: String = ReportDialog::class.java.simpleName

        fun show(fm: FragmentManager, reportMonth: Int) {
            val dialog = ReportDialog()
            // The month goes into the bundle rather than a field, so it is restored if the
            // fragment is recreated.
            dialog.arguments = Bundle().apply { putInt(reportMonthKey, reportMonth) }
            dialog.showSafely(fm, "ReportDialog")
        }
    }
}
