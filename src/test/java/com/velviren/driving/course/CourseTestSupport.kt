package com.velviren.driving.course

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.velviren.driving.ui.fragment.MainTestSupport
import server.DrivingServer
import server.Store

/** The signed-in driver's user info as the app keeps it, and lists laid out so their rows can be tapped. */
abstract class CourseTestSupport : MainTestSupport() {

    fun signedInAs(change: Store.User.() -> Unit = {}) {
        driver.change()
        DrivingPreferences.userInfo = DrivingServer.GSON.toJson(driver)
    }

    fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }
}
