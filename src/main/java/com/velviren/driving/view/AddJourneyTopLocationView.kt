/*
 * Shows a journey's start and end addresses, an optional line listing the stops in between, and
 * three route-strategy buttons. The host wires it up through setListeners; until then every click
 * is silently ignored, because each handler only invokes a callback that is still null. Route text
 * arrives through setRouteInfo. A strategy click both restyles the three buttons and reports a
 * fixed integer to the strategy callback. setStrategyVisible shows or hides the whole strategy
 * row, and list hands out the internal route-point list itself.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.cactus.core.bean.RoutePointBean
import com.velviren.core.ext.gone
import com.velviren.core.ext.invisible
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutAddJourneyTopLocationBinding
import kotlin.jvm.JvmOverloads

class AddJourneyTopLocationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children become direct children of this
     * ConstraintLayout rather than a separate root.
     */
    private val binding: LayoutAddJourneyTopLocationBinding =
        LayoutAddJourneyTopLocationBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewStatusListener: (() -> Unit)? = null

    private var closeListener: (() -> Unit)? = null

    private var strategyCallback: ((Int) -> Unit)? = null

    /**
     * This class never fills or clears this list; setRouteInfo displays its argument without
     * storing it here, so the list changes only when a caller mutates it through list.
     */
    private val routePoints: MutableList<RoutePointBean> = mutableListOf()


    /**
     * Returns the backing list itself, so an addition made by one caller is seen by every other
     * holder of list.
     */
    val list: MutableList<RoutePointBean>
        get() = routePoints

    init {
        bindClickListeners()
    }

    /**
     * Reports 0 to the strategy callback, then gives the first button the selected background and
     * blue text and resets the other two to the default background and black text. The three
     * select methods differ only in the value sent (0, 6 or 4) and in which button is highlighted.
     */
    private fun selectStrategy1(v: View?) {
        strategyCallback?.let { it(0) }
        binding.tvStrategy1.setBackgroundResource(R.drawable.shape_strategy_selected_bg)
        binding.tvStrategy1.setTextColor(Color.parseColor("#4D86F0"))
        binding.tvStrategy2.setBackgroundResource(R.drawable.shape_strategy_default_bg)
        binding.tvStrategy2.setTextColor(Color.parseColor("#000000"))
        binding.tvStrategy3.setBackgroundResource(R.drawable.shape_strategy_default_bg)
        binding.tvStrategy3.setTextColor(Color.parseColor("#000000"))
    }

    private fun selectStrategy2(v: View?) {
        strategyCallback?.let { it(6) }
        binding.tvStrategy1.setBackgroundResource(R.drawable.shape_strategy_default_bg)
        binding.tvStrategy1.setTextColor(Color.parseColor("#000000"))
        binding.tvStrategy2.setBackgroundResource(R.drawable.shape_strategy_selected_bg)
        binding.tvStrategy2.setTextColor(Color.parseColor("#4D86F0"))
        binding.tvStrategy3.setBackgroundResource(R.drawable.shape_strategy_default_bg)
        binding.tvStrategy3.setTextColor(Color.parseColor("#000000"))
    }

    private fun selectStrategy3(v: View?) {
        strategyCallback?.let { it(4) }
        binding.tvStrategy1.setBackgroundResource(R.drawable.shape_strategy_default_bg)
        binding.tvStrategy1.setTextColor(Color.parseColor("#000000"))
        binding.tvStrategy2.setBackgroundResource(R.drawable.shape_strategy_default_bg)
        binding.tvStrategy2.setTextColor(Color.parseColor("#000000"))
        binding.tvStrategy3.setBackgroundResource(R.drawable.shape_strategy_selected_bg)
        binding.tvStrategy3.setTextColor(Color.parseColor("#4D86F0"))
    }

    @SuppressLint("CheckResult")
    fun bindClickListeners() {
        binding.clLocationRoot.setOnClickListener { onLocationRootClick(it) }
        binding.flArrowBack.setOnClickListener { onArrowBackClick(it) }
        binding.tvStrategy1.setOnClickListener { selectStrategy1(it) }
        binding.tvStrategy2.setOnClickListener { selectStrategy2(it) }
        binding.tvStrategy3.setOnClickListener { selectStrategy3(it) }
    }

    fun setListeners(
        viewStatusChangeListener: () -> Unit,
        closeListener: () -> Unit,
        strategyCallback: (Int) -> Unit
    ) {
        this.viewStatusListener = viewStatusChangeListener
        this.closeListener = closeListener
        this.strategyCallback = strategyCallback
    }

    fun setRouteInfo(
        startAddress: String?,
        endAddress: String?,
        routePointList: MutableList<RoutePointBean>?
    ) {
        // With a null or empty list, the stop line and the divider keep whatever state an earlier
        // call left them in; only the two address texts below are updated.
        if (routePointList != null && routePointList.isNotEmpty()) {
            val routeAddressList = mutableListOf<String>()
            for (routePoint in routePointList) {
                routeAddressList.add(routePoint.address.toString())
            }

            if (routeAddressList.size < 1) {
                binding.viewHorLine.visible()
                binding.tvStep.invisible()
            } else {
                binding.viewHorLine.gone()
                binding.tvStep.visible()
            }
            // For two stops with addresses A and B this shows 途经2地：A,B, which is the count
            // followed by the addresses joined with commas.
            binding.tvStep.text =
                "途经${routeAddressList.size}地：${routeAddressList.joinToString(",")}"
        }
        // A null address clears the text, since TextView shows nothing for null text.
        binding.tvName.text = startAddress
        binding.tvEndName.text = endAddress
        binding.tvName.setTextColor(Color.parseColor("#000000"))
        binding.tvEndName.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Uses gone, so a hidden strategy row takes up no space in the layout.
     */
    fun setStrategyVisible(visible: Boolean) {
        if (visible) {
            binding.clStrategy.visible()
        } else {
            binding.clStrategy.gone()
        }
    }

    private fun onLocationRootClick(v: View?) {
        viewStatusListener?.let { it() }
    }

    private fun onArrowBackClick(v: View?) {
        closeListener?.let { it() }
    }
}
