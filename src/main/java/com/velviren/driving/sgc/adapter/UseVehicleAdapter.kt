/*
 * Binds vehicle risk settings with a title, a description and a two-option TopIndicatorView.
 * Option 0 stands for riskValue 1 and option 1 for any other value. Each bind installs a fresh
 * listener that writes the choice straight back into the bound bean, so the adapter's data holds
 * the user's current choices.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VehicleRiskConfig
import com.velviren.driving.R
import com.velviren.driving.view.widget.TopIndicatorView

/**
 *  企业用车配置
 */
class UseVehicleAdapter : BaseQuickAdapter<VehicleRiskConfig, BaseViewHolder>(R.layout.item_vehicle_use_config) {
    override fun convert(holder: BaseViewHolder, item: VehicleRiskConfig?) {
        item?.let {
            holder.setText(R.id.tv_title, item.riskName)
            holder.setText(R.id.tv_title_content, item.riskDescribe)
            var view = holder.getView<TopIndicatorView>(R.id.view_choicer)
            // The divider is hidden on the last row only, based on the position at bind time.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)
            // Each bind shows the index that matches the item's riskValue.
            view.setSelectedItem(if (it.riskValue == 1) 0 else 1)
            // Replacing the listener on every bind keeps a recycled view from writing into the
            // item it showed before.
            view.setOnNavigationItemSelectedListener(RiskChoiceListener(it))
        }
    }

    /**
     * Maps the picked option back to riskValue: position 0 gives 1, any other position gives 0.
     */
    private class RiskChoiceListener(private val config: VehicleRiskConfig) :
        TopIndicatorView.OnItemSelectedListener {
        override fun onItemSelected(position: Int, content: String) {
            if (position == 0) {
                config.riskValue = 1
            } else {
                config.riskValue = 0
            }
        }
    }
}
