/*
 * Full-screen confirmation dialog that shows a title and reports the user's choice to a
 * DecisionListener. newInstance puts the title in the arguments bundle and keeps the listener in a
 * field. onViewCreated reads the title and wires both buttons, and each button calls its listener
 * method before dismissing.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRraDeleteBinding
import app.listener.DecisionListener

class RRADeleteDialog : DialogFragment() {

    private lateinit var binding: DialogRraDeleteBinding

    /**
     * Held only in this field and never read from the arguments. With no listener, either button
     * just dismisses.
     */
    private var listener: DecisionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 2.对话框无标题
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 4.对话框满屏
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        // setCancelable(false) runs after this, and a dialog cancels on an outside touch only
        // while it is cancelable, so the two buttons remain the way to close it.
        dialog?.setCanceledOnTouchOutside(true)
        // 7.对话框不能关闭
        dialog?.setCancelable(false)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRraDeleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads this dialog's title from its arguments, which a dialog the system recreates keeps.
        binding.tvMessageTitle.setText(arguments?.getString(TITLE_KEY))
        // dialog事件在dialog片段中实现
        binding.btnCancel?.setOnClickListener {
            onCancelClicked(it)
        }
        binding.btnConfirm?.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        // The listener runs before the dismiss. dismissAllowingStateLoss still dismisses after the
        // host has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun onCancelClicked(view: View) {
        listener?.onCancel()
        dismissAllowingStateLoss()
    }

    companion object {
        val TAG = RRADeleteDialog::class.java.simpleName
        const val TITLE_KEY = "MESSAGE_TITLE"
        const val CONTENT_KEY = "MESSAGE_CONTENT"

        /**
         * A null title is stored as null, getString returns null, and the TextView then shows
         * empty text, which looks the same as the default "".
         */
        fun newInstance(title: String? = "", listener: DecisionListener? = null): RRADeleteDialog {
            val dialog = RRADeleteDialog()
            dialog.listener = listener
            dialog.arguments = bundleOf(TITLE_KEY to title)
            return dialog
        }

    }
}
