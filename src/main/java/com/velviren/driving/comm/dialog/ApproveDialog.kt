/*
 * Full-screen text input dialog whose title, hint and TextInputListener are set only through
 * newInstance. onViewCreated copies the title and hint into the layout and wires the two buttons.
 * Cancel reports onCancel, and confirm reports the typed text through onTextConfirmed; both then
 * dismiss with state loss allowed.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.listener.TextInputListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogComplainBinding

class ApproveDialog : DialogFragment() {

    private lateinit var binding: DialogComplainBinding

    /**
     * Nullable: without a listener, both buttons just dismiss.
     */
    private var listener: TextInputListener? = null

    private var hint: String? = null

    private var title: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // The back key does not cancel this dialog, so the buttons are the intended exits.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the context's inflater rather than the one passed in; the root is not
        // attached to the container.
        binding = DialogComplainBinding.inflate(LayoutInflater.from(context), container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvMessageContent?.hint = hint
        binding.tvMessageTitle?.text = title
        binding.btnCancel?.setOnClickListener(::onCancelClick)
        binding.btnConfirm?.setOnClickListener(::onConfirmClick)

    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // Reads the field only when a listener exists, and the dialog dismisses either way.
        listener?.let {
            val text = binding.tvMessageContent?.text.toString()
            it.onTextConfirmed(text)
        }
        dismissAllowingStateLoss()
    }

    companion object {

        fun newInstance(
            title: String?,
            hint: String?,
            listener: TextInputListener?,
        ): ApproveDialog = ApproveDialog().also {
            it.title = title
            it.hint = hint
            it.listener = listener
        }

        val LOG_TAG: String = ApproveDialog::class.java.simpleName
    }
}
