/*
 * Forwards the given DangerousAddress to DBDangerousHelper.updateDangerous and adds nothing of its
 * own.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.DangerousAddress
import com.velviren.stepcounter.db.DBDangerousHelper

internal suspend fun updateDangerousJob(dangerousAddress: DangerousAddress) {
    DBDangerousHelper.updateDangerous(dangerousAddress)
}
