/*
 * Shows a popup menu anchored to a view and inflated from a menu resource, and runs a single
 * callback whenever an item is picked.
 */
package com.velviren.driving.utils

import android.content.Context
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.PopupMenu

object PopupMenuHelper {

    fun showPopupMenu(
        context: Context,
        v: View,
        menuResId: Int,
        callback: () -> Unit
    ) {
        val popupMenu = PopupMenu(context, v)
        val menuInflater = popupMenu.menuInflater
        menuInflater.inflate(menuResId, popupMenu.menu)

        // The clicked item is ignored, so every entry runs the same callback. Returning true marks
        // the click as handled.
        popupMenu.setOnMenuItemClickListener { _: MenuItem ->
            callback.invoke()
            true
        }
        popupMenu.show()
    }
}
