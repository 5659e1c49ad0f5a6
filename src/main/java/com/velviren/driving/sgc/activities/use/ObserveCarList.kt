package com.velviren.driving.sgc.activities.use

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CommonUseCarActivity.observeCarList(
    minActiveState: Lifecycle.State
) = repeatOnLifecycle(minActiveState) {
    carUseViewModel.carListModel().toFlow().collect(CarListCollector(this@observeCarList))
}
