package com.velviren.driving.sgc

import android.content.Intent
import android.Manifest
import android.app.Activity
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.driving.sgc.activities.admin.AdminCommonRegActivity
import com.velviren.driving.sgc.activities.auth.SubmitOrApprovalActivity
import com.velviren.driving.sgc.activities.tools.BBSActivity
import com.velviren.driving.sgc.fragments.SubmitOrApprovalFragment
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import org.junit.Assert.assertTrue
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.activities.SearchLicenseActivity
import com.velviren.driving.sgc.activities.reg.CarRegInspectActivity
import com.velviren.driving.sgc.activities.reg.PlatformResentCarRegActivity
import com.velviren.driving.sgc.activities.tools.DriverCarDetailActivity
import com.velviren.driving.sgc.activities.tools.ManagerCarActivity
import com.velviren.driving.sgc.fragments.DriverCarListFragment
import com.velviren.driving.view.widget.PlatformInputV2View
import com.velviren.driving.sgc.activities.auth.PlatformAuthActivity
import com.velviren.driving.sgc.activities.tools.DeclarationActivity
import com.velviren.driving.view.widget.PlatformInputView
import com.velviren.driving.view.widget.PlatformSelectView
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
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
        started(screen, SGCCompleteActivity::class.java)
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

    /** Hands a picked file to the picture selector's result listener, as the selector does. */
    private fun pickPhoto(content: String): File {
        val photo = File.createTempFile("picked", ".jpg").apply { writeText(content) }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { compressPath = photo.path; realPath = photo.path }))
        return photo
    }

    /** The content the server keeps under the uploaded file's address. */
    private fun keptFile(url: String?): String =
        server.store.table("files").single { url!!.endsWith("/" + it["fileName"].asString) }["content"].asString

    /** The selector ignores a second opening within its double-tap time; the tests' clock restarts. */
    private fun resetPickerClick() {
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    }

    /**
     * Taps the screen's field, picks the row of the picker screen it opens and hands its answer
     * back; returns the id the field asked the picker for.
     */
    private fun Activity.choose(field: Int, picker: Class<out Activity>, row: Int, rowView: Int): Int {
        requireViewById<View>(field).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        val asked = pick.intent.getIntExtra("id", -1)
        val screen = Robolectric.buildActivity(picker, pick.intent).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rv_category)
        waitFor("the choices") { (list.adapter?.itemCount ?: 0) > row }
        list.tap(row, rowView)
        shadowOf(this).receiveResult(pick.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return asked
    }

    @Test
    fun aNewRiskPointIsSavedWithItsPhoto() {
        RouteStore.riskPoints?.clear()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        resetPickerClick()
        val screen = Robolectric.buildActivity(AddCacheRiskActivity::class.java).setup().get()
        screen.choose(R.id.cl_risk_1, RRARiskTypeSelectActivity::class.java, 1, R.id.root_item)
        assertEquals("环境风险", screen.requireViewById<TextView>(R.id.tv_risk1_desc).text.toString())
        // the small category is picked within it
        assertEquals(2, screen.choose(R.id.cl_risk_2, RRARiskTypeSelectActivity::class.java, 1, R.id.root_item))
        screen.choose(R.id.cl_risk_3, RRARiskSourceSelectActivity::class.java, 0, R.id.root_rra_risk_source_id)
        RxNPBusUtils.post(AddressInfo().apply { address = "北环路口"; latitude = 23.15; longitude = 113.35 })

        ShadowEnvironment.addExternalDir(File.createTempFile("sdcard", "").apply { delete(); mkdirs() }.path)
        screen.requireViewById<View>(R.id.fl_pic).performClick()
        val sheet = waitFor("the photo sheet") { screen.supportFragmentManager.findFragmentByTag("RRAPicSelectBottomSheetDialog")?.view }
        sheet.requireViewById<RecyclerView>(R.id.rv_photo).tap(0, R.id.fl_add)
        pickPhoto("risk-photo")
        sheet.requireViewById<View>(R.id.btn_next).performClick()
        waitFor("the uploaded photo shown") { screen.requireViewById<View>(R.id.tv_pic).visibility == View.GONE }
        screen.requireViewById<View>(R.id.btn_next).performClick()

        val point = waitFor("the saved point") { RouteStore.riskPoints?.values?.singleOrNull() }
        assertEquals("risk-photo", keptFile(point.imgUrl))
        assertEquals(listOf("北环路口", "23.15,113.35", "学校路段"), listOf(point.riskPlace, point.riskPoint, point.sourceName))
        assertTrue(screen.isFinishing)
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
    fun aSafetyObservationIsSentWithItsPhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        resetPickerClick()
        val screen = Robolectric.buildActivity(BBSActivity::class.java).setup().get()
        val questions = screen.requireViewById<RecyclerView>(R.id.rv_option)
        waitFor("the questions") { questions.adapter?.itemCount == 2 }
        for (row in 0..1) {
            questions.tap(row, R.id.btn_option)
            val options = waitFor("the options") { screen.supportFragmentManager.findFragmentByTag("CommonOptionDialog")?.view }
            options.requireViewById<View>(R.id.btn_confirm).performClick()
            waitFor("the options to close") { screen.supportFragmentManager.findFragmentByTag("CommonOptionDialog") == null }
        }
        screen.requireViewById<View>(R.id.view_bbs_date).performClick()
        val date = waitFor("the date sheet") { screen.supportFragmentManager.findFragmentByTag("DateSheetDialog")?.view }
        date.requireViewById<View>(R.id.btn_confirm).performClick()
        screen.requireViewById<View>(R.id.view_observer).performClick()
        val search = shadowOf(screen).nextStartedActivityForResult
        val observed = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName); addProperty("departmentName", "运输部") }
        shadowOf(screen).receiveResult(search.intent, 200, Intent().putExtra("userInfo", observed.toString()))
        screen.requireViewById<EditText>(R.id.et_content).setText("行驶中使用手机")

        screen.requireViewById<RecyclerView>(R.id.rv_safe).tap(0, R.id.fl_add)
        pickPhoto("observation-photo")
        waitFor("the upload's answer") { !screen.dialog.isShowing }
        screen.requireViewById<View>(R.id.btn_go).performClick()

        val stored = waitFor("the stored observation") { server.store.table("sgc.observations").singleOrNull() }
        assertEquals("observation-photo", keptFile(stored["imgUrl"].asString))
        assertEquals(listOf(admin.nickName, "运输部"), listOf(stored["observedPerson"].asString, stored["department"].asString))
        assertEquals(listOf("1", "1"), stored["answers"].asJsonArray.map { it.asJsonObject["selectedOption"].asString })
        waitFor("the form to close") { screen.isFinishing }
    }

    @Test
    fun aManagerOpensAPendingRegistrationWithoutPhotosAndApprovesIt() {
        val reg = CarRegViewModel()
        reg.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤C44444"; vehicleManager = this@SgcScreensTest.driver.nickName
            configValueList = listOf(VehicleInspectConfig().apply { configName = "灯光正常"; configValue = 1 }); approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(reg.driverAuthResult))

        // the manager opens the approvals waiting for them, as the platform tab does
        DrivingPreferences.token = server.store.newToken(admin)
        DrivingPreferences.userInfo = JsonObject().apply { addProperty("nickName", admin.nickName) }.toString()
        val intent = Intent(app, SubmitOrApprovalActivity::class.java).putExtra("title", "待我审批").putExtra("approvalType", "APPROVAL")
        val approvals = Robolectric.buildActivity(SubmitOrApprovalActivity::class.java, intent).setup().get()
        val tab = waitFor("the waiting request") { approvals.supportFragmentManager.fragments.filterIsInstance<SubmitOrApprovalFragment>().firstOrNull { it.adapter.data.isNotEmpty() } }
        tab.requireView().requireViewById<RecyclerView>(R.id.rv_submit_or_approval).tap(0, R.id.tv_detail)
        val detail = Robolectric.buildActivity(AdminCommonRegActivity::class.java, shadowOf(approvals).nextStartedActivity).setup().get()
        waitFor("the registration") { detail.viewBinding.tvTitle.text.toString() == "${driver.nickName}提交的私家车登记" }
        // the checklist shows below the two (empty) photo grids
        waitFor("the checklist") { detail.requireViewById<RecyclerView>(R.id.rv_inspect).adapter?.itemCount == 1 }

        detail.requireViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the detail to close") { detail.isFinishing }
        assertEquals("APPROVED", server.store.table("sgc.requests").single()["currentStatus"].asString)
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

    /** Taps the field, confirms the date sheet it opens (checking the given option first) and waits for it to close. */
    private fun Activity.pickDate(field: View, option: Int? = null) {
        field.performClick()
        val fm = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val sheet = waitFor("the date sheet") { fm.findFragmentByTag("DateSheetDialog")?.view }
        option?.let { sheet.requireViewById<android.widget.RadioButton>(it).isChecked = true }
        sheet.requireViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the date sheet to close") { fm.findFragmentByTag("DateSheetDialog") == null }
    }

    /** Picks a photo through the grid's add cell and waits for its upload's answer. */
    private fun com.velviren.core.base.BaseActivity<*>.addPhoto(grid: Int, content: String) {
        resetPickerClick()
        requireViewById<RecyclerView>(grid).tap(0, R.id.fl_add)
        pickPhoto(content)
        waitFor("the upload's answer") { !dialog.isShowing }
    }

    @Test
    fun aDriverAppliesForAuthorisationFromTheStatementWithDatesPhotosAndAFoundApprover() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        DrivingPreferences.userInfo = JsonObject().apply { addProperty("nickName", driver.nickName); addProperty("phone", "13800000021"); addProperty("companyId", 3) }.toString()
        val declaration = Robolectric.buildActivity(DeclarationActivity::class.java, Intent(app, DeclarationActivity::class.java).putExtra("title", "驾驶员授权")).setup().get()
        waitFor("the company's statement") { declaration.viewBinding.tvTitle.text.toString() == "公务驾驶安全声明" }
        declaration.viewBinding.clAgreement.performClick()
        declaration.viewBinding.btnGo.performClick()
        val form = Robolectric.buildActivity(PlatformAuthActivity::class.java, started(declaration, PlatformAuthActivity::class.java)).setup().get()

        form.requireViewById<EditText>(R.id.et_age).setText("6")
        form.requireViewById<PlatformInputView>(R.id.view_score).setContent("95")
        form.requireViewById<PlatformInputView>(R.id.view_license).setContent("440101199001011234")
        for (field in listOf(R.id.view_join_company_time, R.id.view_driver_start_time, R.id.view_cert_time, R.id.view_auth_time)) form.pickDate(form.requireViewById(field))
        // the licence is valid for good
        form.pickDate(form.requireViewById(R.id.view_driver_end_time), R.id.rb_yes)
        form.requireViewById<View>(R.id.view_driver_type).performClick()
        val types = waitFor("the licence types") { form.supportFragmentManager.findFragmentByTag("CommonOptionDialog")?.view }
        types.requireViewById<View>(R.id.btn_confirm).performClick()
        form.addPhoto(R.id.rv_cert, "certificate-photo")
        form.addPhoto(R.id.rv_eyes, "vision-photo")

        // the approver is found by name on the search screen
        form.requireViewById<RecyclerView>(R.id.rv_apr).tap(0, R.id.fl_add)
        val searchIntent = shadowOf(form).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchAprActivity::class.java, searchIntent.intent).setup().get()
        search.viewBinding.etQuery.setText("赵")
        search.viewBinding.tvSearch.performClick()
        waitFor("the found approver") { search.viewBinding.rvSearch.adapter?.itemCount == 1 }
        search.viewBinding.rvSearch.tap(0, R.id.root_driver)
        shadowOf(form).receiveResult(searchIntent.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        form.requireViewById<View>(R.id.btn_submit).performClick()

        val request = waitFor("the stored application") { server.store.table("sgc.requests").singleOrNull() }["payload"].asJsonObject
        assertEquals(listOf(admin.id), request["approverList"].asJsonArray.map { it.asInt })
        assertEquals(listOf("certificate-photo", "vision-photo"), listOf(keptFile(request["certificatePath"].asString), keptFile(request["visionProofPath"].asString)))
        assertEquals(listOf("A1", "9999-12-31 00:00:00", "13800000021"), listOf("licenseType", "licenseExpiry", "phone").map { request[it].asString })
        assertEquals(form.requireViewById<PlatformSelectView>(R.id.view_auth_time).getContent() + ":00", request["authPeriod"].asString)
        waitFor("the form to close") { form.isFinishing }
        assertEquals("提交成功", latestToast())
    }

    @Test
    fun aRentedVehicleIsRegisteredWithItsPhotosAndTheCompanysInspection() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        DrivingPreferences.userInfo = JsonObject().apply { addProperty("nickName", driver.nickName); addProperty("phone", "13800000021") }.toString()
        // as the platform menu's 长租车登记 opens it
        val intent = Intent(app, PlatformResentCarRegActivity::class.java).putExtra("title", "长租车登记").putExtra("carType", 2).putExtra("type", "platform_car_resent")
        val form = Robolectric.buildActivity(PlatformResentCarRegActivity::class.java, intent).setup().get()
        mapOf(R.id.view_license to "粤B88888", R.id.view_factory to "丰田凯美瑞", R.id.view_seat to "5", R.id.view_resent_company to "神州租车")
            .forEach { (field, text) -> form.requireViewById<PlatformInputView>(field).setContent(text) }
        form.requireViewById<PlatformInputV2View>(R.id.view_distance).setInputText("12000")
        form.requireViewById<PlatformInputV2View>(R.id.view_next_distance).setInputText("15000")
        for (field in listOf(R.id.view_factory_date, R.id.view_insurance_date, R.id.view_next_distance_date)) form.pickDate(form.requireViewById(field))
        val photos = mapOf(R.id.rv_contract to "contract", R.id.rv_driver_cert to "licence", R.id.rv_driver to "car", R.id.rv_insurance to "insurance")
        photos.forEach { (grid, content) -> form.addPhoto(grid, content) }
        form.requireViewById<View>(R.id.btn_submit).performClick()

        val inspect = Robolectric.buildActivity(CarRegInspectActivity::class.java, started(form, CarRegInspectActivity::class.java)).setup().get()
        waitFor("the company's inspection items") { inspect.viewBinding.rvInspect.adapter?.itemCount == 3 }
        inspect.viewBinding.rvApr.tap(0, R.id.fl_add)
        val search = shadowOf(inspect).nextStartedActivityForResult
        val picked = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName) }
        shadowOf(inspect).receiveResult(search.intent, 200, Intent().putExtra("userInfo", picked.toString()))
        inspect.viewBinding.btnSubmit.performClick()

        val request = waitFor("the stored registration") { server.store.table("sgc.requests").singleOrNull() }["payload"].asJsonObject
        assertEquals(listOf("粤B88888", "神州租车", "2"), listOf("licensePlate", "rentalCompany", "type").map { request[it].asString })
        // contract 4, driving licence 5, car photo 2, insurance 3
        assertEquals(mapOf(4 to "contract", 5 to "licence", 2 to "car", 3 to "insurance"),
            request["attachments"].asJsonArray.associate { it.asJsonObject["fileType"].asInt to keptFile(it.asJsonObject["url"].asString) })
        assertEquals(listOf(1, 1, 1), request["configValueList"].asJsonArray.map { it.asJsonObject["configValue"].asInt })
        started(inspect, SGCCompleteActivity::class.java)
    }

    @Test
    fun theManagerFindsARentedVehicleByTabAndPlateAndEditsItsFile() {
        server.store.table("sgc.vehicles").add(JsonParser.parseString("""{"id":95,"requestId":96,"companyId":3,"type":2,"licensePlate":"粤B66666",
            "brandModel":"大众帕萨特","seatCount":"5","manufactureDate":"2024-01-01 08:00:00","insuranceExpiryDate":"2035-01-01 08:00:00",
            "nextMaintenanceDate":"2036-06-01 08:00:00","mileage":1000.0,"nextMaintenanceMileage":5000.0,"vehicleManager":"王五","contactNumber":"13800000021",
            "rentalCompany":"神州租车","deptName":"运输部","attachments":[{"url":"c.jpg","fileType":4},{"url":"l.jpg","fileType":5},{"url":"p.jpg","fileType":2},{"url":"i.jpg","fileType":3}]}""").asJsonObject)
        val manager = Robolectric.buildActivity(ManagerCarActivity::class.java).setup().get()
        manager.viewBinding.viewPager.currentItem = 2
        val list = waitFor("the rented vehicles") { manager.supportFragmentManager.fragments.filterIsInstance<DriverCarListFragment>()
            .map { it.binding.rvCar }.firstOrNull { it.adapter?.itemCount == 1 } }
        list.tap(0, R.id.root_car)
        assertEquals(95, started(manager, DriverCarDetailActivity::class.java).getIntExtra("id", -1))

        // the plate search opens the same file
        manager.viewBinding.clSearch.performClick()
        val search = Robolectric.buildActivity(SearchLicenseActivity::class.java, started(manager, SearchLicenseActivity::class.java)).setup().get()
        search.viewBinding.etQuery.setText("粤B66666")
        search.viewBinding.tvSearch.performClick()
        waitFor("the found vehicle") { search.viewBinding.rvSearch.adapter?.itemCount == 1 }
        search.viewBinding.rvSearch.tap(0, R.id.root_car)
        val detail = Robolectric.buildActivity(DriverCarDetailActivity::class.java, started(search, DriverCarDetailActivity::class.java)).setup().get()
        waitFor("the vehicle's file") { detail.viewBinding.tvLicense.text.toString() == "粤B66666" }
        assertEquals("长租车", detail.viewBinding.viewCarType.getContent())

        detail.viewBinding.btnSubmit.performClick()
        val edit = Robolectric.buildActivity(PlatformResentCarRegActivity::class.java, started(detail, PlatformResentCarRegActivity::class.java)).setup().get()
        edit.requireViewById<PlatformInputView>(R.id.view_factory).setContent("大众迈腾")
        edit.requireViewById<View>(R.id.btn_submit).performClick()
        waitFor("the edit form to close") { edit.isFinishing }
        assertEquals("修改成功", latestToast())
        val stored = server.store.table("sgc.vehicles").single()
        assertEquals(listOf("大众迈腾", "2024-01-01 08:00:00", "2", "p.jpg"), listOf(stored["brandModel"].asString, stored["manufactureDate"].asString, stored["type"].asString,
            stored["attachments"].asJsonArray.single { it.asJsonObject["fileType"].asInt == 2 }.asJsonObject["url"].asString))
        waitFor("the file shows the edit") { detail.viewBinding.viewBrand.getContent() == "大众迈腾" }
    }
}
