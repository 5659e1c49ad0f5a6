package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.dto.CarRegDTO
import kotlinx.coroutines.flow.FlowCollector

internal class CarListCollector(
    private val activity: CommonUseCarActivity
) : FlowCollector<List<CarRegDTO>?> {

    override suspend fun emit(carRegDTOS: List<CarRegDTO>?) {
        updateCarList(carRegDTOS)
    }

    private fun updateCarList(carRegDTOS: List<CarRegDTO>?) {
        // A null or empty emission keeps the previous associatedCars rather than clearing them.
        if (!carRegDTOS.isNullOrEmpty()) {
            activity.associatedCars = carRegDTOS
        }

        // Checked after the update, so the hint reflects whichever list was kept.
        if (activity.associatedCars.isNullOrEmpty()) {
            activity.mViewBinding.viewLicense.setHintText("无可用车辆，去关联")
        } else {
            activity.mViewBinding.viewLicense.setHintText("请选择")
        }
    }
}
