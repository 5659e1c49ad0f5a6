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
import com.gyf.cactus.core.bean.RRARiskPointDTO
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.SGCCompleteActivity
import com.velviren.driving.sgc.activities.admin.AdminCommonUseActivity
import com.velviren.driving.sgc.activities.tools.DriverDetailActivity
import com.velviren.driving.sgc.activities.tools.ManagerDriverActivity
import com.velviren.driving.sgc.activities.tools.ManagerWorkingCarActivity
import com.velviren.driving.sgc.activities.use.AddCacheRiskActivity
import com.velviren.driving.sgc.activities.use.RRARiskTypeSelectActivity
import com.velviren.driving.sgc.activities.use.RiskDetailActivity
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import android.widget.TextView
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

    /** The driver as an approved authorisation leaves them (the approval itself is SgcApprovalFlowTest's). */
    private fun authorise() {
        server.store.table("sgc.drivers").add(JsonObject().apply {
            addProperty("id", driver.id); addProperty("userId", driver.id); addProperty("companyId", 3)
            addProperty("applicantName", driver.nickName); addProperty("deptName", "运输部")
        })
    }

    /** Lays the list out and taps the given child view of one row. */
    private fun RecyclerView.tap(position: Int, view: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
        getChildAt(position).requireViewById<View>(view).performClick()
    }

    @Test
    fun theUseRequestScreenSendsTheRequestToTheChosenApprover() {
        authorise()
        // the request as the use form hands it on
        val dto = CarUseDTO().apply { type = 0; licensePlate = "粤C11111"; purpose = "送货" }
        val intent = Intent(app, UseCarInspectActivity::class.java).putExtra("title", "公车使用").putExtra("dto", JsonUtils.toJson(dto))
        val screen = Robolectric.buildActivity(UseCarInspectActivity::class.java, intent).setup().get()

        // the approver is picked on the search screen
        val approvers = screen.requireViewById<RecyclerView>(R.id.rv_apr)
        approvers.tap(0, R.id.fl_add)
        val search = shadowOf(screen).nextStartedActivityForResult
        val picked = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName) }
        shadowOf(screen).receiveResult(search.intent, 200, Intent().putExtra("userInfo", picked.toString()))
        screen.requireViewById<View>(R.id.btn_submit).performClick()

        val request = waitFor("the stored request") { server.store.table("sgc.requests").singleOrNull() }
        assertEquals("粤C11111", request["licensePlate"].asString)
        assertEquals(listOf("PENDING"), request["approverResultList"].asJsonArray.filter { it.asJsonObject.has("userId") }.map { it.asJsonObject["approveStatus"].asString })
        // the approver search started earlier is a started screen too (the last one until the answer comes)
        waitFor("the done screen") { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == SGCCompleteActivity::class.java.name } }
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

    @Test
    fun aNewRiskPointTakesItsCategoryFromTheTopLevelList() {
        val screen = Robolectric.buildActivity(AddCacheRiskActivity::class.java).setup().get()
        screen.requireViewById<View>(R.id.cl_risk_1).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        val categories = Robolectric.buildActivity(RRARiskTypeSelectActivity::class.java, pick.intent).setup().get()
        val list = categories.requireViewById<RecyclerView>(R.id.rv_category)
        waitFor("the top-level categories") { (list.adapter?.itemCount ?: 0) > 0 }
        list.tap(1, R.id.root_item)
        assertEquals(200, shadowOf(categories).resultCode)
        shadowOf(screen).receiveResult(pick.intent, 200, shadowOf(categories).resultIntent)
        assertEquals("环境风险", screen.requireViewById<TextView>(R.id.tv_risk1_desc).text.toString())
        // the small category is picked within it
        screen.requireViewById<View>(R.id.cl_risk_2).performClick()
        assertEquals(2, shadowOf(screen).nextStartedActivityForResult.intent.getIntExtra("id", -1))
    }

    @Test
    fun theApproverSeesTheRiskPointsOfTheRequestedRoute() {
        authorise()
        val point = RRARiskPointDTO(riskPoint = "23.15,113.35", riskPlace = "北环路口", categoryBigId = 1, categoryBigName = "道路风险",
            categoryMinId = 1, categoryMinName = "道路风险", sourceId = 1, sourceName = "急弯", measure = "减速慢行")
        val use = CarUseViewModel()
        use.requestUsageVehicle(CarUseDTO().apply { type = 0; licensePlate = "粤C33333"; riskPoints = listOf(point); approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(use.requestUseResult))

        // the approver opens the request as the approval list does
        DrivingPreferences.token = server.store.newToken(admin)
        val request = server.store.table("sgc.requests").single()
        val intent = Intent(app, AdminCommonUseActivity::class.java).putExtra("title", "审批详情")
            .putExtra("requestId", request["requestId"].asInt).putExtra("authType", 2).putExtra("vehicleType", 0)
            .putExtra("approvalStatus", "PENDING").putExtra("approvalType", "APPROVAL")
        Robolectric.buildActivity(AdminCommonUseActivity::class.java, intent).setup()
        // RouteStore is process-wide: wait for this request's point, not whatever an earlier screen left there
        val stored = waitFor("the request's risk points") { RouteStore.riskPoints?.values?.singleOrNull()?.takeIf { it.riskPlace == "北环路口" } }
        // a risk marker's tap opens the point's detail by its id
        val detailIntent = Intent(app, RiskDetailActivity::class.java).putExtra("id", stored.id!!.toLong()).putExtra("title", "风险点详情")
        val detail = Robolectric.buildActivity(RiskDetailActivity::class.java, detailIntent).setup().get()
        val source = detail.requireViewById<TextView>(R.id.tv_risk3_desc)
        waitFor("the point's source") { source.text.toString() == "急弯" }
        assertEquals("减速慢行", detail.requireViewById<TextView>(R.id.tv_risk_method).text.toString())
    }

    @Test
    fun theManagerFindsAuthorisedDriversAndVehiclesAtWork() {
        authorise()
        server.store.table("sgc.usages").add(JsonObject().apply {
            addProperty("id", 90); addProperty("requestId", 91); addProperty("userId", driver.id); addProperty("companyId", 3)
            addProperty("licensePlate", "粤C22222"); addProperty("userName", driver.nickName); addProperty("status", "IN_USE")
        })
        DrivingPreferences.token = server.store.newToken(admin)
        val drivers = Robolectric.buildActivity(ManagerDriverActivity::class.java).setup().get()
        drivers.requireViewById<View>(R.id.tv_search).performClick()
        waitFor("the drivers") { drivers.adapter.data.isNotEmpty() }
        drivers.requireViewById<RecyclerView>(R.id.rv_driver).tap(0, R.id.root_driver)
        val detail = Robolectric.buildActivity(DriverDetailActivity::class.java, shadowOf(drivers).nextStartedActivity).setup().get()
        waitFor("the driver's detail") { detail.viewBinding.viewNickname.getContent() == driver.nickName }
        assertEquals("运输部", detail.viewBinding.viewDept.getContent())

        val working = Robolectric.buildActivity(ManagerWorkingCarActivity::class.java).setup().get()
        waitFor("the vehicles at work") { working.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("粤C22222"), working.mAdapter.data.map { it.licensePlate })
    }
}
