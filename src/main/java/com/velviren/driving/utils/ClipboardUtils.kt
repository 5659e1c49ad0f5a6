/*
 * Copies text to and reads text from the system clipboard, trimming spaces and control characters
 * at both ends.
 */
package com.velviren.driving.utils

import android.content.ClipboardManager
import android.content.Context
import com.velviren.core.ext.ToastUtils
import com.velviren.core.CoreApp

fun copyText(content: String, context: Context) {
    val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    cmb.text = content.trim { it <= ' ' }
    ToastUtils.showToast(CoreApp.CONTEXT,"复制成功")
}

fun getClipboardText(context: Context): String? {
    val cmb: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Null when the clipboard holds no text.
    return cmb.text?.toString()?.trim { it <= ' ' }
}
