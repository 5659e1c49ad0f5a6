/*
 * Saves a fence of radius 300.0f at the given point through DBFenceHelper, records its id in
 * DrivingPreferences, adds it via addGeoFence when needed, then calls removeFence on every path.
 */
package com.gyf.cactus.core.net

import app.driving.prefs.DrivingPreferences
import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocation
import com.velviren.stepcounter.db.DBFenceHelper

suspend fun CactusViewModel.addFenceJob(
    location: AMapLocation,
    latitude: Double,
    longitude: Double,
    fenceClient: GeoFenceClient?
) {
    // Example: 30.5 and 114.2 give "30.5_114.2", so the same point always yields the same id.
    val customId = "${latitude}_${longitude}"
    val fence = DBFenceHelper.saveFence(location, 300.0f, customId)
    if (fence == null) {
        DrivingPreferences.drivingFence = customId
        addGeoFence(
            fenceClient,
            latitude,
            longitude,
            customId,
            300.0f
        )
    } else {
        // A null fenceClient leaves clientFence null, which takes the re-add branch below.
        val clientFence: GeoFence? = fenceClient?.allGeoFence?.find { geoFence -> geoFence.customId == fence.customId }
        if (clientFence == null || clientFence.currentLocation == null) { // 客户端中没有该围栏或其尚未定位时重新添加
            DrivingPreferences.drivingFence = customId
            addGeoFence(
                fenceClient,
                latitude,
                longitude,
                customId,
                300.0f
            )
        }
    }
    removeFence(fenceClient)
}
