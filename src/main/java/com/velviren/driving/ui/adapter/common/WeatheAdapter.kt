/*
 * Draws a vertical timeline of WeatherBeanInfo rows. Each row's TimelineView is told whether it is
 * the first, middle, last or only item, so the connecting lines start and end correctly. The
 * weather content itself is drawn by TimeLineWeatherView.
 */
package com.velviren.driving.ui.adapter.common

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.vipulasri.timelineview.TimelineView
import com.gyf.cactus.core.bean.WeatherBeanInfo
import com.velviren.driving.R
import com.velviren.driving.view.TimeLineWeatherView

class WeatheAdapter : BaseQuickAdapter<WeatherBeanInfo, BaseViewHolder>(R.layout.item_weather_info) {

    /**
     * The view type comes from TimelineView using the position and the total count. For example,
     * with 3 items, positions 0 and 2 get the start and end types. All types still inflate
     * item_weather_info.
     */
    override fun getItemViewType(position: Int): Int {//position in adapter
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun convert(holder: BaseViewHolder, item: WeatherBeanInfo?) {
        val timelineTime = holder.getView<TimelineView>(R.id.timeline)
        // initLine and both colour calls take the holder's view type, so the line ends follow the
        // type chosen in getItemViewType.
        timelineTime.initLine(holder.itemViewType)
        timelineTime.setStartLineColor(Color.parseColor("#006066"), holder.itemViewType)
        timelineTime.setEndLineColor(Color.parseColor("#006066"), holder.itemViewType)
        // The item may be null here and is passed through to updateWeather as-is.
        holder.getView<TimeLineWeatherView>(R.id.timeline_weather)
            .updateWeather(item)
    }
}
