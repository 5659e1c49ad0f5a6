package com.velviren.driving.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint
import com.velviren.core.ext.formatDoubleFixed

/** Between the map's LatLng and the search service's LatLonPoint. */
object LatLngConverter {
    fun toLatLonPoint(latLng: LatLng): LatLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)

    /** A route length for display: metres below one kilometre, else kilometres to one decimal. */
    fun formatDistance(meters: Int): String = if (meters < 1000) "${meters}米" else "${formatDoubleFixed(meters / 1000.0, 1)}公里"
}
