/*
 * Splits a string response on commas into pipe-separated records, keeps qualifying points and logs
 * the summed straight-line distance between consecutive points. Errors are only logged, and
 * nothing is returned or stored.
 */
package com.gyf.cactus.core.net

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.zhy.http.okhttp.callback.StringCallback
import com.velviren.stepcounter.utils.LogUtils
import okhttp3.Call

class DistanceCallback : StringCallback() {

        override fun onResponse(response: String, id: Int) {
            val list = mutableListOf<LatLng>()
            response.split(",").forEach {
                val array = it.split("|")
                // Records with fewer than 11 fields are skipped; fields 0, 1 and 10 hold lat, lon
                // and speed.
                if (array.size >= 11) {
                    val lat = array[0]
                    val lon = array[1]
                    // A speed field that is not a number skips that record.
                    val speed = array[10].toDoubleOrNull() ?: return@forEach
                    val latLng = LatLng(lat.toDouble(), lon.toDouble())
                    // Only points with speed above 5 and non-zero lat and lon are kept.
                    if (speed > 5 && lat.toDouble() != 0.0 && !(lon.toDouble() == 0.0)) {
                        list.add(latLng)
                    }
                }
            }
            var totalDistance = 0.0
            // With n kept points there are n-1 segments; with 0 or 1 points the range is empty and
            // the total stays 0.0.
            for (i in 0 until list.size - 1) {
                val distance = AMapUtils.calculateLineDistance(list[i], list[i + 1])
                LogUtils.debug("distance_step:" + distance)
                totalDistance += distance
            }
            LogUtils.info("distance_calc", "totalDistance:$totalDistance")
        }

        override fun onError(call: Call, e: Exception, id: Int) {
            LogUtils.error("distance_calc", e.toString())
        }

    }
