package com.velviren.driving.push

import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import com.google.gson.JsonObject
import com.velviren.driving.R
import com.velviren.driving.sgc.activities.auth.SubmitOrApprovalActivity
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.fragment.MainTestSupport
import com.velviren.driving.ui.fragment.RouteFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A tapped push notification opens the main screen, which routes it by its typePush. */
@RunWith(RobolectricTestRunner::class)
class PushOpensScreenTest : MainTestSupport() {
    private val app = RuntimeEnvironment.getApplication()

    private fun started(screen: Class<*>): Intent = waitFor(screen.simpleName) {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
    }

    /** The user taps a notification whose payload names the push type; the main screen is asked for. */
    private fun tap(typePush: String): Intent {
        val service = Robolectric.buildService(DrivingPushMessageService::class.java).create().get()
        val payload = JsonObject().apply { addProperty("typePush", typePush); addProperty("authType", "1") }
        service.onNotifyMessageOpened(app, NotificationMessage().apply {
            notificationExtras = JsonObject().apply { addProperty("url", payload.toString()) }.toString()
        })
        return started(MainNavActivity::class.java)
    }

    @Test
    fun aPushOpensTheScreenItsTypeNames() {
        // 20: an approval waits for this user
        val main = Robolectric.buildActivity(MainNavActivity::class.java, tap("20")).setup()
        val approvals = started(SubmitOrApprovalActivity::class.java)
        assertEquals("APPROVAL", approvals.getStringExtra("approvalType"))
        assertEquals("1", approvals.getStringExtra("authType"))

        // 11, while the main screen runs: its trips tab
        main.newIntent(tap("11"))
        val shown = main.get().supportFragmentManager.fragments.single { it.id == R.id.content_fragment && !it.isHidden }
        assertEquals(RouteFragment::class.java, shown.javaClass)
    }
}
