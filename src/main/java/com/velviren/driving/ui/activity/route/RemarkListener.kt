/*
 * Text-input callback for one route's remark: confirmed text goes, with the route's id, to
 * routeInfoViewModel.requestComplain, and cancelling does nothing.
 */
package com.velviren.driving.ui.activity.route

import com.gyf.cactus.core.net.driving.bean.RecordRoute
import app.listener.TextInputListener

/**
 * 备注文本确认监听器：提交备注到 ViewModel
 */
class RemarkListener(
    private val activity: DrivingRouteDangerousBehaviorActivity,
    private val route: RecordRoute,
) : TextInputListener {

    override fun onTextConfirmed(content: String) {
        activity.routeInfoViewModel.requestComplain(route.id, content)
    }

    override fun onCancel() {
    }
}
