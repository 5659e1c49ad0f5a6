/*
 * Removes each given geofence from the fence client and deletes its stored record, matching it by
 * customId against the current user's fences in the database.
 */
package com.gyf.cactus.core.net

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.velviren.stepcounter.db.DBFenceHelper
import kotlinx.coroutines.CoroutineScope
import app.driving.prefs.DrivingPreferences

suspend fun CoroutineScope.removeFenceJob(fencesToRemove: List<GeoFence>, fenceClient: GeoFenceClient?) {
    val storedFences = DBFenceHelper.getAllFence(DrivingPreferences.userId).toMutableList()

    // 从客户端移除每个围栏，并删除数据库中对应的记录
    for (fence in fencesToRemove) {
        // With a null client this step is skipped, but the database records are still deleted.
        fenceClient?.removeGeoFence(fence)
        for (storedFence in storedFences) {
            if (storedFence.customId == fence.customId) {
                DBFenceHelper.removeFence(storedFence.customId.orEmpty())
            }
        }
    }
}
