/*
 * Deletes the current user's record from UserRecordDb, keyed by the userId stored in
 * DrivingPreferences.
 */
package com.gyf.cactus.core.net

import com.velviren.stepcounter.db.UserRecordDb
import kotlinx.coroutines.CoroutineScope
import app.driving.prefs.DrivingPreferences

/**
 * 从数据库中删除当前用户
 */
suspend fun CoroutineScope.removeUserJob() {
    UserRecordDb.removeUser(DrivingPreferences.userId)
}
