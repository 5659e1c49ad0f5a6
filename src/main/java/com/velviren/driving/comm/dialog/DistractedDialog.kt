/*
 * Shows a full-screen distraction dialog where the user can close it, confirm, end driving, or
 * switch between broadcast and silent mode. The confirm and end-driving buttons call the
 * ActionConfirmListener passed to newInstance, then close the dialog. The silence row writes
 * DrivingPreferences.dangerousOpen, refreshes the icon and labels from MainManager.isSilent(), and
 * posts a SilenceBean on RxNPBusUtils. A String subscription on the same bus lets other code close
 * the dialog, and onDestroy passes this fragment to RxNPBusUtils.unregister.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogDistractedBinding
import com.velviren.driving.mvvm.bean.SilenceBean
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import app.listener.ActionConfirmListener
import app.driving.prefs.DrivingPreferences

//分心弹窗
class DistractedDialog : BaseDialogFragment() {

    private lateinit var binding: DialogDistractedBinding
    /**
     * Set only through newInstance. When it is null, confirm and end-driving still dismiss the
     * dialog, just without a callback.
     */
    private var listener: ActionConfirmListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is built. STYLE_NO_FRAME leaves
        // the framing to R.style.BaseDialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDistractedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
       RxNPBusUtils.unregister(this)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered against this fragment with addTo, the same key later passed to
        // RxNPBusUtils.unregister in onDestroy. Both known strings close the dialog, and any other
        // String is ignored.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "DISSMISS_DIALOG" -> dismissAllowingStateLoss()
                "END_DRIVING_ACTION" -> dismissAllowingStateLoss()
            }
        }.addTo(this)
        binding.btnCancel?.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnConfirm?.setOnClickListener {
            onConfirmClick(it)
        }
        binding.btnEndDriving?.setOnClickListener {
            onEndDrivingClick(it)
        }
        binding.clSilence?.setOnClickListener {
            onSilenceClick(it)
        }
        // The switch starts checked exactly when MainManager.isSilent() is false. updateSilence then
        // reads the same value for the icon and labels.
        binding.swSilence?.isChecked = !MainManager.isSilent()
        updateSilence()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Comes after setCanceledOnTouchOutside(true), which itself turns cancelable on. In this
        // order the Dialog ends up non-cancelable, and a platform Dialog only cancels on an
        // outside touch while it is cancelable.
        dialog?.setCancelable(false)
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    private fun onEndDrivingClick(view: View) {
        listener?.onAction()
        dismissAllowingStateLoss()
    }

    private fun onSilenceClick(view: View) {
        // Flips the switch by hand and treats a missing switch as unchecked. Example: a switch
        // that was checked becomes unchecked, which stores dangerousOpen 0 and posts
        // SilenceBean(true) below.
        binding.swSilence?.isChecked = !(binding.swSilence?.isChecked ?: false)
        if (binding.swSilence.isChecked) {
            DrivingPreferences.dangerousOpen = 1
        } else {
            DrivingPreferences.dangerousOpen = 0
        }
        // Labels follow MainManager.isSilent(), not the switch, so they change here only if that value
        // reflects the new dangerousOpen.
        updateSilence()
        RxNPBusUtils.post(SilenceBean(DrivingPreferences.dangerousOpen == 0))
    }

    private fun updateSilence() {
        val silence = MainManager.isSilent() //是否静音
        if (silence) {
            binding.ivSilence?.setImageResource(R.mipmap.ic_no_voice)
            binding.tvMessageStatus?.text="当前处于：静音模式"
            binding.btnSilence?.text="行程为静音状态"
        } else {
            binding.ivSilence?.setImageResource(R.mipmap.ic_voice)
            binding.tvMessageStatus?.text="当前处于：播报模式"
            binding.btnSilence?.text="行程为播报状态"


        }
    }
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        private val TAG = DistractedDialog::class.java.simpleName
        /**
         * Returns the simple class name, for use as the fragment tag.
         */
        fun getDialogTag(): String {
            return TAG
        }
        fun newInstance(listener: ActionConfirmListener?): DistractedDialog {
            val fragment = DistractedDialog()
            fragment.listener = listener
            return fragment
        }
    }
}
