package com.velviren.driving.utils

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

/** Between the map's LatLng and the search service's LatLonPoint. */
object LatLngConverter {
    fun toLatLonPoint(latLng: LatLng): LatLonPoint = LatLonPoint(latLng.latitude, latLng.longitude)
}
