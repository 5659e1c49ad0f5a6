/*
 * Every overload ends in showWithDuration, which drops null or empty messages and uses
 * CoreApp.CONTEXT when no context is given; showToast and the Context extensions only forward to
 * show.
 */
package com.velviren.core.ext

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.velviren.core.CoreApp

/**
 * Short toasts; an empty message shows nothing. Without a context the application's is used.
 * Call it on the main thread.
 */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) {
        showWithDuration(context, msg, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(context: Context?, @StringRes resId: Int) {
        // The fallback is also taken here, because the string has to be resolved from a context
        // before the text overload runs.
        val ctx = context ?: CoreApp.CONTEXT
        show(ctx, ctx.getString(resId))
    }

    @JvmStatic
    fun show(msg: CharSequence?) {
        show(null, msg)
    }

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(null, msg)

    @JvmStatic
    fun showWithDuration(context: Context?, msg: CharSequence?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context ?: CoreApp.CONTEXT, msg, duration).show()
    }
}

fun Context.showToast(msg: CharSequence?) = ToastUtils.show(this, msg)

fun Context.toast(msg: CharSequence?) = ToastUtils.show(this, msg)
