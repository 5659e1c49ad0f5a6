/*
 * Drives the points mall through GoodsViewModel and the goods record screen against the test
 * server. One test checks the balance before and after an exchange, then repeats the exchange and
 * checks that only one order and one deduction were kept. The other seeds one record more than a
 * first page holds and checks that scrolling loads it.
 */
package com.velviren.driving.account

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velviren.driving.R
import com.velviren.driving.mvvm.viewmodel.GoodsViewModel
import com.velviren.driving.ui.activity.goods.GoodsRecordActivity
import com.velviren.driving.ui.adapter.goods.GoodsRecordAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // 6000 less the card's 5000 leaves 1000.
        assertEquals(1000, user.userPoints)

        val refused = first(vm.exchangeEvents)
        vm.exchange(user.phone, code, 2)
        // The repeat, with the same code, is answered false, and the balance and the order table
        // stay as the first exchange left them.
        assertFalse(waitFor("second exchange") { refused() }.value!!)
        assertEquals(1000, user.userPoints)
        assertEquals(1, server.store.table("goodsOrders").size)

        val short = first(vm.pointsEvents)
        vm.checkUserPoints(2)
        // Now false, as 1000 is below the 5000 price.
        assertFalse(waitFor("points check") { short() }.value!!)
    }

    @Test
    fun theRecordsScreenLoadsTheRecordAfterAFullFirstPage() {
        // Twenty-one records: a full first page of 20, and one left for the second page.
        repeat(21) { i ->
            server.store.table("goodsOrders").add(JsonObject().apply {
                addProperty("userId", user.id)
                addProperty("id", i + 1)
                addProperty("commodityName", "京东E卡10元")
                addProperty("orderStatus", 1)
            })
        }
        val screen = Robolectric.buildActivity(GoodsRecordActivity::class.java).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rv_goods_record)
        val adapter = list.adapter as GoodsRecordAdapter
        waitFor("the first page") { adapter.data.size == 20 }
        // at the end of the list the next page is asked for
        list.scrollToPosition(adapter.itemCount - 1)
        waitFor("the 21st record") { adapter.data.size == 21 }
    }
}
