/*
 * Orders weather entries by ascending id.
 */
package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.WeatherBeanInfo

/**
 * 结果集排序,按照预设id的顺序升序
 */
class WeatherIdComparator : Comparator<WeatherBeanInfo?> {

    //Overrides
    override fun compare(o1: WeatherBeanInfo?, o2: WeatherBeanInfo?): Int {
        val id1 = o1?.id
        val id2 = o2?.id
        // compareValues puts null entries or null ids before all others.
        return compareValues(id1, id2)
    }

}
