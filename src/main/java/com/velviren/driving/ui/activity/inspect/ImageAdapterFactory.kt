/*
 * Supplies a fresh ImageAdapter on each invocation, usable wherever a zero-argument adapter
 * factory is expected.
 */
package com.velviren.driving.ui.activity.inspect

import com.velviren.driving.ui.adapter.common.ImageAdapter

internal object ImageAdapterFactory : () -> ImageAdapter {
    override fun invoke(): ImageAdapter {
        return ImageAdapter()
    }
}
