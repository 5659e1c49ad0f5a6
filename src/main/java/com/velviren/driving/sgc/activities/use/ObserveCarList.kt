/*
 * Feeds carUseViewModel.assocList into a new CarListCollector for this activity, restarting
 * collection whenever the lifecycle re-reaches minActiveState.
 */
package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CommonUseCarActivity.observeCarList(
    minActiveState: Lifecycle.State
) = repeatOnLifecycle(minActiveState) {
    carUseViewModel.assocList.toFlow().collect(CarListCollector(this@observeCarList))
}
