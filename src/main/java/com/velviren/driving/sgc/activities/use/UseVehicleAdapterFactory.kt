/*
 * Creates a new UseVehicleAdapter on each call, so callers never share an adapter instance.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.driving.sgc.adapter.UseVehicleAdapter

/**
 * 用车适配器提供者
 */
internal object UseVehicleAdapterFactory : () -> UseVehicleAdapter {

    override fun invoke(): UseVehicleAdapter {
        return UseVehicleAdapter()
    }
}
