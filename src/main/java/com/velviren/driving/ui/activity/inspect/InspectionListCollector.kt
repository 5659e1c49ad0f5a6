/*
 * Turns each inspection result from the view model's flow into the activity's screen state. A
 * non-null bean has its standard and custom groups merged and passed through
 * InspectionCacheManager. The result is then cached and shown. A null bean shows an error page
 * whose retry shows loading and reloads the inspection. The refresh indicator is stopped first on
 * every emission, whether it succeeds or not.
 */
package com.velviren.driving.ui.activity.inspect

import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.net.driving.bean.InspectionBean
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector

internal class InspectionListCollector(
    private val activity: InspectionActivity,
) : FlowCollector<InspectionBean?> {

    override suspend fun emit(value: InspectionBean?) {
        handleInspection(value)
    }

    private suspend fun handleInspection(bean: InspectionBean?) {
        activity.viewBinding.inspecRefreshLayout.finishRefresh()
        if (bean != null) {
            // Standard groups go before custom ones, and a missing list adds nothing.
            val list = ArrayList<InspectionGroup>().apply {
                addAll(bean.typeList.orEmpty())
                addAll(bean.customList.orEmpty())
            }
            val result = InspectionCacheManager.markDetailsUnlike(activity.isUpdate, list)
            InspectionCacheManager.setCachedConfig(result)
            activity.setGroupData(result)
            activity.showContent()
        } else {
            activity.showError(ReloadListener(activity))
        }
    }

    private class ReloadListener(
        private val activity: InspectionActivity,
    ) : StatusLayout.OnRetryListener {
        override fun onRetry(layout: StatusLayout) {
            activity.showLoading()
            activity.loadInspection()
        }
    }
}
