/*
 * Shows a full-screen appeal dialog where the user types a reason and then cancels or confirms,
 * and the result goes back through a TextInputListener. The factory stores a behavior code in the
 * fragment arguments and keeps the listener as a plain field. onViewCreated reads that code to
 * choose the input hint and wires both buttons. Each button tells the listener first and then
 * dismisses the dialog.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import app.listener.TextInputListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogComplainBinding

class ComplainDialog : DialogFragment() {

    private lateinit var binding: DialogComplainBinding
    private var listener: TextInputListener? = null

    companion object {
        const val ARG_DANGEROUS_BEHAVIOR = "dangerous_behavior"
        val TAG: String = ComplainDialog::class.java.simpleName

        /**
         * A null code is stored as -1, so the arguments always hold an Int. The listener is not
         * put in the bundle; it lives only in the field of this instance.
         */
        fun newInstance(integer: Int?, listener: TextInputListener?): ComplainDialog {
            val dialog = ComplainDialog()
            val args = Bundle()
            args.putInt(ARG_DANGEROUS_BEHAVIOR, integer ?: -1)
            dialog.arguments = args  // 使用 arguments 传递参数
            dialog.listener = listener
            return dialog
        }

    }

    private fun onCancelClicked(view: View) {
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        // The current input is read at the moment confirm is tapped, and the dialog is then
        // dismissed without waiting for saved state.
        listener?.onTextConfirmed(binding.tvMessageContent?.text.toString())
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window to fill the screen, on top of the frameless style applied in
        // onCreate.
        dialog?.window?.setLayout(
            MATCH_PARENT, MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, or STYLE_NO_FRAME with the
        // BaseDialog theme would not take effect.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogComplainBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 使用 getArguments() 获取传递的参数
        val dangerousBehavior = arguments?.getInt(ARG_DANGEROUS_BEHAVIOR, -1)
        if (dangerousBehavior != null && dangerousBehavior == 5) {
            binding.tvMessageContent?.hint = "请填写您看见的限速标识或申诉理由，我们会尽快复核。"
        } else {
            binding.tvMessageContent?.hint = "请填写您的申诉理由，我们会尽快复核。"
        }
        binding.btnCancel?.setOnClickListener {
            onCancelClicked(it)
        }
        binding.btnConfirm?.setOnClickListener {
            onConfirmClicked(it)
        }
    }


}
