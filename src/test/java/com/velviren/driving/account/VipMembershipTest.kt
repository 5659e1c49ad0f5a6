/*
 * Checks that VIP membership follows the server. An order left unpaid reports as unpaid and grants
 * nothing, and only an exchange code held in the server's store makes the user a member, using up
 * the code.
 */
package com.velviren.driving.account

import com.google.gson.JsonObject
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VipMembershipTest : AccountTestSupport() {

    /**
     * Fetches user info and waits for it, so the membership checks that follow run after the fresh
     * info has arrived.
     */
    private fun refreshUser(vm: UserViewModel) {
        val info = first(vm.userInfo)
        vm.fetchUserInfo()
        waitFor("user info") { info() }
    }

    @Test
    fun anUnpaidOrderLeavesTheUserGated() {
        val vm = UserViewModel()
        val order = first(vm.resultModel)
        vm.makePayStrategy("alipay", "1")
        val orderNo = waitFor("order") { order() }.value!!.orderNo
        assertNotNull(orderNo)

        val paid = first(vm.payStatus)
        vm.queryPay(orderNo)
        assertFalse(waitFor("pay status") { paid() }.value!!)

        refreshUser(vm)
        assertFalse(MainManager.isVipOrTrial())
    }

    @Test
    fun onlyAnExchangeCodeTheServerHoldsMakesAMember() {
        val vm = UserViewModel()
        var answer = first(vm.exchangeVipStatus)
        vm.exchangeVip("NOSUCHCODE")
        assertEquals(false, waitFor("refusal") { answer() }.value)
        refreshUser(vm)
        assertFalse(MainManager.isVipOrTrial())

        server.store.table("vipCodes").add(JsonObject().apply { addProperty("code", "TEST-30"); addProperty("days", 30) })
        answer = first(vm.exchangeVipStatus)
        // Sent in lower case, the code still matches the stored TEST-30, so codes are compared
        // without regard to case.
        vm.exchangeVip("test-30")
        assertEquals(true, waitFor("exchange") { answer() }.value)
        refreshUser(vm)
        assertTrue(MainManager.isVipOrTrial())
        assertEquals(1, server.store.table("vipExchanges").size)
        // After the one exchange the code is gone from vipCodes, so it cannot be used again.
        assertNull(server.store.table("vipCodes").firstOrNull())
    }
}
