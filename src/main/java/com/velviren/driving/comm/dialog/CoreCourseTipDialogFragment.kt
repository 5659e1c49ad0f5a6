/*
 * Shows a tip dialog with an icon, a title, content text and one confirm button whose text colour
 * can be set. The companion show copies every value into the fields of a new instance and displays
 * it through showSafely. onViewCreated later pushes those fields into the bound views. Tapping
 * confirm runs the supplied callback and then dismisses the dialog.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogCoreCourseBinding

class CoreCourseTipDialogFragment : BaseDialogFragment() {
    private var binding: DialogCoreCourseBinding? = null
    private var tvConfirm: AppCompatTextView? = null

    private var onConfirm: (() -> Unit)? = null
    /**
     * The defaults of -1 and empty strings apply only to a field that is never assigned; show
     * always overwrites all of them.
     */
    private var iconRes: Int = -1
    private var title: String = ""
    private var content: String = ""

    private var textColor: Int = -1

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            @DrawableRes iconRes: Int,
            title: String,
            content: String,
            textColor: Int,
            onConfirm: () -> Unit
        ) {
            // The fields are assigned before the dialog is shown, so they are already in place
            // when onViewCreated reads them.
            val dialog = CoreCourseTipDialogFragment().apply {
                this.iconRes = iconRes
                this.title = title
                this.content = content
                this.textColor = textColor
                this.onConfirm = onConfirm
            }
            dialog.showSafely(fragmentManager, "CoreCourseTipDialogFragment")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The width wraps the content while the height fills the screen, and the window is
        // centred.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCoreCourseBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTitle?.text = title
        binding?.tvContent?.text = content
        binding?.ivTips?.setImageResource(iconRes)
        binding?.tvConfirm?.setTextColor(textColor)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        binding?.tvConfirm?.setOnClickListener {
            onConfirmClicked(it)
        }
    }

    private fun onConfirmClicked(view: View) {
        // The callback runs before dismissal, so it executes while the dialog is still attached.
        onConfirm?.invoke()
        dismissAllowingStateLoss()
    }

}
