/*
 * Builds editable inspection rows, each one a TopIndicatorView titled with the config name. The
 * user's choice is written straight back into the bound VehicleInspectConfig, so the list's own
 * items hold the answers for the caller to read afterwards.
 */
package com.velviren.driving.sgc.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.velviren.driving.R
import com.velviren.driving.view.widget.TopIndicatorView

class CarInspectConfigAdapter :
    BaseQuickAdapter<VehicleInspectConfig, BaseViewHolder>(R.layout.item_car_inspect_config) {
    override fun convert(holder: BaseViewHolder, bean: VehicleInspectConfig?) {
        bean?.let { d ->
            // 获取TopIndicatorView
            val view = holder.getView<TopIndicatorView>(R.id.view_choice)
            
            // 设置配置项名称
            view.setTitle(d.configName)
            
            // A new listener is created on every bind and captures this row's config object.
            view.setOnNavigationItemSelectedListener(ConfigItemSelectedListener(d))
        }

    }

    // 定义专用的监听器类，处理选择事件
    private class ConfigItemSelectedListener(private val config: VehicleInspectConfig) : 
        TopIndicatorView.OnItemSelectedListener {
        /**
         * Index 0 maps to configValue 1 and every other index maps to 0; content is ignored.
         */
        override fun onItemSelected(index: Int, content: String) {
            // 同步更新配置值
            config.configValue = if (index == 0) 1 else 0
        }
    }
}
