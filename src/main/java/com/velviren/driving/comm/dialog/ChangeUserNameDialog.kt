/*
 * Shows a full-screen dialog with a text field and suspends the caller until the user leaves it.
 * showAwait stores the coroutine's continuation and then shows the fragment, and onViewCreated
 * wires the confirm and close views to onClick. Confirm resumes the caller with the field's text.
 * Close, back press or an outside tap instead cancel the continuation, so showAwait throws
 * CancellationException. Both click exits run through dismissAllowingStateLoss, which first
 * removes the dialog from a DialogHost activity.
 */
package com.velviren.driving.comm.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.velviren.core.base.BaseDialogFragment
import com.velviren.core.base.DialogHost
import com.velviren.driving.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeUserNameDialog : BaseDialogFragment(), View.OnClickListener {
    private var contentEt: EditText? = null
    private var closeBtn: ImageView? = null
    private var confirmTv: TextView? = null
    private var text: CharSequence? = null
    /**
     * Set by showAwait before the fragment is shown, so later clicks or cancels find it; if the
     * dialog is shown some other way it stays null and those calls do nothing.
     */
    private var continuation: CancellableContinuation<String>? = null

    suspend fun showAwait(manager: FragmentManager, tag: String = "TradePwdDialog"): String {
        // Cancellable: if the calling coroutine is cancelled while the dialog is open, showAwait
        // throws, but nothing here closes the dialog itself.
        return suspendCancellableCoroutine { cc ->
            continuation = cc
            this.text = text
            show(manager, tag)
        }
    }

    companion object {
        /**
         * Creates a fresh instance for each call, so each wait has its own continuation.
         */
        suspend fun showAwait(manager: FragmentManager, tag: String = "TradePwdDialog"): String {
            return ChangeUserNameDialog().showAwait(manager, tag)
        }
    }

    /**
     * If the host activity implements DialogHost, this dialog is removed from it before the
     * fragment is dismissed. requireActivity() throws when the fragment is detached.
     */
    override fun dismiss() {
        val activity = requireActivity()
        if (activity is DialogHost) {
            activity.removeDialog(this)
        }
        super.dismiss()
    }

    /**
     * The click handlers end through this path, so the DialogHost removal also happens on confirm
     * and close.
     */
    override fun dismissAllowingStateLoss() {
        val activity = requireActivity()
        if (activity is DialogHost) {
            activity.removeDialog(this)
        }
        super.dismissAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        // Both flags are true, so a back press or an outside tap reaches onCancel and cancels the
        // waiting caller.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        continuation?.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_query -> {
                // An empty field yields an empty string, which is still passed back as a normal
                // result rather than a cancel.
                val content = contentEt?.text.toString()
               continuation?.resume(content)
                dismissAllowingStateLoss()
            }
            R.id.tv_close -> {
                continuation?.cancel()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentEt = view.findViewById(R.id.et_content)
        closeBtn = view.findViewById(R.id.tv_close)
        confirmTv = view.findViewById(R.id.tv_query)
        confirmTv?.setOnClickListener(this)
        closeBtn?.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_change_user_name, container, false)
    }
}
