/*
 * Deletes one dangerous-address record through DBDangerousHelper, as a suspend extension on
 * CoroutineScope.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.DangerousAddress
import com.velviren.stepcounter.db.DBDangerousHelper
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.removeDangerousJob(dangerousAddress: DangerousAddress) {
    DBDangerousHelper.removeDangerous(dangerousAddress)
}
