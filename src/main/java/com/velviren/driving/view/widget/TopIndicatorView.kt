/*
 * A two-tab header with an optional title. It reads the title and both tab labels from XML and
 * selects tab 0 during construction. A tab click goes through setSelectedItem, which skips
 * restyling when that index is already selected, and then calls the listener with the index and
 * the label. Styling bolds the chosen label and animates a slider to the left or right half of the
 * width.
 */
package com.velviren.driving.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutTopIndicatorBinding
import kotlin.jvm.JvmOverloads

class TopIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    lateinit var binding: LayoutTopIndicatorBinding
    private var listener: OnItemSelectedListener? = null

    private var lastSelected = -1
    /**
     * Starts at -1 so that the setSelectedItem(0) call in init is not skipped by the equality
     * check.
     */
    private var selectedIndex = -1


    init {
        binding = LayoutTopIndicatorBinding.inflate(LayoutInflater.from(context),this,true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopIndicatorView)
        val title = typedArray.getString(R.styleable.TopIndicatorView_title)
        val first = typedArray.getString(R.styleable.TopIndicatorView_first_title)
        val second = typedArray.getString(R.styleable.TopIndicatorView_second_title)
        typedArray.recycle()

        // The click listeners are bound before any OnItemSelectedListener is set, so early clicks
        // only restyle the tabs.
        bindListeners()
        binding.tvTitle.text = title
        binding.tvFirst.text = first
        binding.tvSecond.text = second
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.hide()
        }else {
            binding.tvTitle.show()
        }
        // At this point the slider's translationX is 0, so tab 0's animation runs from 0 to 0.
        setSelectedItem(0)
    }

    fun bindListeners() {
        binding.tvFirst.setOnClickListener(this)
        binding.tvSecond.setOnClickListener(this)
    }

    fun updateTabStyle(index: Int) {
        // Indices other than 0 and 1 change nothing.
        when(index) {
            0 -> {
                animateSlider(0)
                binding.tvFirst.typeface = Typeface.DEFAULT_BOLD
                binding.tvSecond.typeface = Typeface.DEFAULT
            }
            1 -> {
                animateSlider(1)
                binding.tvFirst.typeface = Typeface.DEFAULT
                binding.tvSecond.typeface = Typeface.DEFAULT_BOLD
            }
        }
    }

    fun animateSlider(index: Int) {
        // Example: a 1080 px screen at density 3 loses 96 px for 32dp, giving 984; tab 1 then sits
        // at 492 px and tab 0 at 0.
        val width = DensityUtil.getRealScreenWidth(context) - DensityUtil.dip2px(context, 32f)
        val sliderX = (width / 2f) * index
        // The animation starts from the current translationX, so a new selection moves on from
        // wherever the slider is.
        val sliderAnimator = ValueAnimator.ofFloat(binding.slider.translationX, sliderX)
        sliderAnimator.addUpdateListener { value ->
            binding.slider.translationX = value.animatedValue as Float
        }
        sliderAnimator.duration = 200
        sliderAnimator.start()
    }


    fun setTitle(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding.tvTitle.hide()
        }else{
            binding.tvTitle.show()
        }
        binding.tvTitle.text = text
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_first -> {
                setSelectedItem(0)
                // The listener fires even when the same tab is clicked again, because only
                // setSelectedItem returns early.
                this.listener?.onItemSelected(0, binding.tvFirst.text.toString())
            }
            R.id.tv_second -> {
                setSelectedItem(1)
                this.listener?.onItemSelected(1, binding.tvSecond.text.toString())
            }
        }
    }

    /**
     * Selecting a tab from code restyles it but never calls the listener.
     */
    fun setSelectedItem(index: Int) {
        if (index == selectedIndex) {
            return
        }
        this.selectedIndex = index
        updateTabStyle(selectedIndex)
        lastSelected = selectedIndex
    }

    fun setOnNavigationItemSelectedListener(listener : OnItemSelectedListener) {
        this.listener = listener
    }



    /**
     * tab选中的监听器
     */
    interface OnItemSelectedListener {
        /**
         * title is the tab's label text at the moment of the click.
         */
        fun onItemSelected(index: Int, title: String)
    }
}
