/*
 * A settings row that reads its icon, title, right-hand prompt, divider flag and arrow flag from
 * XML attributes once, at construction, then inflates its layout into itself and pushes those
 * values into the bound views. refresh() maps the stored fields to text and visibility, so it
 * needs the binding to be inflated first. setContent and setMsgNumber change the views directly
 * and leave the stored fields alone, so a later refresh() puts back the prompt that came from XML.
 */
package com.velviren.driving.view.widget

import app.driving.prefs.DrivingPreferences
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.R
import com.velviren.driving.databinding.ItemSettingBinding
import kotlin.jvm.JvmOverloads

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var binding: ItemSettingBinding
    /**
     * -1 means no icon: getResourceId returns it when settingIcon is absent, and refresh hides the
     * icon view for it.
     */
    private var iconResId = -1//图标ID
    private var title: String? = ""//item标题
    private var content: String? = ""//右边prompt
    private var showLine = true//分割线
    private var showArrow = true//右边箭头

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        iconResId = typedArray.getResourceId(R.styleable.SettingItemView_settingIcon, -1)
        title = typedArray.getString(R.styleable.SettingItemView_settingTitle)
        content = typedArray.getString(R.styleable.SettingItemView_settingContent)
        showLine = typedArray.getBoolean(R.styleable.SettingItemView_showLine, false)
        showLine = typedArray.getBoolean(R.styleable.SettingItemView_showLine, true)
        showArrow = typedArray.getBoolean(R.styleable.SettingItemView_showArrow, true)
        typedArray.recycle()
        // With attachToRoot set to true, the row's views become children of this ConstraintLayout.
        // binding must be assigned before refresh runs, because refresh reads it.
        binding = ItemSettingBinding.inflate(LayoutInflater.from(context),this,true)
        refresh()
        init()
    }

    /**
     * 刷新title以及prompt
     */
    fun refresh() {
        if (iconResId == -1) {
            binding.ivSetting?.visibility = View.GONE
        }else{
            binding.ivSetting?.visibility = View.VISIBLE
            binding.ivSetting?.setImageResource(iconResId)
        }
        binding.tvSettingTitle?.text = title
        // isEmpty treats null and "" the same way, so a missing settingContent attribute hides the
        // prompt view.
        if (TextUtils.isEmpty(content)) {
            binding.tvSettingContent?.visibility = View.GONE
        }else{
            binding.tvSettingContent?.visibility = View.VISIBLE
        }
        binding.tvSettingContent?.text = content
        if (showLine) {
            binding.ivSettingLine?.visibility = View.VISIBLE
        }else {
            binding.ivSettingLine?.visibility = View.GONE
        }
        if (showArrow) {
            binding.ivSettingArrow?.visibility = View.VISIBLE
        }else{
            binding.ivSettingArrow?.visibility = View.GONE
        }
    }

    /**
     * 暴露给其他类的，用来设置prompt
     * @param content content
     */
    fun setContent(content: String) {
        // Only the view changes here; the content field keeps its XML value, so a later refresh()
        // shows that value again.
        binding.tvSettingContent?.text = content
        if (TextUtils.isEmpty(content)) {
            binding.tvSettingContent?.visibility = View.GONE
        }else{
            binding.tvSettingContent?.visibility = View.VISIBLE
        }
    }

    fun setMsgNumber(msgNumber: Int) {
        // The badge shows only for a count above zero while DrivingPreferences.isPassenger is false. Zero or
        // negative counts hide it, but the text is still set, e.g. 3 gives "3".
        binding.tvMsgNumberMulti?.visibility = if (msgNumber > 0 && !DrivingPreferences.isPassenger) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvMsgNumberMulti?.text = msgNumber.toString()
    }

    /**
     * 初始化事件等
     */
    fun init() {

    }
}
