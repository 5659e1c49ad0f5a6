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
            1 -> activity.contractUrl = it
            2 -> activity.vehiclePhotoUrl = it
            3 -> activity.drivingLicenseUrl = it
            4 -> activity.insuranceUrl = it
            5 -> activity.mileagePhotoUrl = it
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
