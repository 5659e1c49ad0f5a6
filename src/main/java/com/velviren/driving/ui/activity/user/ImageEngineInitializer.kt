/*
 * Supplies GlideImageEngine.getInstance() each time the lambda is invoked.
 */
package com.velviren.driving.ui.activity.user

import com.velviren.driving.utils.GlideImageEngine

@Suppress("UNUSED")
internal val imageEngineInitializer: () -> GlideImageEngine? = {
    GlideImageEngine.getInstance()
}
