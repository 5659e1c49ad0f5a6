package com.velviren.driving.ui.activity

import com.bumptech.glide.b_2
import com.gyf.cactus.core.manager.a_2
import com.velviren.driving.App

/**
 * Both calls receive the application instance, not an activity context.
 */
fun clearCache() {
    a_2.a(App.getInstance())
    b_2.e(App.getInstance()).b()
}
