/*
 * Shows a full-screen dialog and suspends the caller until a button is clicked, returning true for
 * tv_right and false for tv_left. showAwait stores the continuation and a setup callback, then
 * shows the fragment. Once the view exists, onViewCreated hands the title and right button to the
 * callback so the caller can set their text or look. The dialog is not cancelable, so only onClick
 * resumes the wait.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.velviren.core.base.BaseDialogFragment
import com.velviren.driving.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 *  简介:通用对话框
 */
class CommonDialogEmail : BaseDialogFragment(), View.OnClickListener {

    private var titleView: AppCompatTextView? = null
    private var rightButton: AppCompatTextView? = null
    private var continuation: Continuation<Boolean>? = null
    private var callback: ((AppCompatTextView, AppCompatTextView) -> Unit)? = null

    suspend fun showAwait(
        manager: FragmentManager,
        tag: String = "CommonDialog",
        callback: (AppCompatTextView, AppCompatTextView) -> Unit
    ): Boolean {
        // Not cancellable: cancelling the calling coroutine does not end this wait, which resumes
        // only from onClick.
        return suspendCoroutine { cc ->
            continuation = cc
            this.callback = callback
            show(manager, tag)
        }
    }

    companion object {
        suspend fun showAwait(
            manager: FragmentManager,
            tag: String = "CommonDialog",
            callback: (AppCompatTextView, AppCompatTextView) -> Unit
        ): Boolean {
            return CommonDialogEmail().showAwait(manager, tag, callback)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // Back press does not cancel, so the buttons are the only way the waiting caller gets a
        // result.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_left -> {
                continuation?.resume(false)
                // Cleared after resuming because a Continuation may be resumed only once; a second
                // click before the dismissal finishes then does nothing.
                continuation = null
                dismissAllowingStateLoss()
            }

            R.id.tv_right -> {
                continuation?.resume(true)
                continuation = null
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.tv_title)
        rightButton = view.findViewById(R.id.tv_right)

        rightButton?.setOnClickListener(this)
        // Runs the caller's setup once the views are found; the !! calls throw if the layout lacks
        // either id.
        callback?.invoke(titleView!!, rightButton!!)
        // Dropped so that a later onViewCreated on the same instance does not run the setup again.
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_email, container, false)
    }
}
