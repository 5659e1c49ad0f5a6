package com.velviren.driving.sgc.activities.use

import com.velviren.driving.ui.adapter.common.WeatheAdapter
import kotlin.jvm.internal.Lambda

/**
 * Each invoke builds a new WeatheAdapter; this object keeps no state.
 */
internal object WeatheAdapterInitializer : Lambda<WeatheAdapter>(0), () -> WeatheAdapter {

    override fun invoke(): WeatheAdapter = WeatheAdapter()
}
