/*
 * Shows a full-screen frameless dialog where the user picks a whole number of hours from 1 to 4,
 * and on confirm hands the choice to the caller as minutes. The picker's listener keeps
 * durationMinutes and the highlighted tip text in step, so confirm reports the last selection, or
 * 60 if none was made. The dialog also closes itself when either of two string events arrives on
 * the shared Rx bus, and that subscription is released in onDestroy.
 */
package com.velviren.driving.comm.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.listener.IntListener
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogDistractedTimeBinding
import com.velviren.driving.utils.DimenUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo

class DistractedTimeDialog : BaseDialogFragment() {

    companion object {
        private val TAG: String = DistractedTimeDialog::class.java.simpleName
        val logTag: String
            get() = TAG

        /**
         * The callback is set directly on the instance rather than through arguments, so only
         * dialogs built here carry it.
         */
        fun newInstance(callback: IntListener?): DistractedTimeDialog {
            val dialog = DistractedTimeDialog()
            dialog.callback = callback
            return dialog
        }
    }

    private var callback: IntListener? = null

    private lateinit var binding: DialogDistractedTimeBinding

    //默认勿扰一个小时
    private var durationMinutes: Int = 60

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // This call comes after setCanceledOnTouchOutside, so the dialog ends up non-cancelable.
        // Back presses and outside touches then do not close it, leaving the buttons and bus
        // events as the ways out.
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDistractedTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both recognised string values close the dialog, and any other string is ignored.
        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe {
                if (it == "DISSMISS_DIALOG") {
                    dismissAllowingStateLoss()
                } else if (it == "END_DRIVING_ACTION") {
                    dismissAllowingStateLoss()
                }
            }.addTo(this)
        binding.tvMode?.text = "乘客模式"
        //设置数字属性
        binding.tlTime?.apply {
            labelView?.setTextColor(Color.parseColor("#006066"))
            labelView?.textSize = 14f
            // Limits the picker to 1 through 4 in steps of 1, so the default of 60 minutes matches
            // its first value.
            setRange(1, 4, 1)
            setOnNumberSelectedListener { index, value ->
                val hour = value.toInt()
                // Converts hours to minutes, so picking 3 stores 180.
                durationMinutes = hour * 60
                setTipText("接下来的${hour}小时，不再开始行程。")
            }

        }
        // Shows the one-hour tip before any selection, so the text matches the 60-minute default.
        setTipText("接下来的1小时，不再开始行程。")
        binding.btnCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm?.setOnClickListener {
            // Sends minutes, not hours; with no selection this is 60.
            callback?.onIntValue(durationMinutes)
            dismissAllowingStateLoss()
        }
    }

    private fun setTipText(text: String) {
        val builder = SpannableStringBuilder(text)
        binding.tvTmeContent?.apply {
            val content = SpannableStringBuilder()
            content.append(builder)
            // The styled range starts at index 4, just after the four-character lead-in, and stops
            // before the hour unit, so only the number is styled. For hour 1 the range is [4,5)
            // and covers just the digit, which is why the text must contain that unit.
            applyColorSpan(content, builder, 4, text.indexOf("小时"))
            applyBoldSpan(content, builder, 4, text.indexOf("小时"))
            applySizeSpan(content, 20f, 4, text.indexOf("小时"))
            // Wraps the styled builder in an immutable SpannedString before assigning it.
            this.text = SpannedString(content)

        }

    }

    /**
     * Colours the range [start, end) of builder in the same colour used for the picker label.
     */
    private fun applyColorSpan(
        builder: SpannableStringBuilder,
        string: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#006066")), // 设置字体颜色
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE // 设置伴随效果
        )
    }

    private fun applyBoldSpan(
        builder: SpannableStringBuilder,
        string: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE // 设置伴随效果
        )
    }


    /**
     * AbsoluteSizeSpan with an int takes pixels, so the dp size is converted through DimenUtils
     * first, making the number render at 20dp.
     */
    private fun applySizeSpan(
        builder: SpannableStringBuilder,
        size: Float,
        start: Int,
        end: Int
    ) {
        builder.setSpan(
            AbsoluteSizeSpan(DimenUtils.dpToPx(size)),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE // 设置伴随效果
        )
    }


}
