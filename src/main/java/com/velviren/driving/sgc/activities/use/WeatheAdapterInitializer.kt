/*
 * Function object that creates a new WeatheAdapter on every invoke, usable as any () ->
 * WeatheAdapter.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.driving.ui.adapter.common.WeatheAdapter

internal object WeatheAdapterInitializer : () -> WeatheAdapter {

    override fun invoke(): WeatheAdapter = WeatheAdapter()
}
