/*
 * Clips a view to a rounded rectangle whose corner radius is in pixels and whose size is read from
 * the view each time its outline is requested.
 */
package com.velviren.driving.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

fun setRoundCorners(view: View, radius: Int) {
    view.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: android.graphics.Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    view.clipToOutline = true
}
