/*
 * Turns AMap input-tip results into suggestions, shown in the activity's rvSug list through its
 * suggestionAdapter.
 */
package com.velviren.driving.sgc.activities.use

import android.view.View
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.Tip

class InputTipsListener(private val activity: RRAWayPositionActivity) : Inputtips.InputtipsListener {
    override fun onGetInputtips(list: MutableList<Tip>?, resultCode: Int) {
        // Only tips that carry a location are offered as suggestions
        val tipList = list?.filter {
            it.point != null
        }
        // Null results, or results with no tip that has a point, return early and leave rvSug's
        // visibility and the adapter data unchanged.
        if (tipList == null || tipList.isEmpty()) {
            return
        }
        activity.viewBinding.rvSug.visibility = View.VISIBLE
        activity.suggestionAdapter.setNewData(tipList)
    }
}
