/*
 * A zero-argument function object that builds a new RiskTypeAdapter on every call.
 */
package com.velviren.driving.ui.activity.route

import com.velviren.driving.ui.adapter.route.RiskTypeAdapter

internal object RiskTypeAdapterProvider : () -> RiskTypeAdapter {

    override fun invoke(): RiskTypeAdapter {
        return RiskTypeAdapter()
    }
}
