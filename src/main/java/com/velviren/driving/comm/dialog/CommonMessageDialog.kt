/*
 * newInstance stores the title and message in the arguments and keeps the listener in a field.
 * onCreateView reads the arguments back and passes them, with two labelled actions, to
 * MessageDialogViews.build. Each action dismisses the dialog first and then tells the listener.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.listener.DecisionListener
import com.velviren.driving.R

/**
 * Asks the user to confirm: a title, a message, "cancel" and "confirm". The listener hears which
 * one was tapped; the dialog closes either way.
 */
class CommonMessageDialog : BaseDialogFragment() {
    /**
     * The listener is a plain field, not an argument, so a dialog the system recreates has none
     * and its buttons only close it.
     */
    private var listener: DecisionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This throws if the dialog was built without arguments, as it is when newInstance is
        // bypassed.
        val args = requireArguments()
        return MessageDialogViews.build(
            requireContext(),
            args.getString(KEY_TITLE),
            args.getString(KEY_CONTENT),
            listOf(
                getString(R.string.view_cancel) to {
                    // dismissAllowingStateLoss lets a tap close the dialog even after the
                    // activity's state has been saved.
                    dismissAllowingStateLoss()
                    listener?.onCancel()
                },
                getString(R.string.sure) to {
                    dismissAllowingStateLoss()
                    listener?.onConfirm()
                }
            )
        )
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"

        @JvmStatic
        @JvmOverloads
        fun newInstance(title: String?, content: String?, listener: DecisionListener? = null) =
            CommonMessageDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_CONTENT, content)
                }
                this.listener = listener
            }
    }
}
