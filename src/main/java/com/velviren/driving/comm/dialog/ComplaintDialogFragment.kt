/*
 * Turns a two-button dialog into a suspend call that returns true for the right button and false
 * for the left. showAndAwait stores the continuation and a setup callback, then shows the
 * fragment. When the view exists, onViewCreated finds the title and right-hand views, passes them
 * to the callback so the caller can fill in text, and then clears the callback. A click resumes
 * the stored continuation once, clears it so a later click does nothing, and dismisses the dialog.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.velviren.core.base.BaseDialogFragment
import com.velviren.driving.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ComplaintDialogFragment : BaseDialogFragment(), View.OnClickListener {
    private var tvTitle: AppCompatTextView? = null
    private var tvRight: AppCompatTextView? = null

    /**
     * Set by showAndAwait and set to null after its single resume, because resuming a continuation
     * twice throws.
     */
    private var continuation: Continuation<Boolean>? = null

    /**
     * Invoked once in onViewCreated and then dropped, so it is not called again.
     */
    private var viewCallback: ((AppCompatTextView, AppCompatTextView) -> Unit)? = null




    /**
     * Suspends the caller until a button is tapped. The callback receives the title and
     * right-button views so the caller can customise their text.
     */
    suspend fun showAndAwait(fm: FragmentManager,
        tag: String = "CommonDialog",
        viewCallback: (AppCompatTextView, AppCompatTextView) -> Unit
    ): Boolean =
        suspendCoroutine { safeContinuation ->
            this@ComplaintDialogFragment.continuation = safeContinuation
            this@ComplaintDialogFragment.viewCallback = viewCallback
            show(fm, tag)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            MATCH_PARENT, MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onClick(v: View?) {

        // tv_left resumes with false and tv_right with true; clicks on any other id are ignored.
        when (v?.id) {
            R.id.tv_left -> {
                continuation?.resume(false)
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
        tvTitle = view.findViewById(R.id.tv_title)
        tvRight = view.findViewById(R.id.tv_right)
        tvRight?.setOnClickListener(this)
        view.findViewById<View>(R.id.tv_left)?.setOnClickListener(this)
        // Both views must exist in dialog_complaint, because they are force-unwrapped before being
        // handed to the callback.
        viewCallback?.invoke(tvTitle!!, tvRight!!)
        viewCallback = null
    }



    companion object {
        suspend fun showAndAwait(
            fm: FragmentManager,
            tag: String = "CommonDialog",
            viewCallback: (AppCompatTextView, AppCompatTextView) -> Unit
        ): Boolean {
            // Creates a new fragment on each call, so every await has its own continuation.
            return ComplaintDialogFragment().showAndAwait(fm, tag, viewCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.dialog_complaint, container, false)
    }


}
