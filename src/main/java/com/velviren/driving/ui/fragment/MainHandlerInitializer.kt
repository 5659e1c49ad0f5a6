/*
 * Creates a new Handler on the main thread's Looper each time it is invoked.
 */
package com.velviren.driving.ui.fragment

import android.os.Handler
import android.os.Looper

internal object MainHandlerInitializer : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
