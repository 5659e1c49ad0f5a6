package com.velviren.driving.ui.activity.common

import com.velviren.core.CoreApp

/** Until the app's own Application (App) is in the build: a CoreApp that only sets the context. */
class TmpApp : CoreApp() {
    override fun onMainProcessCreate() {}
    override fun onTokenExpired() {}
}
