package com.velviren.core.loader

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 配置全局设置
 */
@GlideModule
class CoreGlideModule : AppGlideModule() {
}
