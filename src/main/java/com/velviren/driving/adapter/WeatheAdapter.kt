/*
 * Binds each weather entry to a row holding a timeline marker and a weather view, and convert
 * passes the row's view type on so the line is drawn to match the row's place in the list.
 */
package com.velviren.driving.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.vipulasri.timelineview.TimelineView
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.driving.R
import com.velviren.driving.view.TimeLineWeatherView

class WeatheAdapter : BaseQuickAdapter<WeatherBeanInfo, BaseViewHolder>(R.layout.item_weather_info) {
    override fun convert(helper: BaseViewHolder, item: WeatherBeanInfo?) {
        helper.getView<TimelineView>(R.id.timeline).let {
            it.initLine(helper.itemViewType)
            it.setStartLineColor(Color.parseColor("#006066"), helper.itemViewType)
            it.setEndLineColor(Color.parseColor("#006066"), helper.itemViewType)
        }
        helper.getView<TimeLineWeatherView>(R.id.timeline_weather).updateWeather(item)
    }

    /**
     * The type comes from both the position and itemCount, so the same position can get a
     * different type when the list length changes.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }
}
