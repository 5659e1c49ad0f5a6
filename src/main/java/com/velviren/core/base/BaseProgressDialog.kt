/*
 * Dialog with an abstract message setter; both base fragments show progress through this type.
 */
package com.velviren.core.base

import android.app.Dialog
import android.content.Context

abstract class BaseProgressDialog @JvmOverloads constructor(
    context: Context, themeResId: Int = 0
) : Dialog(context, themeResId) {
    abstract fun setMessage(message: CharSequence)
}
