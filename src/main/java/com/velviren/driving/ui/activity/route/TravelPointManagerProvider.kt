/*
 * Each invocation of this function object returns a newly constructed RouteDrawer.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.driving.utils.RouteDrawer

internal object TravelPointManagerProvider : () -> RouteDrawer {

    override fun invoke(): RouteDrawer {
        return RouteDrawer()
    }
}
