/*
 * Shows a full-screen confirm dialog whose title and message travel in the fragment arguments and
 * whose outcome goes to an optional DecisionListener. newInstance fills the arguments and the
 * listener, and onViewCreated copies the two strings into the binding and wires cancel, close and
 * confirm. Cancel and close both report onCancel, confirm reports onConfirm, and each button then
 * dismisses.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.listener.DecisionListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogModeMessageBinding

class CommonConfirmDialog : DialogFragment() {
    companion object {
        const val TITLE_KEY = "MESSAGE_TITLE"
        const val CONTENT_KEY = "MESSAGE_CONTENT"

        private val TAG = CommonConfirmDialog::class.java.simpleName

        fun readTag () = TAG

        /**
         * Title and content go into the Bundle, which the framework restores on recreation, but
         * the listener is only a field, so a recreated instance has none and its buttons just
         * dismiss. A null title or content leaves that text view empty.
         */
        fun newInstance(
            title: String? = null,
            content: String? = null,
            listener: DecisionListener? = null
        ): CommonConfirmDialog {
            val dialog = CommonConfirmDialog()
            dialog.listener = listener
            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putString(CONTENT_KEY, content)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: DecisionListener? = null
    private var binding : DialogModeMessageBinding? = null

    private fun handleCancel(view: View) {
        //取消
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun handleClose(view: View) {
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun handleConfirm(view: View) {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // Back press does not cancel this dialog, so the listener hears only from the three
        // buttons.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style with the BaseDialog theme, set in onCreate so it is in place before the
        // dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogModeMessageBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvMessageTitle?.text = arguments?.getString(TITLE_KEY)
        binding?.tvMessageContent?.text = arguments?.getString(CONTENT_KEY)
        binding?.btnCancel?.setOnClickListener { handleCancel(it) }
        binding?.icClose?.setOnClickListener { handleClose(it) }
        binding?.btnConfirm?.setOnClickListener { handleConfirm(it) }
    }
}
