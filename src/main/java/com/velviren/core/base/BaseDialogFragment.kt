/*
 * Base dialog fragment with a frameless style, a show that commits allowing state loss, and a
 * lazily built progress dialog that onDetach closes. Both dismissal paths first remove the
 * fragment from the host activity's registry when that activity is a DialogHost.
 */
package com.velviren.core.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velviren.core.R
import com.velviren.core.widget.LoadingDialog
import java.util.UUID

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Created on first access, so requireContext() in the factory runs only once the fragment is
     * attached.
     */
    private val progressDialogLazy: Lazy<BaseProgressDialog> = lazy { createProgressDialog() }

    open fun createProgressDialog(): BaseProgressDialog =
        LoadingDialog(requireContext(), R.style.Theme_ProgressDialog)

    private val progressDialog: BaseProgressDialog
        get() = progressDialogLazy.value

    /**
     * 关闭进度条弹窗
     */
    fun dismissProgressDialog() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    fun showProgressDialog(msg: String = "加载中...", cancelable: Boolean = true) {
        if (context == null) {
            return
        }
        progressDialog.apply {
            setCanceledOnTouchOutside(cancelable)
            setCancelable(cancelable)
            setMessage(msg)
            // Options and message were already applied, so a call while visible just updates them;
            // this return leaves showProgressDialog itself.
            if (isShowing) {
                return
            }
            if (activity != null && activity?.isFinishing == false) {
                show()
            }
        }
    }

    /**
     * If the hosting activity implements DialogHost, the dialog leaves its registry before the
     * base dismissal. requireActivity() throws once the fragment is detached.
     */
    override fun dismiss() {
        (requireActivity() as? DialogHost)?.removeDialog(this)
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        (requireActivity() as? DialogHost)?.removeDialog(this)
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onDetach() {
        dismissProgressDialog()
        super.onDetach()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        // Committing allowing state loss avoids an exception after the host saved its state,
        // though the add may then be lost.
        transaction.commitAllowingStateLoss()
    }

    var uuid: String = UUID.randomUUID().toString()

}
