package com.gyf.cactus.core.manager

import com.velviren.core.CoreApp

/** The app's base Application for the recording tests, until the app's own one is in the build. */
class RecordingTestApp : CoreApp() {
    override fun onMainProcessCreate() {}
    override fun onTokenExpired() {}
}
