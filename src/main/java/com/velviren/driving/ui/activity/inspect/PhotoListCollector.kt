/*
 * Attaches an uploaded photo list to the inspection item now being edited, then caches the
 * adapter's data. The progress dialog closes on every emission, and a null or empty list stops
 * there.
 */
package com.velviren.driving.ui.activity.inspect

import analytics.TagLogger
import com.gyf.cactus.core.manager.InspectionCacheManager
import kotlinx.coroutines.flow.FlowCollector

class PhotoListCollector(
    private val activity: InspectionActivity,
) : FlowCollector<List<String>?> {

    override suspend fun emit(value: List<String>?) {
        handlePhotoList(value)
    }

    private suspend fun handlePhotoList(list: List<String>?) {
        activity.dismissPD()
        if (list.isNullOrEmpty()) return
        TagLogger.logTagMapDebug("上传检查图片", mapOf("photoList" to list.joinToString()))
        val adapter = activity.inspectAdapter
        adapter?.data?.forEach { group ->
            group.detailList?.forEach { childBean ->
                if (childBean.inspectDetail == activity.currentChild?.inspectDetail) {
                    childBean.isFilled = true
                    childBean.photos = list
                }
            }
        }
        InspectionCacheManager.setCachedConfig(adapter?.data)
    }
}
