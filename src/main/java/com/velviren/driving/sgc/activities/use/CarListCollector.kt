package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.dto.CarRegDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each car list emission and updates the activity's stored list and the license field's
 * hint, for the common and the long-term use forms.
 */
internal class CarListCollector private constructor(
    private val stored: () -> List<CarRegDTO>?,
    private val store: (List<CarRegDTO>) -> Unit,
    private val hint: (String) -> Unit
) : FlowCollector<List<CarRegDTO>?> {

    constructor(activity: CommonUseCarActivity) : this(
        { activity.associatedCars }, { activity.associatedCars = it }, { activity.viewBinding.viewLicense.setContentText(it) })

    constructor(activity: LongResentUseCarActivity) : this(
        { activity.carRegList }, { activity.carRegList = it }, { activity.viewBinding.viewLicense.setContentText(it) })

    override suspend fun emit(cars: List<CarRegDTO>?) {
        updateCarList(cars)
    }

    private fun updateCarList(cars: List<CarRegDTO>?) {
        // A null or empty emission keeps the previous list rather than clearing it.
        if (!cars.isNullOrEmpty()) {
            store(cars)
        }

        // Checked after the update, so the hint reflects whichever list was kept.
        if (stored().isNullOrEmpty()) {
            hint("无可用车辆，去关联")
        } else {
            hint("请选择")
        }
    }
}
