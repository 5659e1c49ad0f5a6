package com.velviren.driving.ui.fragment

import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.DrivingServer
import server.Store

/** The member-only pages open for paying members and running trials, and for no one else. */
@RunWith(RobolectricTestRunner::class)
class VipGateTest : MainTestSupport() {

    /** The user info as the server sends it and the app keeps it. */
    private fun signedInAs(change: Store.User.() -> Unit) {
        driver.change()
        DrivingPreferences.userInfo = DrivingServer.GSON.toJson(driver)
    }

    @Test
    fun memberPagesStayClosedForNonMembers() {
        signedInAs { vipType = 0 }
        assertFalse(MainManager.isVipOrTrial())

        signedInAs { rewardDays = 7; vipExpireTime = "2099-01-01 00:00:00" }
        assertTrue(MainManager.isVipOrTrial())

        signedInAs { vipExpireTime = "2000-01-01 00:00:00" }
        assertFalse(MainManager.isVipOrTrial())

        signedInAs { rewardDays = 0; vipExpireTime = null; vipType = 1 }
        assertTrue(MainManager.isVipOrTrial())
    }
}
