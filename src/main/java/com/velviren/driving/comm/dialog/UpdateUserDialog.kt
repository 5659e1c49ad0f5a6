/*
 * One force flag, stored in the arguments by newInstance, drives both whether the dialog can be
 * cancelled and what the buttons do. onCreate reads it to block closing by back press or outside
 * touch. onViewCreated reads it again to hide the cancel button and to keep the dialog open after
 * confirm. The listener is kept on the instance, and show goes through showSafely with a fixed
 * tag.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.velviren.driving.R

/**
 * Asks for the user's name. A forced prompt (the first name after sign-in) can't be cancelled and
 * stays open until its owner dismisses it on a successful update; otherwise confirm also closes it.
 */
class UpdateUserDialog : BaseDialogFragment() {

    fun interface PhoneNumberListener {
        fun onSubmit(nickname: String)
    }

    companion object {
        private const val KEY_FORCE = "FORCE"

        fun newInstance(force: Boolean, listener: PhoneNumberListener): UpdateUserDialog =
            UpdateUserDialog().apply {
                this.listener = listener
                arguments = Bundle().apply { putBoolean(KEY_FORCE, force) }
            }
    }

    private var listener: PhoneNumberListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
        // An absent flag reads as false, so the dialog stays cancellable unless force was true.
        isCancelable = arguments?.getBoolean(KEY_FORCE) != true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_update_user, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val force = arguments?.getBoolean(KEY_FORCE) == true
        val name = view.requireViewById<EditText>(R.id.et_update_user_name)
        val cancel = view.requireViewById<View>(R.id.btn_update_user_cancel)
        // GONE rather than INVISIBLE, so the hidden cancel button takes no space in the layout.
        cancel.visibility = if (force) View.GONE else View.VISIBLE
        cancel.setOnClickListener { dismissAllowingStateLoss() }
        view.requireViewById<View>(R.id.btn_update_user_confirm).setOnClickListener {
            // The name is trimmed but not checked, so an empty string can reach the listener.
            listener?.onSubmit(name.text.toString().trim())
            // Three cases: not forced, the dialog always closes; forced with a listener, it stays
            // open for its owner to close; forced with no listener, it closes as well.
            if (!force || listener == null) {
                dismissAllowingStateLoss()
            }
        }
    }

    fun show(manager: FragmentManager) = showSafely(manager, "UpdateUserDialog")
}
