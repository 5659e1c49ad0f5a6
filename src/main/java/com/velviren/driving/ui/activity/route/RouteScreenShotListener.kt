/*
 * Receives AMap route-map screenshots and stores the bitmap on the activity as routeBitmap.
 */
package com.velviren.driving.ui.activity.route

import android.graphics.Bitmap
import com.amap.api.maps.AMap

class RouteScreenShotListener(
    private val activity: DrivingRouteDangerousBehaviorActivity,
) : AMap.OnMapScreenShotListener {

    /**
     * This overload ignores the bitmap.
     */
    override fun onMapScreenShot(bitmap: Bitmap?) {
    }

    /**
     * Only status 1 replaces activity.routeBitmap; other statuses keep the previous value.
     */
    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        if (status == 1) {
            // A null bitmap with status 1 is stored as null.
            activity.routeBitmap = bitmap
        }
    }
}
