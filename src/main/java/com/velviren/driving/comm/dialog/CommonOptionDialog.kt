/*
 * All the newInstance overloads go through create, which puts the title, options, add flag and
 * callbacks into plain fields. The overloads that take a listener adapt it to the (index, option)
 * shape and leave the add button hidden. onCreateView inflates the binding, and onStart spreads
 * the window across the bottom of the screen. onViewCreated fills the wheel and wires the buttons,
 * and each button closes the dialog.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogCommonOptionBinding

/**
 * Bottom wheel of options with a title; confirm hands the shown option (index and text) to the
 * listener. With showAdd, an add button offers the caller's add action instead (e.g. linking
 * another car).
 */
class CommonOptionDialog : BaseDialogFragment() {

    /** The option confirmed: its index in the list and its text. */
    interface OnOptionSelectedListener {
        fun onOptionSelected(index: Int, option: String)
    }

    private lateinit var binding: DialogCommonOptionBinding
    private var title: String? = null
    private var options: List<String> = emptyList()
    private var showAdd = false
    private var onSelected: ((Int, String) -> Unit)? = null
    private var onAdd: (() -> Unit)? = null

    companion object {
        fun newInstance(title: String?, options: List<String>?, listener: OnOptionSelectedListener): CommonOptionDialog =
            create(title, options, false, { index, option -> listener.onOptionSelected(index, option) }, null)

        /** The listener gets the option's text first, then its index. */
        fun newInstance(title: String?, options: List<String>?, listener: (String, Int) -> Unit): CommonOptionDialog =
            create(title, options, false, { index, option -> listener(option, index) }, null)

        fun newInstance(
            title: String?,
            options: List<String>?,
            showAdd: Boolean,
            listener: (Int, String) -> Unit,
            onAdd: () -> Unit
        ): CommonOptionDialog = create(title, options, showAdd, listener, onAdd)

        /**
         * Null options become an empty list, so the bounds check on confirm and the wheel both
         * work on an actual list.
         */
        private fun create(
            title: String?,
            options: List<String>?,
            showAdd: Boolean,
            listener: (Int, String) -> Unit,
            onAdd: (() -> Unit)?
        ): CommonOptionDialog = CommonOptionDialog().apply {
            this.title = title
            this.options = options ?: emptyList()
            this.showAdd = showAdd
            this.onSelected = listener
            this.onAdd = onAdd
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the dialog's own frame, so the inflated layout provides the whole
        // look.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart. This makes it as wide as the screen and as tall as its
        // content, and the next line pins it to the bottom.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCommonOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Options and callbacks are not kept across recreation; close rather than show an empty wheel.
        if (onSelected == null) {
            dismissAllowingStateLoss()
            return
        }
        binding.tvDesc.text = title
        binding.optionView.wheelView.setData(options)
        binding.btnAdd.visibility = if (showAdd) View.VISIBLE else View.GONE
        binding.btnAdd.setOnClickListener {
            // The add action runs before the dialog closes; without an onAdd the button only
            // closes it.
            onAdd?.invoke()
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            // The wheel's position is checked against the list before use. With three options, a
            // position of 3 or -1 calls nothing, and the dialog still closes.
            val index = binding.optionView.wheelView.currentPosition
            if (index in options.indices) onSelected?.invoke(index, options[index])
            dismissAllowingStateLoss()
        }
        // The close area dismisses without calling either callback.
        binding.flClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
