/*
 * Function object that hands out the shared GlideImageEngine from getInstance.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.driving.utils.GlideImageEngine

internal object ImageEngineProvider : () -> GlideImageEngine {
    override fun invoke(): GlideImageEngine = GlideImageEngine.getInstance()
}
