/*
 * Shows a settings row whose switch, arrow, left icon, divider and text color are chosen by XML
 * attributes and applied once by refreshViews. setMessage appends an unread count with only the
 * digits colored red. Switch changes go to a callback with a second flag. The flag is true for the
 * first change after setCheckedCallback and false for every later change.
 */
package com.velviren.driving.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutMeItemBinding

class MeItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutMeItemBinding

    /**
     * 是否显示右侧的开关
     */
    private var showSwitch: Boolean = false

    /**
     * 是否显示右侧的箭头
     */
    private var showArrow: Boolean = false

    /**
     * 是否显示左侧的小图标
     */
    private var showLeftIcon: Boolean = false

    /**
     * 是否显示下面的那一条线
     */
    private var showLine: Boolean = false

    /**
     * 字体的颜色
     */
    private var textColor: Int = Color.parseColor("#7C7C7C")

    /**
     * 文字
     */
    private var text: String? = ""

    /**
     * 左边小图标
     */
    private var leftIconRes: Int = -1

    /**
     * 开关点击监听
     */
    private var checkedListener: ((Boolean, Boolean) -> Unit)? = null

    /**
     * Flag 的状态
     */
    private var silentFlag: Boolean = true

    init {
        // All attributes are read into fields before inflation. refreshViews then applies them, so
        // the call order in init must stay as it is.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MeItemView)
        // The color default matches the field initializer.
        showSwitch = a.getBoolean(R.styleable.MeItemView_me_showSwitch, false)
        showArrow = a.getBoolean(R.styleable.MeItemView_me_showArrow, false)
        showLeftIcon = a.getBoolean(R.styleable.MeItemView_me_showLeftIcon, false)
        showLine = a.getBoolean(R.styleable.MeItemView_me_showLine, false)
        textColor = a.getColor(R.styleable.MeItemView_me_textColor, Color.parseColor("#7C7C7C"))
        text = a.getString(R.styleable.MeItemView_me_text)
        leftIconRes = a.getResourceId(R.styleable.MeItemView_me_leftIcon, -1)
        a.recycle()

        // binding has to exist before refreshViews and onViewClickListener run, since both of them
        // read it.
        binding = LayoutMeItemBinding.inflate(LayoutInflater.from(context), this, true)
        refreshViews()
        onViewClickListener()
    }


    /**
     * 根据传过来的参数，更新View的样式
     */
    fun refreshViews() {
        // icon
        if (leftIconRes != -1) {
            // The image is replaced only when an icon attribute was given. Whether the icon shows
            // at all is decided separately by showLeftIcon, and the divider becomes INVISIBLE
            // rather than GONE so it keeps its space in the layout.
            binding.ivMeLeft?.setImageResource(leftIconRes)
        }
        // switch
        binding.swMe?.visibility = if (showSwitch) VISIBLE else GONE
        // left icon
        binding.ivMeLeft?.visibility = if (showLeftIcon) VISIBLE else GONE
        // arrow
        binding.ivMeArrow?.visibility = if (showArrow) VISIBLE else GONE
        // line
        binding.meLine?.visibility = if (showLine) VISIBLE else INVISIBLE
        // text
        binding.tvMe?.text = text
        // text color
        binding.tvMe?.setTextColor(textColor)
    }


    /**
     * 设置消息可见性、数量
     */
    fun setMessage(count: Int) {
        if (count <= 0) {
            binding.tvMeMessage?.visibility = View.GONE
        } else {
            binding.tvMeMessage?.visibility = View.VISIBLE
            // The text after the digits is always three characters, so the span from 1 to length -
            // 3 covers exactly the digits. For count 12, "（12未读）" has length 6, giving the range
            // 1..3, which is "12".
            val numText = "（${count}未读）"
            val builder = SpannableStringBuilder(numText)
            // SpannedString keeps an unmodifiable copy of the styled text for the TextView.
            val spannedString = SpannedString(
                SpannableStringBuilder().apply {
                    append(builder)
                    setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF452A")), 1,
                        builder.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            )
            binding.tvMeMessage?.text = spannedString
        }
    }

    /**
     * 更新开关状态
     */
    fun setSwitchChecked(state: Int) {
        // Only 1 means checked, and every other value unchecks the switch. When the state really
        // changes, the switch's change listener fires, so the callback also runs for calls made
        // from code.
        binding.swMe?.isChecked = state == 1
    }

    /**
     * 开关点击监听
     */
    fun setCheckedCallback(callback: ((Boolean, Boolean) -> Unit)) {
        // Setting the flag back to true makes the next switch change, such as the one caused by
        // setSwitchChecked, report true.
        this.silentFlag = true
        this.checkedListener = callback
    }

    /**
     * 监听点击事件
     */
    fun onViewClickListener() {
        // The flag is read before it is cleared, so only the first change after setCheckedCallback
        // passes true. The flag is cleared even when no callback is set.
        binding.swMe?.setOnCheckedChangeListener { _, isChecked ->
            checkedListener?.invoke(isChecked, silentFlag)
            this.silentFlag = false
        }
    }
}
