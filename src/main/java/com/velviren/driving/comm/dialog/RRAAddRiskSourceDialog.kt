/*
 * A centred form with three fields. newInstance keeps the listener on the instance, and
 * onViewCreated wires close to dismiss and next to a check of the fields. The fields are checked
 * in the order source, result, measure. Only the first empty one is reported by toast, and the
 * dialog stays open; when all three have text, the dialog closes after the listener gets them.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRraAddRiskSourceBinding

/**
 * Asks for a custom risk source: what it is, its possible result and the measure against it; all
 * three are required and go to the listener trimmed.
 */
class RRAAddRiskSourceDialog : BaseDialogFragment() {

    private lateinit var binding: DialogRraAddRiskSourceBinding
    private var listener: ((String, String, String) -> Unit)? = null

    /**
     * The companion object is named factory, so Kotlin can call
     * RRAAddRiskSourceDialog.newInstance, while Java calls
     * RRAAddRiskSourceDialog.factory.newInstance.
     */
    companion object factory {
        fun newInstance(listener: (riskSourceContent: String, riskResult: String, riskMethod: String) -> Unit): RRAAddRiskSourceDialog {
            val dialog = RRAAddRiskSourceDialog()
            dialog.listener = listener
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog's window exists: full width, wrapped height, centred on
        // the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRraAddRiskSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.flClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnNext.setOnClickListener {
            val content = binding.etSourceContent.text.toString().trim()
            val result = binding.etResultContent.text.toString().trim()
            val method = binding.etMethodContent.text.toString().trim()
            // The first true branch wins. If both the source and the measure are empty, only the
            // source message is shown.
            val missing = when {
                TextUtils.isEmpty(content) -> "请输入风险源"
                TextUtils.isEmpty(result) -> "请输入可能导致的后果"
                TextUtils.isEmpty(method) -> "请输入管控措施"
                else -> null
            }
            if (missing != null) {
                ToastUtils.showToast(requireContext(), missing)
                return@setOnClickListener
            }
            // The arguments follow the lambda's parameter order: source content, possible result,
            // control measure.
            listener?.invoke(content, result, method)
            dismissAllowingStateLoss()
        }
    }
}
