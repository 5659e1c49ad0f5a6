/*
 * Top-level resource lookups that resolve ids against the application context in CoreApp.CONTEXT,
 * so callers need no Context of their own. Colors and drawables go through ContextCompat with that
 * context on each call, while dimensions, strings and arrays go through the cached sResources.
 */
package com.velviren.core.ext

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.velviren.core.CoreApp

/**
 * The application's Resources are captured once, on first access, and reused after that. Later
 * configuration changes are not reflected here.
 */
val sResources: Resources by lazy { CoreApp.CONTEXT.resources }

@ColorInt
fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(CoreApp.CONTEXT, id)

/**
 * Returns the dimension scaled to pixels as a Float that is not rounded.
 */
fun getDimen(@DimenRes id: Int): Float = sResources.getDimension(id)

fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(CoreApp.CONTEXT, id)

fun getIntArray(@ArrayRes id: Int): IntArray = sResources.getIntArray(id)

fun getString(@StringRes id: Int): String = sResources.getString(id)

fun getStringArray(@ArrayRes id: Int): Array<String> = sResources.getStringArray(id)
