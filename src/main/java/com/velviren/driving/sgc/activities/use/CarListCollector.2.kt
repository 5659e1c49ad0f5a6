package com.velviren.driving.sgc.activities.use

import com.gyf.cactus.core.bean.dto.CarRegDTO
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each car list emission and updates the activity's stored list and the license field's
 * text.
 */
internal class CarListCollector(private val activity: LongResentUseCarActivity) : FlowCollector<List<CarRegDTO>?> {
    override suspend fun emit(value: List<CarRegDTO>?) {
        onCarListCollected(value)
    }

    private fun onCarListCollected(it: List<CarRegDTO>?) {
        // A null or empty emission keeps the previously stored list.
        if (!it.isNullOrEmpty()) {
            activity.carRegList = it
        }

        // The label follows the stored list, not the emission, so an empty emission after a full
        // one still shows the choose prompt.
        if (activity.carRegList.isNullOrEmpty()) {
            activity.mViewBinding.viewLicense.g("无可用车辆，去关联")
        } else {
            activity.mViewBinding.viewLicense.g("请选择")
        }
    }
}
