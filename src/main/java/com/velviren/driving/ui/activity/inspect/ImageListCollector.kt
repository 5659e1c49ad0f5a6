/*
 * Copies each non-empty emitted list into the activity's photo paths. Null or empty emissions
 * leave the current paths unchanged.
 */
package com.velviren.driving.ui.activity.inspect

import kotlinx.coroutines.flow.FlowCollector

class ImageListCollector(
    private val activity: InspectionActivity,
) : FlowCollector<List<String>?> {

    override suspend fun emit(value: List<String>?) {
        handleImageList(value)
    }

    private suspend fun handleImageList(list: List<String>?) {
        if (!list.isNullOrEmpty()) {
            activity.photoPaths = list.toMutableList()
        }
    }
}
