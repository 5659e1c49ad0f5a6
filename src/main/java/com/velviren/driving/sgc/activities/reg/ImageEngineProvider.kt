/*
 * Returns the shared GlideImageEngine instance whenever it is invoked, as a function with no
 * arguments.
 */
package com.velviren.driving.sgc.activities.reg

import com.velviren.driving.utils.GlideImageEngine

internal object ImageEngineProvider : () -> GlideImageEngine {
    override fun invoke(): GlideImageEngine = GlideImageEngine.getInstance()
}
