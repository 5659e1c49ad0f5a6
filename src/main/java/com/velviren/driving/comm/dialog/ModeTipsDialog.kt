/*
 * Shows a full-screen, centered confirmation dialog whose title and content come from arguments,
 * and whose button labels depend on the mode and click flags. newInstance packs those values into
 * arguments and keeps the DecisionListener in a field. While the view exists, the dialog
 * subscribes to the RxNPBusUtils string bus and closes itself when a dismiss message arrives. That
 * subscription is registered with addTo(this), and onDestroy calls RxNPBusUtils.unregister(this).
 * In mode 2, confirming stamps DrivingPreferences.clickChangeModeTime and posts "1" on the bus
 * before calling the listener. Close dismisses without calling the listener.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogModeMessageBinding
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.driving.prefs.DrivingPreferences
import analytics.TagLogger
import app.listener.DecisionListener

class ModeTipsDialog : DialogFragment() {

    companion object {
        val TAG = ModeTipsDialog::class.java.simpleName

        const val KEY_TITLE = "MESSAGE_TITLE"
        const val KEY_CONTENT = "MESSAGE_CONTENT"
        const val KEY_MODE = "MESSAGE_MODE"
        const val KEY_CLICK = "MESSAGE_CLICK"

        /**
         * 工厂
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            mode: Int? = null,
            click: Boolean = false,
            listener: DecisionListener? = null,
        ): ModeTipsDialog {
            val fragment = ModeTipsDialog()
            fragment.listener = listener
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putString(KEY_CONTENT, content)
            args.putBoolean(KEY_CLICK, click)
            // A null mode is stored as 1, which matches the fallback in onViewCreated.
            args.putInt(KEY_MODE, mode ?: 1)
            fragment.arguments = args
            return fragment
        }
    }

    private var listener: DecisionListener? = null
    private lateinit var binding: DialogModeMessageBinding
    /**
     * Replaced from arguments in onViewCreated and read later by onConfirmClick to decide whether
     * to record the switch time.
     */
    private var mode = 1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // On a Dialog, setCanceledOnTouchOutside(true) also turns cancelable on, so the
        // setCancelable(false) that follows decides the result: both the back key and outside taps
        // are ignored.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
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
        binding = DialogModeMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMessageTitle.text = arguments?.getString(KEY_TITLE)

        binding.tvMessageContent.text = arguments?.getString(KEY_CONTENT)

        RxNPBusUtils
            .rxBus
            .ofType(String::class.java)
            .subscribe {
                // Only this exact string closes the dialog. Other strings on the bus, including
                // the "1" posted by onConfirmClick, are ignored here.
                if (it == "DISSMISS_DIALOG") {
                    dismissAllowingStateLoss()
                }
            }.addTo(this)

        // getInt returns 0 when arguments exist but lack the key. The elvis applies only when
        // arguments is null, for example on an instance built without newInstance, giving 1.
        mode = arguments?.getInt(KEY_MODE) ?: 1

        val click = arguments?.getBoolean(KEY_CLICK, false) ?: false

        // Mode 2 is the off-work mode
        if (mode == 2) {
            // When click is true, mode 2 gets the generic labels, so onCancelClick's label check
            // fails and keepOffWorkMode stays untouched.
            if (!click) {
                binding.btnCancel.text = "保持下班模式"
                binding.btnConfirm.text = "切换为上班模式"
            } else {
                binding.btnCancel.text = "取消"
                binding.btnConfirm.text = "确定"
            }
        } else {
            binding.btnCancel.text = "取消"
            binding.btnConfirm.text = "确定"
        }

        binding.btnCancel.setOnClickListener { onCancelClick(it) }

        binding.icClose.setOnClickListener { onCloseClick(it) }

        binding.btnConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        // The decision rests on the label text set in onViewCreated. Changing that string there
        // without changing it here skips the MainManager.keepOffWorkMode assignment.
        if (binding.btnCancel.text == "保持下班模式") {
            MainManager.keepOffWorkMode = true
        }
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        if (mode == 2) {
            // The preference and the bus post happen before listener.onConfirm, so the listener
            // already sees the new timestamp.
            DrivingPreferences.clickChangeModeTime = DateUtils2.getCurrentDate()
            RxNPBusUtils.post("1")
        }
        listener?.onConfirm()
        // Logged after the listener runs, so the recorded drivingMode includes any change the
        // listener made.
        TagLogger.logTagMapDebug("模式弹窗", mapOf("mode" to DrivingPreferences.drivingMode))

        dismissAllowingStateLoss()
    }

    /**
     * Unlike cancel, closing calls neither listener method and never touches keepOffWorkMode.
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }
}
