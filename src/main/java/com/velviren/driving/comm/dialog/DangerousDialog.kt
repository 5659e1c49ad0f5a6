/*
 * Displays a full-screen warning dialog with optional title, content and tips text and one confirm
 * button that notifies a ConfirmListener. The companion show puts the texts and the listener into
 * the fields of a new instance and shows it with showSafely under the tag MessageDialog rather
 * than TAG. onViewCreated copies the texts into the bound views. Confirming calls the listener and
 * dismisses the dialog, and onDestroy drops the listener reference.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.FragmentManager
import app.listener.ConfirmListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogDangerousBinding

class DangerousDialog : BaseDialogFragment() {
    private var listener: ConfirmListener? = null
    private var title: String? = null
    private var content: String? = null
    private var tips: String? = null
    private lateinit var binding: DialogDangerousBinding

    companion object {
        val TAG: String = DangerousDialog::class.java.simpleName

        /**
         * Every parameter defaults to null, and a null text leaves the matching view empty.
         */
        fun show(
            fm: FragmentManager, title: String? = null, content: String? = null, tips: String? = null,listener: ConfirmListener? = null
        ) {
            val dialog = DangerousDialog()
            dialog.listener = listener
            dialog.title = title
            dialog.content = content
            dialog.tips = tips
            dialog.showSafely(fm,"MessageDialog")
        }
    }

    private fun onConfirmClicked(view: View) {
        listener?.onConfirm()
        dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            MATCH_PARENT, MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        // The dialog is checked once and then dereferenced with !! for the two cancel settings.
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogDangerousBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener here stops the fragment from holding on to the caller's object
        // after it is destroyed.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMessageTitle?.text = title
        binding.tvMessageContent?.text = content
        binding.tvMessageTips?.text = tips

        binding.btnConfirm?.setOnClickListener{
            onConfirmClicked(it)
        }
    }
}
