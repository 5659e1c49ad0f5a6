package com.velviren.driving.account

import com.velviren.driving.mvvm.viewmodel.GoodsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointsMallTest : AccountTestSupport() {

    @Test
    fun exchangeSpendsPointsAndIsRefusedWithoutEnough() {
        val vm = GoodsViewModel()
        user.userPoints = 6000 // the 50 yuan card (id 2) costs 5000

        val enough = first(vm.pointsEvents)
        vm.checkUserPoints(2)
        assertTrue(waitFor("points check") { enough() }.value!!)

        val code = server.store.newCode(user.phone)
        val exchanged = first(vm.exchangeEvents)
        vm.exchange(user.phone, code, 2)
        assertTrue(waitFor("exchange") { exchanged() }.value!!)
        assertEquals(1000, user.userPoints)

        val refused = first(vm.exchangeEvents)
        vm.exchange(user.phone, code, 2)
        assertFalse(waitFor("second exchange") { refused() }.value!!)
        assertEquals(1000, user.userPoints)
        assertEquals(1, server.store.table("goodsOrders").size)

        val short = first(vm.pointsEvents)
        vm.checkUserPoints(2)
        assertFalse(waitFor("points check") { short() }.value!!)
    }
}
