/*
 * Shows the passenger-mode dialog with a countdown to DrivingPreferences.finishTime and lets the
 * user cancel passenger mode or close the dialog. onViewCreated derives remainingMillis from
 * finishTime, draws it, and starts a TickTimer. On each tick the timer either subtracts one second
 * and redraws through updateCountdown and showCountdown, or, once remainingMillis is zero or less,
 * reports onToggled(false) and dismisses. The listener is also called by the cancel button with
 * onToggled(true) and by the close area with onTimeChanged and the remainder. The dialog dismisses
 * itself in onStop, and onDestroy stops the timer and unregisters from the bus.
 */
package com.velviren.driving.comm.dialog

import android.annotation.SuppressLint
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
import analytics.TagLogger
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogDistractedPassengerBinding
import com.velviren.driving.utils.DimenUtils
import com.velviren.driving.utils.TickTimer
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import com.velviren.stepcounter.utils.DateUtils2
import app.listener.TimeToggleListener
import app.driving.prefs.DrivingPreferences

/**
 * 乘客模式弹窗，进入页面自动开始倒计时
 */
class DistractedPassengerDialog : BaseDialogFragment() {
    private lateinit var binding: DialogDistractedPassengerBinding
    private var listener: TimeToggleListener? = null
    /**
     * Created in onViewCreated. onDestroy cancels it and clears its listener so no later tick
     * reaches this fragment.
     */
    private var timer: TickTimer? = null

