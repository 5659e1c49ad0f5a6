/*
 * Shows a titled yes/no choice backed by a radio group, rvGroup, holding rbYes and rbNo. The
 * group's checked-change listener is the only place that writes status and notifies
 * selectionListener, so a user tap and an updateStatus call that checks a button both go through
 * it. updateStatus either shows the group or swaps it for a read-only tvStatus text, and in
 * read-only mode status keeps its previous value.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformChoiceBinding

class PlatformChoiceView @JvmOverloads constructor(context: Context, attrs:AttributeSet?,defStyleAttr:Int=0)
    :ConstraintLayout(context,attrs,defStyleAttr) {
    private var title = ""
    var status: Boolean? = null
        private set
    private var selectionListener: ((Boolean) -> Unit)? = null
    private var titleSize = 14
    private var titleColor =  resources.getColor(R.color.black)
    private var showLine = true
    private lateinit var binding: LayoutPlatformChoiceBinding
    init {
        binding = LayoutPlatformChoiceBinding.inflate(LayoutInflater.from(context),this,true)
        // Defaults: empty title, divider shown, black title and a title size of 14, which is
        // applied as dp.
        val typedArray = context.obtainStyledAttributes(attrs,R.styleable.PlatformChoiceView)
        title = typedArray.getString(R.styleable.PlatformChoiceView_choice_title)?:""
        showLine = typedArray.getBoolean(R.styleable.PlatformChoiceView_choice_showLine,true)
        titleColor = typedArray.getColor(R.styleable.PlatformChoiceView_choice_titleColor, resources.getColor(R.color.black))
        titleSize = typedArray.getInt(R.styleable.PlatformChoiceView_choice_titleSize,14)
        typedArray.recycle()
        binding.tvTitle.text = title
        if(showLine){
            binding.viewLine.visible()
        }else{
            binding.viewLine.gone()
        }
        binding.tvTitle.setTextColor(titleColor)
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize.toFloat())
        setupListeners()
    }

    fun setSelectionListener(listener: (Boolean) -> Unit) {
        selectionListener = listener
    }

    private fun setupListeners() {
        // Fires only when the checked button changes. An id other than rb_yes or rb_no, such as -1
        // when the check is cleared, leaves status as it was but still reports false, because the
        // reported value is only whether rb_yes is checked.
        binding.rvGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_no -> status = false
                R.id.rb_yes -> status = true
            }
            selectionListener?.invoke(checkedId == R.id.rb_yes)
        }
    }

    /**
     * Checking a button here fires the group listener above, which sets status and calls
     * selectionListener; if that button is already checked, nothing fires. The read-only branch
     * only sets tvStatus text and colors, and a null status changes visibility only.
     */
    fun updateStatus(status: Boolean? = null, choice: Boolean) {
        if (choice) {
            binding.rvGroup.visible()
            binding.tvStatus.gone()
            status?.let { available ->
                if (available) {
                    binding.rbYes.isChecked = true
                    binding.tvTitle.setTextColor(resources.getColor(R.color.black))
                } else {
                    binding.tvTitle.setTextColor(resources.getColor(R.color.color_C25353))
                    binding.rbNo.isChecked = true
                }
            }
        } else {
            binding.rvGroup.gone()
            binding.tvStatus.visible()
            status?.let { available ->
                if (available) {
                    binding.tvStatus.text = "是"
                    binding.tvTitle.setTextColor(resources.getColor(R.color.black))
                    binding.tvStatus.setTextColor(resources.getColor(R.color.black))
                } else {
                    binding.tvStatus.text = "否"
                    binding.tvTitle.setTextColor(resources.getColor(R.color.color_C25353))
                    binding.tvStatus.setTextColor(resources.getColor(R.color.color_C25353))
                }
            }
        }
    }

    fun setTitle(title:String?){
        binding.tvTitle.text = title
    }
}
