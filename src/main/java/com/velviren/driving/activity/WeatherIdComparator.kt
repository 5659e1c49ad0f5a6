/*
 * Orders WeatherBeanInfo items by id ascending; null items or null ids sort first.
 */
package com.velviren.driving.activity

import com.gyf.cactus.core.bean.WeatherBeanInfo
import kotlin.comparisons.compareValues

class WeatherIdComparator : Comparator<WeatherBeanInfo?> {
    override fun compare(first: WeatherBeanInfo?, second: WeatherBeanInfo?): Int {
        return compareValues(first?.id, second?.id)
    }
}
