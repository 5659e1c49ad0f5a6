package com.velviren.driving.sgc

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonObject
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.RRAAddRiskSourceDialog
import com.velviren.driving.sgc.activities.SGCCompleteActivity
import com.velviren.driving.sgc.activities.use.RRARiskSourceSelectActivity
import com.velviren.driving.sgc.activities.use.UseCarInspectActivity
import com.velviren.driving.ui.activity.common.ServerTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Store

/** The vehicle-use request and the risk-source screens, as a driver of the company uses them. */
@RunWith(RobolectricTestRunner::class)
class SgcScreensTest : ServerTestSupport() {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: Store.User
    private lateinit var admin: Store.User

    @Before
    fun users() {
        admin = server.store.addUser(Store.User().apply { nickName = "赵六"; companyId = 3 })
        driver = signIn(Store.User().apply { nickName = "王五"; companyId = 3 })
    }

    @Test
    fun theUseRequestScreenSendsTheRequestToTheChosenApprover() {
        // an authorised driver (the authorisation's approval is SgcApprovalFlowTest's)
        server.store.table("sgc.drivers").add(JsonObject().apply { addProperty("userId", driver.id); addProperty("companyId", 3) })
        // the request as the use form hands it on
        val dto = CarUseDTO().apply { type = 0; licensePlate = "粤C11111"; purpose = "送货" }
        val intent = Intent(app, UseCarInspectActivity::class.java).putExtra("title", "公车使用").putExtra("dto", JsonUtils.toJson(dto))
        val screen = Robolectric.buildActivity(UseCarInspectActivity::class.java, intent).setup().get()

        // the approver is picked on the search screen
        val approvers = screen.requireViewById<RecyclerView>(R.id.rv_apr)
        approvers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        approvers.layout(0, 0, 1080, 1920)
        approvers.getChildAt(0).requireViewById<View>(R.id.fl_add).performClick()
        val search = shadowOf(screen).nextStartedActivityForResult
        val picked = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName) }
        shadowOf(screen).receiveResult(search.intent, 200, Intent().putExtra("userInfo", picked.toString()))
        screen.requireViewById<View>(R.id.btn_submit).performClick()

        val request = waitFor("the stored request") { server.store.table("sgc.requests").singleOrNull() }
        assertEquals("粤C11111", request["licensePlate"].asString)
        assertEquals(listOf("PENDING"), request["approverResultList"].asJsonArray.filter { it.asJsonObject.has("userId") }.map { it.asJsonObject["status"].asString })
        assertEquals(SGCCompleteActivity::class.java.name, waitFor("the done screen") { shadowOf(screen).nextStartedActivity }.component?.className)
    }

    @Test
    fun theRiskSourceScreenListsItsCategoryAndAddsAnOwnSource() {
        val intent = Intent(app, RRARiskSourceSelectActivity::class.java).putExtra("id", 1).putExtra("title", "风险源")
        val screen = Robolectric.buildActivity(RRARiskSourceSelectActivity::class.java, intent).setup().get()
        waitFor("the category's sources") { screen.adapter.data.isNotEmpty() }
        assertEquals(listOf("急弯", "陡坡"), screen.adapter.data.map { it.name })

        screen.requireViewById<View>(R.id.btn_next).performClick()
        val dialog = waitFor("the add dialog") { screen.supportFragmentManager.fragments.filterIsInstance<RRAAddRiskSourceDialog>().firstOrNull { it.view != null } }
        val form = dialog.requireView()
        form.requireViewById<EditText>(R.id.et_source_content).setText("施工路段")
        form.requireViewById<EditText>(R.id.et_result_content).setText("追尾")
        form.requireViewById<EditText>(R.id.et_method_content).setText("减速慢行")
        form.requireViewById<View>(R.id.btn_next).performClick()

        waitFor("the new source in the list") { screen.adapter.data.size == 3 }
        assertEquals("施工路段", screen.adapter.data.last().name)
    }
}
