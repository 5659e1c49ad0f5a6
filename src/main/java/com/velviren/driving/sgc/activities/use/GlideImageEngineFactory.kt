/*
 * Returns the shared GlideImageEngine from its getInstance accessor each time it is invoked.
 */
package com.velviren.driving.sgc.activities.use

import com.velviren.driving.utils.GlideImageEngine

/**
 * 图像引擎提供者
 */
internal object GlideImageEngineFactory : () -> GlideImageEngine {

    override fun invoke(): GlideImageEngine {
        return GlideImageEngine.getInstance()
    }
}
