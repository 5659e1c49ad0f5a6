/*
 * A one-button dialog whose content is built by MessageDialogViews. The static show overloads
 * store the title, message and button text in the arguments, attach the listener to the instance
 * and show it through showSafely. onCreateView reads the arguments back and passes one
 * label-and-action pair to the view builder.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.listener.ConfirmListener
import com.velviren.driving.R

/**
 * Tells the user something: a title, a message and one button (its text given, else "confirm"),
 * which closes the dialog and calls the listener.
 */
class MessageDialog : BaseDialogFragment() {
    private var listener: ConfirmListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if there are no arguments; both show paths set them before
        // showing.
        val args = requireArguments()
        return MessageDialogViews.build(
            requireContext(),
            args.getString(KEY_TITLE),
            args.getString(KEY_CONTENT),
            listOf((args.getString(KEY_CONFIRM) ?: getString(R.string.sure)) to {
                // The dialog is dismissed first and the listener runs afterwards, while the dialog
                // is already closing.
                dismissAllowingStateLoss()
                listener?.onConfirm()
            })
        )
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_CONFIRM = "confirm"

        @JvmStatic
        @JvmOverloads
        fun show(manager: FragmentManager, title: String?, content: String?, listener: ConfirmListener? = null) =
            show(manager, title, content, null, listener)

        @JvmStatic
        fun show(
            manager: FragmentManager,
            title: String?,
            content: String?,
            confirmText: String?,
            listener: ConfirmListener? = null
        ): MessageDialog = MessageDialog().apply {
            // The arguments are set before showSafely, so they exist by the time onCreateView
            // calls requireArguments.
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_CONTENT, content)
                putString(KEY_CONFIRM, confirmText)
            }
            this.listener = listener
            showSafely(manager, "MessageDialog")
        }
    }
}
