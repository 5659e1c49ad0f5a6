/*
 * Shows a titled yes/no choice made of two clickable text options, and the view itself styles and
 * remembers the chosen side. A click on rbYes or rbNo sets status, restyles both options, shows
 * the matching selected marker and then reports the choice to the listener. updateStatus lets a
 * caller either show the editable options or swap them for a read-only tvStatus text. It applies a
 * given status without notifying the listener. In both modes a false status turns the title
 * color_C25353 and a true status turns it black.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutPlatformChoiceV2Binding

class PlatformChoiceV2View @JvmOverloads constructor(context: Context,attrs:AttributeSet?,defStyleAttr:Int=0)
    :ConstraintLayout(context,attrs,defStyleAttr) {
    private var title = ""
    /**
     * Stays null until the user clicks an option or updateStatus receives a non-null status; it is
     * readable from outside but set only inside the view.
     */
    var status: Boolean? = null
        private set
    private var selectionListener: ((Boolean) -> Unit)? = null
    private var titleSize = 14
    /**
     * Replaced in init by the choice_titleColor attribute value.
     */
    private var titleColor =  resources.getColor(R.color.black)
    private var showLine = true
    private lateinit var binding: LayoutPlatformChoiceV2Binding
    init {
        binding = LayoutPlatformChoiceV2Binding.inflate(LayoutInflater.from(context),this,true)
        // Reads the PlatformChoiceView attributes: title color defaults to black, title size to 14.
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
        // The choice_titleSize integer is applied as dp, so a value of 16 gives 16dp text.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize.toFloat())
        setupClickListeners()
    }

    fun setSelectionListener(listener: (Boolean) -> Unit) {
        selectionListener = listener
    }

    /**
     * Each click handler sets status before notifying, so a listener that reads status sees the
     * new value; clicking the option that is already chosen reports it again.
     */
    private fun setupClickListeners() {
        binding.rbYes.setOnClickListener {
            status = true
            styleOption(binding.rbYes, true)
            styleOption(binding.rbNo, false)
            binding.flYesSelected.visible()
            binding.flNoSelected.gone()
            selectionListener?.invoke(true)
        }
        binding.rbNo.setOnClickListener {
            status = false
            styleOption(binding.rbYes, false)
            styleOption(binding.rbNo, true)
            binding.flYesSelected.gone()
            binding.flNoSelected.visible()
            selectionListener?.invoke(false)
        }
    }

    /**
     * With choice true the two options are shown and styled as a click would style them, but
     * selectionListener is not invoked; with choice false they are hidden and tvStatus shows 是 or
     * 否 instead. A null status only switches which controls are visible and leaves styling, colors
     * and status as they were, e.g. updateStatus(null, false) hides the options but does not set
     * tvStatus text.
     */
    fun updateStatus(status: Boolean? = null, choice: Boolean) {
        if (choice) {
            binding.rvGroup.visible()
            binding.tvStatus.gone()
            status?.let { available ->
                if (available) {
                    styleOption(binding.rbYes,true)
                    styleOption(binding.rbNo,false)
                    binding.flYesSelected.visible()
                    binding.flNoSelected.gone()
                    // This color replaces the one from the choice_titleColor attribute, and later
                    // clicks do not change the title color.
                    binding.tvTitle.setTextColor(resources.getColor(R.color.black))
                } else {
                    binding.tvTitle.setTextColor(resources.getColor(R.color.color_C25353))
                    styleOption(binding.rbYes,false)
                    styleOption(binding.rbNo,true)
                    binding.flYesSelected.gone()
                    binding.flNoSelected.visible()
                }
                this.status = available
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
                this.status = available
            }
        }
    }
    /**
     * Called for both options on every change so that only one looks selected: the chosen one gets
     * shape_choice_selected with color_0D5F64, the other shape_choice_default with color_888888.
     */
    private fun styleOption(view: AppCompatTextView, selected: Boolean) {
        if (selected) {
            view.setBackgroundResource(R.drawable.shape_choice_selected)
            view.setTextColor(resources.getColor(R.color.color_0D5F64))
        } else {
            view.setBackgroundResource(R.drawable.shape_choice_default)
            view.setTextColor(resources.getColor(R.color.color_888888))
        }
    }

    fun setTitle(title:String?){
        binding.tvTitle.text = title
    }
}
