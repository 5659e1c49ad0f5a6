package com.velviren.driving.course

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingVipBean
import com.velviren.driving.R
import com.velviren.driving.pay.DrivingPayActivity
import com.velviren.driving.pay.adapters.DrivingVipAdapter
import com.velviren.driving.pay.alipay.AliPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The pay screen lists the server's products; an order is created but stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest : CourseTestSupport() {

    /** Waits for that toast: any toast shown before it would otherwise do. */
    private fun toastAfter(text: String) = waitFor(text) { latestToast() == text }

    /** The pay button drops taps within a second of the last. */
    private fun tapPay(activity: DrivingPayActivity) {
        Thread.sleep(1100)
        activity.findViewById<View>(R.id.btn_pay)!!.performClick()
    }

    @Test
    fun productsAreListedAndAnOrderStaysUnpaid() {
        signedInAs { vipType = 0 }
        val activity = Robolectric.buildActivity(DrivingPayActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_vip)!!
        val adapter = list.adapter as DrivingVipAdapter
        val rows = waitFor("the products") { adapter.data.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("月度会员", "季度会员", "年度会员"), (rows[0] as DrivingVipBean).productBean!!.records!!.map { it.context })

        // no order before the agreement is ticked
        tapPay(activity)
        toastAfter("请阅读并勾选会员服务协议")
        assertEquals(0, server.store.table("payOrders").size)

        activity.findViewById<View>(R.id.cb_pay)!!.performClick()
        tapPay(activity)
        val alipay = waitFor("the Alipay screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(AliPayEntryActivity::class.java.name, alipay.component!!.className)
        val order = server.store.table("payOrders").single()
        assertEquals(order["orderNo"].asString, alipay.getStringExtra(AliPayEntryActivity.EXTRA_TRADE_ID))
        assertFalse(order["paid"].asBoolean)

        // WeChat: there is no WeChat app here to pay with
        ShadowToast.reset()
        list.laidOut().getChildAt(1).findViewById<View>(R.id.cl_wechat)!!.performClick()
        tapPay(activity)
        toastAfter("支付失败")
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(listOf(false, false), server.store.table("payOrders").map { it["paid"].asBoolean })

        // nothing was paid, so there is no purchase to restore, and the user stays a non-member
        ShadowToast.reset()
        activity.findViewById<View>(R.id.tv_right)!!.performClick()
        toastAfter("暂无购买信息")
        assertFalse(MainManager.isVipOrTrial())
    }
}
