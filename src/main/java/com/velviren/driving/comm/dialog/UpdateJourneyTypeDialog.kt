/*
 * Centred confirmation dialog whose message names a journey category taken from an integer type in
 * its arguments. A tappable agreement row toggles a checkbox icon. Confirm stores the inverse of
 * that toggle in DrivingPreferences.isRemindUpdate and calls the ConfirmListener before
 * dismissing; cancel only dismisses.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import app.driving.prefs.DrivingPreferences
import app.listener.ConfirmListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogUpdateJourneyTypeBinding

class UpdateJourneyTypeDialog: BaseDialogFragment() {
    companion object {
        val TAG: String = UpdateJourneyTypeDialog::class.java.simpleName

        const val ARG_TYPE_KEY = "dangerous_behavior"

        fun newInstance(type: Int?, confirmListener: ConfirmListener?): UpdateJourneyTypeDialog {
            return UpdateJourneyTypeDialog().apply {
                // The type, which may be null, is stored in the arguments Bundle and journeyType
                // reads it back from there; the listener is held only in a plain field.
                this.arguments = bundleOf(ARG_TYPE_KEY to type)
                this.listener = confirmListener
            }
        }
    }

    private lateinit var binding: DialogUpdateJourneyTypeBinding

    private var listener: ConfirmListener? = null

    private val journeyType: Int? get() = arguments?.get(ARG_TYPE_KEY) as Int?
    private var agreed: Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT) //设置弹窗的大小
        dialog?.window?.setGravity(Gravity.CENTER) //弹窗位于屏幕中心
        dialog?.setCanceledOnTouchOutside(true) // 设置点击弹框外部取消弹框
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogUpdateJourneyTypeBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 1 maps to "因公" and 2 to "因私"; null or any other value falls through to "乘客".
        val journey = when (journeyType) {
            1 -> {
                "因公"
            }

            2 -> {
                "因私"
            }

            else -> {
                "乘客"
            }
        }
        // The chosen label fills the format placeholder of the dialog_21 string resource.
        binding.tvMessageContent.text = String.format(getString(R.string.dialog_21), journey)

        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.clAgreement.setOnClickListener {
            // agreed starts true, so the first tap unchecks the row. Bounds are set by hand
            // because setCompoundDrawables draws each drawable within its own bounds.
            agreed = !agreed
            if (agreed) {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.cbAgreement.setCompoundDrawables(drawable, null, null, null)
            }
        }

        binding.btnConfirm.setOnClickListener {
            // A checked row (agreed true) stores false and an unchecked one stores true; the
            // preference is written before the listener runs.
            DrivingPreferences.isRemindUpdate = !agreed
            listener?.onConfirm()
            dismissAllowingStateLoss()
        }
    }
}
