/*
 * Produces the GlideImageEngine from getInstance each time this factory function is invoked.
 */
package com.velviren.driving.sgc.activities.reg

import com.velviren.driving.utils.GlideImageEngine

/**
 * 图片引擎 - 使用 工厂模式 进行默认初始化
 */
internal object ImageEngineFactory : () -> GlideImageEngine {
    override fun invoke(): GlideImageEngine {
        return GlideImageEngine.getInstance()
    }
}
