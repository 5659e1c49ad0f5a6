package com.velviren.driving.sgc.activities.use

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores an uploaded file path in the activity field chosen by selectType.
 */
internal class UploadPathCollector(private val activity: LongResentUseCarActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        storeUploadPath(value)
    }

    private fun storeUploadPath(it: String?) {
        // The progress dialog is dismissed first, so it closes even when selectType matches no
        // case.
        activity.dismissPD()
        // The selected type decides which field receives the uploaded file path
        when (activity.selectType) {
            1 -> activity.contractUrl = it
            2 -> activity.vehiclePhotoUrl = it
            3 -> activity.drivingLicenseUrl = it
            4 -> activity.insuranceUrl = it
            5 -> activity.mileagePhotoUrl = it
        }
    }
}
