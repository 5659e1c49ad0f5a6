/*
 * Shows a full-screen two-button dialog and suspends the caller until one is clicked: the right
 * button gives true, the left gives false. showAwait stores the continuation and a setup callback
 * before showing the fragment. onViewCreated then wires both buttons and passes the title and both
 * buttons to the callback, so the caller decides their text. As the dialog is not cancelable,
 * onClick is the only place the wait ends.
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
class CommonDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private var titleView: AppCompatTextView? = null
    private var leftButton: AppCompatTextView? = null
    private var rightButton: AppCompatTextView? = null
    private var continuation: Continuation<Boolean>? = null
    private var callback: ((AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit)? =
        null

    suspend fun showAwait(
        manager: FragmentManager,
        tag: String = "CommonDialog",
        callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit
    ): Boolean {
        // Plain suspendCoroutine, so cancelling the caller's coroutine leaves it waiting until a
        // button is clicked.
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
            callback: (AppCompatTextView, AppCompatTextView, AppCompatTextView) -> Unit
        ): Boolean {
            return CommonDialogFragment().showAwait(manager, tag, callback)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
        }
        dialog?.setCanceledOnTouchOutside(true)
        // Non-cancelable: a back press cannot close the dialog without a result reaching the
        // caller.
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_left -> {
                continuation?.resume(false)
                // A Continuation may be resumed only once, so the field is cleared; a fast second
                // click then finds null and skips resume.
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
        leftButton = view.findViewById(R.id.tv_left)
        rightButton = view.findViewById(R.id.tv_right)

        leftButton?.setOnClickListener(this)
        rightButton?.setOnClickListener(this)
        // Setup runs after both listeners are set and only if showAwait supplied a callback; a
        // missing id in the layout makes !! throw here.
        callback?.invoke(titleView!!, leftButton!!, rightButton!!)
        // Cleared so that recreating the view on this instance does not apply the caller's setup a
        // second time.
        callback = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_out_login, container, false)
    }
}
