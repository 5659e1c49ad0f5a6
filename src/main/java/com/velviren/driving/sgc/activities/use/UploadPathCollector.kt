package com.velviren.driving.sgc.activities.use

import kotlinx.coroutines.flow.FlowCollector

internal class UploadPathCollector private constructor(
    private val dismiss: () -> Unit,
    private val store: (String?) -> Unit
) : FlowCollector<String?> {

    constructor(activity: CommonUseCarActivity) : this({ activity.dismissPD() }, { activity.mileagePhotoPath = it })

    // The selected type decides which field receives the uploaded file path.
    constructor(activity: LongResentUseCarActivity) : this({ activity.dismissPD() }, {
        when (activity.selectType) {
            LongResentUseCarActivity.TYPE_AGREEMENT -> activity.contractUrl = it
            LongResentUseCarActivity.TYPE_DRIVER_CAR -> activity.vehiclePhotoUrl = it
            LongResentUseCarActivity.TYPE_DRIVER_LICENSE -> activity.drivingLicenseUrl = it
            LongResentUseCarActivity.TYPE_INSURANCE -> activity.insuranceUrl = it
            LongResentUseCarActivity.TYPE_DISTANCE -> activity.mileagePhotoUrl = it
        }
    })

    override suspend fun emit(value: String?) {
        handleUploadPath(value)
    }

    private fun handleUploadPath(path: String?) {
        // Dismissed on every emission, so it closes even when nothing stores the path; a null
        // path also clears the stored one.
        dismiss()
        store(path)
    }
}
