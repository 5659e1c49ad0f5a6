/*
 * Shows a full-screen, frameless confirmation dialog. show() displays it and stores a callback.
 * Confirm runs the callback and then closes the dialog, while cancel only closes it. The binding
 * is inflated in onCreateView, and onViewCreated wires the buttons, so it must be ready before
 * they are used.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogPermissionBinding

class DialogPermission : BaseDialogFragment() {
    private lateinit var binding: DialogPermissionBinding

    /**
     * Held only in this field and set by show(), so a dialog made with newInstance() alone does
     * nothing extra on confirm.
     */
    private var confirmListener: (() -> Unit)? = null

    fun show(manager: FragmentManager, confirmListener: () -> Unit) {
        showSafely(manager, "DialogPermission")

        this.confirmListener = confirmListener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Expands the window to fill the screen, with no frame because of the style set in
        // onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // This call runs after setCanceledOnTouchOutside(true), so the dialog ends up not
        // cancelable. The buttons are then the only way to close it.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnCancel?.setOnClickListener { onCancelClick(it) }
        binding.btnConfirm?.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismissal, and a null callback is skipped.
        confirmListener?.invoke()

        dismissAllowingStateLoss()
    }

    companion object Launcher {
        private val TAG: String = DialogPermission::class.java.simpleName
        fun getTag(): String {
            return TAG
        }

        fun newInstance(): DialogPermission = DialogPermission()
    }
}
