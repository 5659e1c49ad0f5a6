/*
 * A zero-argument function object that builds a new RiskDetailAdapter on every call.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.driving.ui.adapter.route.RiskDetailAdapter

internal object RiskDetailAdapterProvider : () -> RiskDetailAdapter {

    override fun invoke(): RiskDetailAdapter {
        return RiskDetailAdapter()
    }
}
