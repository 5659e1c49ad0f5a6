/*
 * Shows a centred dialog with two options and a cancel button, suspending the caller until one is
 * chosen and returning 0 for option_1 or 1 for option_2. showAndAwait shows the fragment and
 * stores the continuation and a setup callback. onViewCreated passes the three text views to that
 * callback once, then drops it. Option clicks resume the continuation, clear it and dismiss.
 * Cancel, or any other dismiss, goes through clearContinuation, which cancels a pending
 * continuation so the awaiting coroutine ends with a CancellationException.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.velviren.core.base.BaseDialogFragment
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.velviren.driving.R

class TwoOptionDialog: BaseDialogFragment(), View.OnClickListener {
    companion object {
        /**
         * Creates a new dialog on every call and forwards its own default tag, which differs from
         * the member function's default.
         */
        suspend fun showAndAwait(
            fragmentManager: FragmentManager,
            tag: String = "CommonDialog",
            callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit,
        ): Int = TwoOptionDialog().showAndAwait(fragmentManager, callback, tag)
    }

    private var option1Button: AppCompatTextView? = null
    private var option2Button: AppCompatTextView? = null
    private var cancelButton: AppCompatTextView? = null
    private var continuation: CancellableContinuation<Int>? = null
    private var callback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? = null

    /**
     * Cancels the continuation only if it has not completed yet, then drops the reference, so
     * calling this after a resume has no effect.
     */
    private fun clearContinuation() {
        continuation?.also { it.apply { if (this.isCompleted.not())this.cancel() } }
        continuation?.apply { if (this.isCompleted.not())this.cancel() }
        continuation = null
    }

    suspend fun showAndAwait(
        fragmentManager: FragmentManager,
        callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit,
        tag: String = "TwoOptionDialog",
    ) = suspendCancellableCoroutine<Int> { lifecycleContinuation ->
        this@TwoOptionDialog.show(fragmentManager, tag)
        // show commits its transaction asynchronously, so these assignments finish before
        // onViewCreated reads callback.
        continuation = lifecycleContinuation
        this@TwoOptionDialog.callback = callback
    }

    /**
     * Both dismiss overrides clear the continuation after dismissing, so closing the dialog
     * without an option click cancels the awaiting caller.
     */
    override fun dismiss() {
        super.dismiss()
        this.clearContinuation()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        this.clearContinuation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) //设置弹窗的大小
        dialog?.window?.setGravity(Gravity.CENTER) //弹窗位于屏幕中心
        dialog?.setCanceledOnTouchOutside(true) // 设置点击弹框外部取消弹框
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cancel -> {
                dismissAllowingStateLoss()
            }
            R.id.option_1 -> {
                // Nulling the continuation right after resuming leaves nothing for the following
                // dismiss to cancel.
                continuation?.resume(0)
                continuation = null
                dismissAllowingStateLoss()
            }
            R.id.option_2 -> {
                continuation?.resume(1)
                continuation = null
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_two_options_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelButton = view.findViewById(R.id.cancel)
        option1Button = view.findViewById(R.id.option_1)
        option2Button = view.findViewById(R.id.option_2)
        cancelButton?.setOnClickListener(this)
        option1Button?.setOnClickListener(this)
        option2Button?.setOnClickListener(this)
        // The !! operators require the layout to contain all three ids. Because callback is nulled
        // after one use, a recreated view is not passed to it again.
        callback?.invoke(option1Button!!, option2Button!!, cancelButton!!)
        callback = null
    }
}
