/*
 * Builds a profile row with an icon, a title and a description, all read from XML attributes and
 * shown once when the view is created. setMessage and setDesc later overwrite the description.
 * setMessage also shows or hides a separate count badge.
 */
package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutMeItemNewBinding

class MeItemNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutMeItemNewBinding

    /**
     * 标题
     */
    private var title: String? = ""

    /**
     * 描述
     */
    private var desc: String? = ""

    /**
     * 图标
     */
    private var iconRes: Int = -1

    /**
     * 点击监听
     */
    private var changeListener: ((Boolean, Boolean) -> Unit)? = null

    init {
        // Attributes are read into fields before inflation, and bindData copies them into the
        // views. A missing title or desc gives null, and a missing icon gives -1.
        val a = context.obtainStyledAttributes(attrs, R.styleable.MeItemNewView)
        title = a.getString(R.styleable.MeItemNewView_meNew_title)
        desc = a.getString(R.styleable.MeItemNewView_meNew_desc)
        iconRes = a.getResourceId(R.styleable.MeItemNewView_meNew_icon, -1)
        // Recycling only after every read is required, because a recycled TypedArray must not be
        // read again.
        a.recycle()

        binding = LayoutMeItemNewBinding.inflate(LayoutInflater.from(context), this, true)
        bindData()
        initViews()
    }

    /**
     * 初始化View
     */
    fun initViews() {
    }


    /**
     * 数据的绑定
     */
    fun bindData() {
        binding.tvTitle?.text = title
        binding.tvDesc?.text = desc
        binding.ivMe?.setImageResource(iconRes)
    }


    /**
     * 设置消息可见性、数量
     */
    fun setMessage(count: Int) {
        // Any count of zero or less counts as no messages and hides the badge. For count = 3, the
        // description becomes "3条消息未读" and the badge shows "3". Both replace the XML description
        // until setDesc is called.
        if (count <= 0) {
            binding.tvDesc?.text = "暂无消息"
            binding.tvMsgNumberMulti?.visibility = View.GONE
        } else {
            binding.tvDesc?.text = "${count}条消息未读"
            binding.tvMsgNumberMulti?.text = "$count"
            binding.tvMsgNumberMulti?.visibility = View.VISIBLE
        }
    }

    fun setDescColor(color: Int) {
        binding.tvDesc?.setTextColor(color)
    }

    fun setDesc(desc: String) {
        binding.tvDesc?.text = desc
    }
}
