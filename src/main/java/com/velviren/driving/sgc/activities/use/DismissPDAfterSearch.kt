/*
 * Suspending wrapper that simply calls dismissPD on the given RRAWayPositionActivity.
 */
package com.velviren.driving.sgc.activities.use

internal suspend fun dismissPDAfterSearch(activity: RRAWayPositionActivity) {
    activity.dismissPD()
}
