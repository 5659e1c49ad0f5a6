/*
 * Fills the inspection screen when an existing record is edited. The image strip and its container
 * show the record's images, or are hidden when there are none. The plate view is set from the
 * record either way. The record's groups are merged, passed through InspectionCacheManager, cached
 * and displayed. A missing group payload shows an error page whose retry reloads the inspection.
 */
package com.velviren.driving.ui.activity.inspect

import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.gyf.cactus.core.net.driving.bean.UpdateInspectionBean
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector

class UpdateInspectionCollector(
    private val activity: InspectionActivity,
) : FlowCollector<UpdateInspectionBean?> {

    override suspend fun emit(value: UpdateInspectionBean?) {
        handleUpdate(value)
    }

    private suspend fun handleUpdate(bean: UpdateInspectionBean?) {
        activity.viewBinding.inspecRefreshLayout.finishRefresh()
        // A null bean leaves both values null, which hides the images and falls through to the
        // error page.
        val everyInspectDao = bean?.everyInspectDao
        val imageList = bean?.inspect?.imageList
        if (!imageList.isNullOrEmpty()) {
            activity.viewBinding.rvUpdateInspectImage.visible()
            activity.viewBinding.llFullcar.visible()
            activity.updateImageAdapter.setNewData(imageList)
        } else {
            activity.viewBinding.llFullcar.gone()
            activity.viewBinding.rvUpdateInspectImage.gone()
        }
        // This runs even when bean is null, so the plate view then receives a null inspect.
        activity.viewBinding.viewLicense.setPlateInfo(
            activity.finishStatus,
            bean?.inspect
        )
        if (everyInspectDao != null) {
            val list = ArrayList<InspectionGroup>().apply {
                addAll(everyInspectDao.typeList.orEmpty())
                addAll(everyInspectDao.customList.orEmpty())
            }
            val result = InspectionCacheManager.markDetailsUnlike(activity.isUpdate, list)
            InspectionCacheManager.setCachedConfig(result)
            activity.setGroupData(result)
            activity.showContent()
        } else {
            activity.showError(ReloadListener(activity))
        }
    }

    private class ReloadListener(private val activity: InspectionActivity) : StatusLayout.OnRetryListener {
        override fun onRetry(layout: StatusLayout) {
            activity.showLoading()
            activity.loadInspection()
        }
    }
}