    /**
     * Overwritten from DrivingPreferences.finishTime in onViewCreated before the first draw
     * or tick.
     */
    private var remainingMillis: Long = 3600L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogDistractedPassengerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // 【关键逻辑】只要弹窗销毁，立刻停止并清除计时器，不产生后续回调
        timer?.cancel()
        timer?.clearListener()
        RxNPBusUtils.unregister(this)
    }

    // 页面不可见时关闭弹窗
    override fun onStop() {
        super.onStop()
        // Any stop of the fragment, such as the host going to the background, closes the dialog.
        dismissAllowingStateLoss()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "DISSMISS_DIALOG" -> dismissAllowingStateLoss()
                "END_DRIVING_ACTION" -> dismissAllowingStateLoss()
            }
        }.addTo(this)
        binding.tvPassengerTitle?.text = "您现在处于“乘客”模式，不会开始行程。"
        binding.btnCancel?.text = "取消“乘客”模式"


        //显示倒计时
        // 根据结束时间计算剩余时长，格式化用于打印
        val currentTimeMillis = System.currentTimeMillis()
        // Wall-clock difference to the stored end time. For example, a finishTime 90,000 ms ahead
        // gives 90,000, and the first draw shows 剩余1分钟. A finishTime that has already passed gives
        // a negative value.
        remainingMillis = DrivingPreferences.finishTime - currentTimeMillis
        val durationStr = DateUtils2.formatDuration(remainingMillis)
        TagLogger.logTagMapDebug("我是乘客弹窗", mutableMapOf("endTime" to durationStr))

        updateCountdown()
        binding.btnCancel?.setOnClickListener { onCancelClick(it) }
        binding.flClose?.setOnClickListener { onCloseClick(it) }

        // 初始化并启动计时器
        timer = TickTimer("DistractedTimer").apply {
            setListener(object : TickTimer.TickListener {
                override fun onTick() {
                    // The end check comes before the decrement. A remainder of exactly 1000 is
                    // therefore drawn as 剩余0秒 on one tick and closes the dialog on the next.
                    if (remainingMillis <= 0L) {
                        // --- 倒计时正常结束 ---
                        listener?.onToggled(false)
                        dismissAllowingStateLoss()
                    } else {
                        // The remainder drops by a fixed 1000 per tick instead of being recomputed
                        // from finishTime.
                        remainingMillis -= 1000
                        updateCountdown()
                    }
                    TagLogger.logTagMapDebug("DistractedTime", mutableMapOf())
                }
            })
        }

        // 立即开始，每1秒触发一次
        timer?.schedule(0, 1000)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true)
        // Follows setCanceledOnTouchOutside(true), which enables cancel. Called last, it leaves
        // the Dialog non-cancelable, so an outside touch does not cancel it either.
        dialog?.setCancelable(false) // 禁用返回键
    }


    private fun onCancelClick(view: View) {
        listener?.onToggled(true)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        // Hands back the remainder as counted by the ticks so far, not one recomputed from the
        // clock.
        listener?.onTimeChanged(remainingMillis)
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }

    //取消乘客模式时的倒计时文案
    private fun showCountdown(text: String, isHour: Boolean, isTime: Boolean) {
        // 大小、颜色、加粗
        val sText = SpannableStringBuilder(text)
        binding.tvTmeContent?.let {
            // 创建一个 SpannableString 来设置部分文本的样式
            val spannableString = SpannableStringBuilder()
            spannableString.append(sText)

            // Highlights only the digits, so each span starts at 2, just past the two-character 剩余
            // prefix. Example 剩余2小时5分钟: 小时 sits at 3, so 2..3 covers the 2. 时 sits at 4 and 分 at
            // 6, so 5..6 covers the 5.
            if (isHour) {
                // 小时部分的高亮样式
                applyColorStyle(spannableString, sText, 2, text.indexOf("小时"))
                applyBoldStyle(spannableString, sText, 2, text.indexOf("小时"))
                applySizeStyle(spannableString, 20f, 2, text.indexOf("小时"))
                applyColorStyle(spannableString, sText, text.indexOf("时") + 1, text.indexOf("分"))
                applyBoldStyle(spannableString, sText, text.indexOf("时") + 1, text.indexOf("分"))
                applySizeStyle(spannableString, 20f, text.indexOf("时") + 1, text.indexOf("分"))
            } else {
                // isTime selects the seconds format. For example, 剩余45秒 puts 秒 at 4, so the spans
                // cover 2..4, the two digits.
                if (!isTime) {
                    // 分钟部分的高亮样
                    applyColorStyle(spannableString, sText, 2, text.indexOf("分钟"))
                    applyBoldStyle(spannableString, sText, 2, text.indexOf("分钟"))
                    applySizeStyle(spannableString, 20f, 2, text.indexOf("分钟"))
                } else {
                    applyColorStyle(spannableString, sText, 2, text.indexOf("秒"))
                    applyBoldStyle(spannableString, sText, 2, text.indexOf("秒"))
                    applySizeStyle(spannableString, 20f, 2, text.indexOf("秒"))
                }
            }

            // 设置到 TextView
            it.text = SpannedString(spannableString)
        }
    }

    /**
     * 应用加粗样式
     */
    private fun applyBoldStyle(
        spannableString: SpannableStringBuilder,
        sText: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        // SPAN_INCLUSIVE_EXCLUSIVE applies the style to text inserted at the span's start but not
        // to text inserted at its end.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 应用自定义颜色样式
     */
    private fun applyColorStyle(
        spannableString: SpannableStringBuilder,
        sText: SpannableStringBuilder,
        start: Int,
        end: Int
    ) {
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#006066")), // 设置文字颜色
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * 应用自定义字号样式
     */
    private fun applySizeStyle(
        spannableString: SpannableStringBuilder,
        size: Float,
        start: Int,
        end: Int
    ) {
        // Converts the dp size to pixels, because AbsoluteSizeSpan with a single argument reads
        // the size as pixels.
        spannableString.setSpan(
            AbsoluteSizeSpan(DimenUtils.dpToPx(size)), // 设置文字大小
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    private fun updateCountdown() {
        val millis = remainingMillis

        // 计算小时、分钟和秒
        val hours = millis / 1000 / 60 / 60
        val minutes = (millis / 1000 / 60) % 60
        val seconds = (millis / 1000) % 60

        // 根据剩余时间显示不同的格式
        if (hours > 0) {
            // 显示小时和分钟
            showCountdown("剩余${hours}小时${minutes}分钟", true, false)
        } else if (minutes > 0) {
            // 显示分钟
            showCountdown("剩余${minutes}分钟", false, false)
        } else {
            // 显示秒
            showCountdown("剩余${seconds}秒", false, true)
        }
    }

    companion object {
        private val TAG = DistractedPassengerDialog::class.java.simpleName
        fun getDialogTag(): String {
            return TAG
        }

        /**
         * The only place the listener is set. With null, button taps and the end of the countdown
         * just dismiss the dialog.
         */
        fun newInstance(listener: TimeToggleListener?): DistractedPassengerDialog {
            val fragment = DistractedPassengerDialog()
            fragment.listener = listener
            return fragment
        }
    }
}
