/*
 * Supplies a GlideImageEngine from GlideImageEngine.getInstance() wherever a no-argument factory
 * function is expected.
 */
package com.velviren.driving.sgc.activities.auth

import com.velviren.driving.utils.GlideImageEngine

internal object ImageEngineFactory : () -> GlideImageEngine {
    override fun invoke(): GlideImageEngine = GlideImageEngine.getInstance()
}
