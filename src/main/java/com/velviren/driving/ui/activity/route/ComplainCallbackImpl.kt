/*
 * Sends text confirmed in the objection dialog to the activity's view model with the record id.
 */
package com.velviren.driving.ui.activity.route

import app.listener.TextInputListener

/**
 * 异议弹窗回调
 */
class ComplainCallbackImpl(private val activity: RouteInfoActivity, private val id: String?) :
    TextInputListener {

    override fun onCancel() = Unit

    override fun onTextConfirmed(content: String) {
        activity.viewModel.requestComplain(id, content)
    }
}
