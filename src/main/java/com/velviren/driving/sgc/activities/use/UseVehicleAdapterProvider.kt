/*
 * Function object that builds a fresh UseVehicleAdapter on every invocation and never reuses one.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.driving.sgc.adapter.UseVehicleAdapter

internal object UseVehicleAdapterProvider : () -> UseVehicleAdapter {
    override operator fun invoke(): UseVehicleAdapter = UseVehicleAdapter()
}
