/*
 * Stores geofences per user in ObjectBox and counts repeat hits on them. saveFence is the entry
 * point. It looks for an existing fence of the current user whose centre lies within 300 m of the
 * location. If one is found, updateFence looks that fence up again and increments its count. If
 * none is found, saveFence stores a new fence owned by the resolved user. All database work runs
 * on the IO dispatcher.
 */
package com.velviren.stepcounter.db

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.velviren.stepcounter.db.bean.Fence
import com.velviren.stepcounter.db.bean.Fence_
import com.velviren.stepcounter.utils.LogUtils
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.driving.prefs.DrivingPreferences

object DBFenceHelper {
    const val TAG ="DB_"
    /**
     * Loads every fence of the user with a case-sensitive ID match, then compares the
     * straight-line distance in metres from each fence centre to the location; the radius stored
     * on a fence plays no part.
     */
    private suspend fun findFence(userId :String,location: AMapLocation): Fence? = withContext(Dispatchers.IO) {
        val boxFor = ObjectBoxManager.boxFor(Fence::class.java)
        val curLatLng = LatLng(location.latitude, location.longitude)
        val fences = boxFor.query()
            .equal(Fence_.userId, userId,QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find()
        var fence: Fence?=null
        // The last fence within 300 m of the location wins
        fences.forEach {
            val amapFenceLatLng=LatLng(it.latitude, it.longitude)
            val distance = AMapUtils.calculateLineDistance(curLatLng,amapFenceLatLng)
            // For example, a fence whose centre is 299.5 m away matches, and one 300.1 m away does
            // not.
            if(distance<= 300.0f){
                fence=it
            }
        }
        LogUtils.debug(TAG, "findFence,fence:${fence}")
         fence
    }

    suspend fun getAllFence(userId :String): MutableList<Fence> = withContext(Dispatchers.IO) {
        val boxFor = ObjectBoxManager.boxFor(Fence::class.java)
        boxFor.query().equal(Fence_.userId, userId,QueryBuilder.StringOrder.CASE_SENSITIVE).build().find()
    }

    suspend fun removeFence(customId :String) {
        withContext(Dispatchers.IO) {
            val objectBoxManager = ObjectBoxManager
            val boxFor = objectBoxManager.boxFor(Fence::class.java)
            // Deletes every fence with this custom ID and logs the count, which is 0 when none
            // match.
            val count = boxFor.query().equal(Fence_.customId, customId,QueryBuilder.StringOrder.CASE_SENSITIVE).build().remove()
            LogUtils.debug(TAG, "removeFence,count:${count}")
        }
    }
    /**
     * Returns the nearby fence as it was found before its count was raised, or null when a new
     * fence was created. The radius and customId arguments are used only for a new fence.
     */
    suspend fun saveFence(location: AMapLocation, radius :Float, customId :String): Fence? = withContext(Dispatchers.IO) {
        val fence = findFence(DrivingPreferences.userId,location)
        if(fence!=null){
            // updateFence repeats the proximity search rather than reusing the fence found here.
            updateFence(DrivingPreferences.userId,location)
        }else{
            // If the preferences user is missing from UserRecordDb, the new fence is owned by the
            // default user's ID instead.
            val userDb = UserRecordDb.getUser(DrivingPreferences.userId)?:UserRecordDb.getDefaultUser()
            val newFence = Fence().apply {
                this.latitude = location.latitude
                this.longitude = location.longitude
                this.radius = radius
                this.customId = customId
                this.userId = userDb.userId
                this.date = System.currentTimeMillis()
            }
            ObjectBoxManager.boxFor(Fence::class.java).put(newFence)
        }
        fence
    }

    private suspend fun updateFence(userId: String,location: AMapLocation) {
        withContext(Dispatchers.IO) {
            val objectBoxManager = ObjectBoxManager
            val boxFor = objectBoxManager.boxFor(Fence::class.java)
            val fence = findFence(userId,location)
            // If the second search finds no fence, nothing is written.
            fence?.run {
                // The hit count rises by one on each saveFence call that lands within 300 m of
                // this fence.
                count++
                boxFor.put(this)
            }
        }
    }
}
