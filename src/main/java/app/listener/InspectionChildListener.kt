/*
 * Passes the selected inspection child together with its group; implementable as a lambda.
 */
package app.listener

import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup

/**
 * 巡检子项回调
 */
fun interface InspectionChildListener {
    fun onChildSelected(
        group: InspectionGroup,
        child: InspectionChild,
    )
}
