/*
 * Shows a full-screen, centered confirm dialog asking whether to switch the app to another
 * environment. show() stores the listener in a field and the environment type in the fragment
 * arguments, and the type picks the title text. Arguments survive recreation but the field does
 * not, so a recreated dialog still shows its title, and its buttons then only dismiss.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.listener.PlainConfirmListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogOutLoginBinding

class DebugDialog : DialogFragment() {
    private lateinit var viewBinding: DialogOutLoginBinding
    private var listener: PlainConfirmListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills the whole screen so the layout draws its own backdrop and centered card.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Back presses do not dismiss the dialog, which leaves the buttons as the way out.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DialogOutLoginBinding.inflate(LayoutInflater.from(context), container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kotlin's nullable String.equals gives false for null arguments, so a missing type falls
        // to the non-release title. Only the exact text "release" selects the first title.
        if (arguments?.getString(KEY_ENV_TYPE).equals("release")) {
            viewBinding.tvTitle?.text = "是否切换到正式环境。"
        } else {
            viewBinding.tvTitle?.text = "是否切换到测试环境环境。"
        }
        viewBinding.tvLeft?.text = "取消"
        viewBinding.tvRight?.text = "确定"
        viewBinding.tvLeft?.setOnClickListener {
            onCancelClicked(this, it)
        }
        viewBinding.tvRight?.setOnClickListener {
            onConfirmClicked(this, it)
        }
    }

    companion object DebugDialogFactory {
        private val TAG: String = DebugDialog::class.java.simpleName
        const val KEY_ENV_TYPE = "ENV_TYPE"

        fun show(fm: FragmentManager, type: String, listener: PlainConfirmListener?) {
            // The listener goes into a plain field while the type goes into arguments.
            DebugDialog().apply {
                setListener(listener)
                val bundle = Bundle()
                bundle.putString(KEY_ENV_TYPE, type)
                this.arguments = bundle
            }.show(fm, "NPCommentReportDialog")
        }

        fun getDebugTag(): String = TAG
    }

    private fun setListener(listener: PlainConfirmListener?) {
        this.listener = listener
    }

    /**
     * Both handlers notify the listener before dismissing. With no listener they just dismiss.
     */
    private fun onCancelClicked(dialog: DebugDialog, it: View) {
        dialog.listener?.onCancel()
        dialog.dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(dialog: DebugDialog, it: View) {
        dialog.listener?.onConfirm()
        dialog.dismissAllowingStateLoss()
    }
}
