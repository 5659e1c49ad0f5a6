/*
 * Collects string lists for PlatformCommonCarRegActivity, calling dismissPD on every emission and
 * appending each list to carPhotoUrls.
 */
package com.velviren.driving.sgc.activities.reg

import kotlinx.coroutines.flow.FlowCollector

class ListLoadCollector(private val activity: PlatformCommonCarRegActivity) : FlowCollector<List<String>?> {
    override suspend fun emit(value: List<String>?) {
        onListLoaded(value)
    }

    private fun onListLoaded(list: List<String>?) {
        activity.dismissPD()
        // Null or empty lists add nothing.
        if (!list.isNullOrEmpty()) {
            activity.carPhotoUrls?.addAll(list)
        }
    }
}
