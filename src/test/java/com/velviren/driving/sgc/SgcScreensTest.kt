/*
 * Screen-level tests for the sgc use-request, registration, authorisation, risk-source and manager
 * screens, run under Robolectric against the test server's store. Each test seeds store tables or
 * submits through a view model. It builds every next screen from the intent the previous one
 * launched, fills fields, taps, and checks the JSON the server stored or what the next screen
 * shows. Photos pass through pickPhoto straight to the picture selector's result listener.
 * keptFile maps an uploaded url back to its stored content, so uploads are checked by content. The
 * acting user is switched by storing a new token in DrivingPreferences.
 */
package com.velviren.driving.sgc

import android.content.Intent
import com.velviren.driving.sgc.activities.SearchLicenseActivity
import com.velviren.driving.sgc.activities.tools.AddAssociateCarActivity
import com.velviren.driving.sgc.activities.tools.AssociateCarListActivity
import com.velviren.driving.sgc.activities.use.CommonUseCarActivity
import com.velviren.driving.view.widget.PlatformSelectView
import android.util.TypedValue
import android.view.MotionEvent
import com.amap.api.services.core.LatLonPoint
import com.gyf.cactus.core.manager.MainManager
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout
import com.gyf.cactus.core.bean.RoutePlanResult
import com.gyf.cactus.core.bean.RRAWayPoint
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.driving.sgc.activities.GoldRulerActivity
import com.velviren.driving.sgc.activities.use.ShortResentUseCarActivity
import com.velviren.driving.ui.activity.MainNavActivity
import com.velviren.driving.ui.fragment.PlatFormFragment
import android.Manifest
import android.app.Activity
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import android.location.Address
import com.amap.api.services.core.AndroidGeocoding
import com.velviren.driving.sgc.activities.admin.AdminCommonRegActivity
import com.velviren.driving.sgc.activities.auth.SubmitOrApprovalActivity
import com.velviren.driving.sgc.activities.tools.BBSActivity
import com.velviren.driving.sgc.fragments.SubmitOrApprovalFragment
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.sgc.activities.use.RRALocationSelectActivity
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import java.util.Locale
import org.junit.Assert.assertTrue
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.activities.reg.CarRegInspectActivity
import com.velviren.driving.sgc.activities.reg.PlatformResentCarRegActivity
import com.velviren.driving.sgc.activities.tools.DriverCarDetailActivity
import com.velviren.driving.sgc.activities.tools.ManagerCarActivity
import com.velviren.driving.sgc.fragments.DriverCarListFragment
import com.velviren.driving.view.widget.PlatformInputV2View
import com.velviren.driving.sgc.activities.auth.PlatformAuthActivity
import com.velviren.driving.sgc.activities.tools.DeclarationActivity
import com.velviren.driving.view.widget.PlatformInputView
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import android.os.Looper
import android.view.View
import java.time.Duration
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
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.driving.sgc.activities.SGCCompleteActivity
import com.velviren.driving.sgc.activities.admin.AdminCommonUseActivity
import com.velviren.driving.sgc.activities.tools.DriverDetailActivity
import com.velviren.driving.sgc.activities.tools.ReturnCarActivity
import com.velviren.driving.sgc.activities.tools.ReturnCarListActivity
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.gyf.cactus.core.bean.dto.ApprovalDTO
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
    /**
     * Robolectric's application, used for permissions, intents, the geocoder shadow and the
     * package manager.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var driver: Store.User
    private lateinit var admin: Store.User

    @Before
    fun users() {
        // The admin is the approver or manager in most tests. The driver is signed in before every
        // test and stays the acting user unless a test swaps the token.
        admin = server.store.addUser(Store.User().apply { nickName = "赵六"; companyId = 3 })
        driver = signIn(Store.User().apply { nickName = "王五"; phone = "13800000021"; companyId = 3 })
    }

    /** The driver as an approved authorisation leaves them (the approval itself is SgcApprovalFlowTest's). */
    private fun authorise() {
        // Seeds the driver's authorisation row directly. Its id and userId are both the driver's
        // id, and its company is 3 like both users'.
        server.store.table("sgc.drivers").add(JsonObject().apply {
            addProperty("id", driver.id); addProperty("userId", driver.id); addProperty("companyId", 3)
            addProperty("applicantName", driver.nickName); addProperty("deptName", "运输部")
        })
    }

    /** Lays the list out and gives one row. */
    private fun RecyclerView.row(position: Int): View {
        // A fixed 1080x1920 measure and layout pass binds the RecyclerView's children without a
        // window. getChildAt counts laid-out children, so a position past the visible rows gives
        // null.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
        return getChildAt(position)
    }

    /** Lays the list out and taps the given child view of one row. */
    private fun RecyclerView.tap(position: Int, view: Int) {
        // requireViewById throws when the row lacks the view, which surfaces a wrong row id at
        // once.
        row(position).requireViewById<View>(view).performClick()
    }

    @Test
    fun theUseRequestScreenSendsTheRequestToTheChosenApprover() {
        authorise()
        // the request as the use form hands it on
        val dto = CarUseDTO().apply { type = 0; licensePlate = "粤C11111"; purpose = "送货" }
        // The request reaches the screen as JSON in the dto extra, with the title the screen
        // shows.
        val intent = Intent(app, UseCarInspectActivity::class.java).putExtra("title", "公车使用").putExtra("dto", JsonUtils.toJson(dto))
        val screen = Robolectric.buildActivity(UseCarInspectActivity::class.java, intent).setup().get()

        // the approver is picked on the search screen
        val approvers = screen.requireViewById<RecyclerView>(R.id.rv_apr)
        approvers.tap(0, R.id.fl_add)
        // The search screen is never built. Its answer is fed back directly with result code 200
        // and the picked user as JSON under userInfo.
        val search = shadowOf(screen).nextStartedActivityForResult
        val picked = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName) }
        shadowOf(screen).receiveResult(search.intent, 200, Intent().putExtra("userInfo", picked.toString()))
        screen.requireViewById<View>(R.id.btn_submit).performClick()

        val request = waitFor("the stored request") { server.store.table("sgc.requests").singleOrNull() }
        assertEquals("粤C11111", request["licensePlate"].asString)
        // Entries without userId are skipped, so only chosen approvers' statuses count; one
        // PENDING entry means exactly one approver.
        assertEquals(listOf("PENDING"), request["approverResultList"].asJsonArray.filter { it.asJsonObject.has("userId") }.map { it.asJsonObject["approveStatus"].asString })
        // the approver search started earlier is a started screen too (the last one until the answer comes)
        started(screen, SGCCompleteActivity::class.java)
    }

    /** Opens the main screen's platform tab and taps an item of one of its vehicle groups. */
    private fun openFromPlatformMenu(group: Int, item: Int): MainNavActivity {
        // Builds the main screen and switches to its platform tab before reading the fragment.
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.item_platform).performClick()
        val platform = main.supportFragmentManager.fragments.filterIsInstance<PlatFormFragment>().single()
        // All three must hold before the tap: the platform switch, the authorisation flag and the
        // loaded user being this driver.
        waitFor("the company's menu settings and the driver's authorisation") { DrivingPreferences.isOpenPlatform && DrivingPreferences.isAuthStatus && MainManager.userInfo?.id == driver.id }
        val groups = platform.binding.rvPlatformCar
        // group is a row of the outer group list, and item is a row of that group's inner list,
        // tapped on its root view.
        groups.row(group).requireViewById<RecyclerView>(R.id.rv_item_platform).tap(item, R.id.root_item)
        return main
    }

    /** Picks a use time a year from now on the form's date sheet. */
    private fun Activity.pickUseTimeNextYear(): String {
        pickDate(requireViewById(R.id.view_use_car_date)) { sheet ->
            val year = sheet.requireViewById<DatimeWheelLayout>(R.id.option_view).dateWheelLayout.getChildAt(0)
            // One wheel item is 30 sp, converted to pixels with the display's metrics.
            val item = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30f, resources.displayMetrics)
            // The press starts one item height down and is dragged to y = 0. That upward drag of
            // one item turns the wheel by one row before the sheet is confirmed.
            for ((action, y) in listOf(MotionEvent.ACTION_DOWN to item, MotionEvent.ACTION_MOVE to 0f, MotionEvent.ACTION_UP to 0f)) {
                // MotionEvent.obtain(downTime 0, eventTime 0, action, x 10, y, metaState 0) gives
                // each step of the drag.
                year.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
            }
        }
        // Returns the field's shown text, which the test compares with the stored usageTime.
        return requireViewById<PlatformSelectView>(R.id.view_use_car_date).getContent()
    }

    @Test
    fun aShortRentalRequestFromThePlatformMenuReachesTheServerWithItsPapers() {
        authorise()
        // Photo picking needs media and camera permissions granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Group 1, item 2 of the platform menu starts the short-rental use path through the golden
        // rules screen.
        val main = openFromPlatformMenu(1, 2)
        val rules = Robolectric.buildActivity(GoldRulerActivity::class.java, started(main, GoldRulerActivity::class.java)).setup().get()
        // the company's first rule entry is the title above the others
        waitFor("the golden rules") { rules.adapter.data.size == 4 }
        assertEquals("安全驾驶黄金法则", rules.requireViewById<TextView>(R.id.tv_title).text.toString())
        // The agreement is ticked before Go, since Go is tapped right after.
        rules.requireViewById<View>(R.id.cl_agreement).performClick()
        rules.requireViewById<View>(R.id.btn_go).performClick()
        val form = Robolectric.buildActivity(ShortResentUseCarActivity::class.java, started(rules, ShortResentUseCarActivity::class.java)).setup().get()

        val checks = form.requireViewById<RecyclerView>(R.id.rv_rules)
        waitFor("the risk checks") { checks.adapter?.itemCount == 2 }
        // Both risk checks are answered by their first option, and the stored risks below expect
        // riskValue 1 for each.
        for (row in 0..1) checks.tap(row, R.id.tv_first)
        form.requireViewById<View>(R.id.view_license).requireViewById<EditText>(R.id.et_input).setText("粤C88888")
        form.requireViewById<EditText>(R.id.et_content).setText("接送客户")
        // The shown use time is kept to compare with usageTime, which the server stores with ":00"
        // seconds appended.
        val useTime = form.pickUseTimeNextYear()
        // the route screen keeps the route and hands it to the form
        RouteStore.routeId = "route-1"
        RouteStore.wayPoints = mutableListOf(RRAWayPoint().apply { address = "珠江新城"; latitude = 23.12; longitude = 113.32 })
        // Posting a RoutePlanResult on RxNPBusUtils hands the form the route. departureLocation
        // below expects its startAddress.
        RxNPBusUtils.post(RoutePlanResult().apply { startAddress = "天河体育中心"; endAddress = "番禺广场"; distance = "22.87"
            startPoint = LatLonPoint(23.1365, 113.3264); endPoint = LatLonPoint(22.9378, 113.3841) })
        // 12000 is the departure mileage typed on the form, expected back as departureMileage.
        form.requireViewById<View>(R.id.view_distance).requireViewById<EditText>(R.id.et_input).setText("12000")
        // contract, vehicle, driving licence, insurance and mileage photos, each uploaded as picked
        for ((list, content) in listOf(R.id.rv_contract to "contract", R.id.rv_driver to "vehicle", R.id.rv_driver_cert to "licence",
                R.id.rv_insurance to "insurance", R.id.rv_distance to "mileage")) {
            // Each grid gets one photo whose content names it, so keptFile can tell the uploads
            // apart below.
            form.addPhoto(list, content)
        }
        form.requireViewById<View>(R.id.btn_go).performClick()

        val inspect = Robolectric.buildActivity(UseCarInspectActivity::class.java, started(form, UseCarInspectActivity::class.java)).setup().get()
        inspect.requireViewById<RecyclerView>(R.id.rv_apr).tap(0, R.id.fl_add)
        val search = shadowOf(inspect).nextStartedActivityForResult
        // Only the approver's id is returned this time, which is enough for approverList.
        shadowOf(inspect).receiveResult(search.intent, 200, Intent().putExtra("userInfo", JsonObject().apply { addProperty("id", admin.id) }.toString()))
        // Submitting waits until the usage checklist has loaded from the server.
        waitFor("the usage checklist") { inspect.configAdapter.data.isNotEmpty() }
        inspect.requireViewById<View>(R.id.btn_submit).performClick()

        val request = waitFor("the stored request") { server.store.table("sgc.requests").singleOrNull() }
        val sent = request["payload"].asJsonObject
        // Each value is stringified and stripped of quotes and brackets. The one-item approverList
        // [id] thus compares as the bare id, and type as "3".
        assertEquals(listOf("粤C88888", "3", "接送客户", "12000", "天河体育中心", "$useTime:00", admin.id.toString()),
            listOf("licensePlate", "type", "purpose", "departureMileage", "departureLocation", "usageTime", "approverList").map { sent[it].toString().trim('"', '[', ']') })
        // Attachments in the order and type codes sent: vehicle 2, licence 5, insurance 3 and
        // contract 4. The mileage photo goes in its own field, not among them.
        assertEquals(listOf(2 to "vehicle", 5 to "licence", 3 to "insurance", 4 to "contract"),
            sent["attachments"].asJsonArray.map { it.asJsonObject["fileType"].asInt to keptFile(it.asJsonObject["url"].asString) })
        assertEquals("mileage", keptFile(sent["departureMileagePhoto"].asString))
        // One risk entry per answered check, both with value 1.
        assertEquals(listOf(1, 1), sent["risks"].asJsonArray.map { it.asJsonObject["riskValue"].asInt })
        // the way point goes out converted once from the map's coordinates
        val way = JsonParser.parseString(sent["wayPoints"].asString).asJsonArray.single().asJsonObject
        // Compares with a single CoordinateConverter.convert(23.12, 113.32), the way point set on
        // RouteStore above.
        assertEquals(CoordinateConverter.convert(23.12, 113.32).toList(), listOf(way["latitude"].asDouble, way["longitude"].asDouble))
    }

    /** A company vehicle as an approved registration leaves it; linked to the driver when asked. */
    private fun vehicle(plate: String, linked: Boolean): Int {
        // nextId gives the vehicle's id, which the function returns so the tests can match stored
        // requests against it.
        val id = server.store.nextId()
        server.store.table("sgc.vehicles").add(JsonObject().apply {
            addProperty("id", id); addProperty("type", 0); addProperty("companyId", 3); addProperty("licensePlate", plate)
        })
        // A link row ties the vehicle to the driver only when linked is true.
        if (linked) server.store.table("sgc.assocs").add(JsonObject().apply {
            addProperty("id", server.store.nextId()); addProperty("userId", driver.id); addProperty("vehicleId", id)
        })
        return id
    }

    @Test
    fun aDriverAsksToLinkACompanyVehicleFoundByItsPlate() {
        val id = vehicle("粤C66666", linked = false)
        val list = Robolectric.buildActivity(AssociateCarListActivity::class.java).setup().get()
        // layoutEnd opens the add screen, taken from the list's started intents.
        list.layoutEnd.performClick()
        val add = Robolectric.buildActivity(AddAssociateCarActivity::class.java, started(list, AddAssociateCarActivity::class.java)).setup().get()
        add.requireViewById<View>(R.id.view_license).performClick()
        val pick = shadowOf(add).nextStartedActivityForResult
        // The search screen is built from the intent the add screen started for result, so its
        // answer can return through receiveResult below.
        val search = Robolectric.buildActivity(SearchLicenseActivity::class.java, pick.intent).setup().get()
        search.requireViewById<EditText>(R.id.et_query).setText("粤C66666")
        search.requireViewById<View>(R.id.tv_search).performClick()
        val found = search.requireViewById<RecyclerView>(R.id.rv_search)
        waitFor("the vehicle found") { found.adapter?.itemCount == 1 }
        found.tap(0, R.id.root_car)
        // The search screen's actual result code and intent are forwarded, so the add screen reads
        // what the search really set.
        shadowOf(add).receiveResult(pick.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertEquals("粤C66666", add.requireViewById<PlatformSelectView>(R.id.view_license).getContent())

        add.requireViewById<RecyclerView>(R.id.rv_apr).tap(0, R.id.fl_add)
        val approver = shadowOf(add).nextStartedActivityForResult
        shadowOf(add).receiveResult(approver.intent, 200, Intent().putExtra("userInfo", JsonObject().apply { addProperty("id", admin.id) }.toString()))
        add.requireViewById<View>(R.id.btn_submit).performClick()

        val request = waitFor("the stored request") { server.store.table("sgc.requests").singleOrNull() }
        // The link request is stored with authType 3 and the seeded vehicle's id in its payload.
        assertEquals(listOf(3, id), listOf(request["authType"].asInt, request["payload"].asJsonObject["vehicleId"].asInt))
        // Only entries with userId are chosen approvers, and the admin is the one expected.
        assertEquals(listOf(admin.id), request["approverResultList"].asJsonArray.filter { it.asJsonObject.has("userId") }.map { it.asJsonObject["userId"].asInt })
        // Submitting finishes the add screen.
        waitFor("the form to close") { add.isFinishing }
    }

    @Test
    fun aLinkedVehiclesUseStartsFromTheVehicleListWithTheCompanysRiskChecks() {
        authorise()
        vehicle("粤C66666", linked = true)
        val list = Robolectric.buildActivity(AssociateCarListActivity::class.java).setup().get()
        // The list loads the driver's linked vehicle before its use button is tapped.
        waitFor("the linked vehicle") { list.mAdapter.data.isNotEmpty() }
        list.requireViewById<RecyclerView>(R.id.rv_car).tap(0, R.id.tv_use_car)
        val rules = Robolectric.buildActivity(GoldRulerActivity::class.java, started(list, GoldRulerActivity::class.java)).setup().get()
        rules.requireViewById<View>(R.id.cl_agreement).performClick()
        rules.requireViewById<View>(R.id.btn_go).performClick()
        val opened = started(rules, CommonUseCarActivity::class.java)
        // The rules screen passes on carType 0 and the title; -1 would show a missing carType.
        assertEquals(listOf(0, "公车使用"), listOf(opened.getIntExtra("carType", -1), opened.getStringExtra("title")))

        val form = Robolectric.buildActivity(CommonUseCarActivity::class.java, opened).setup().get()
        val checks = form.requireViewById<RecyclerView>(R.id.rv_rules)
        waitFor("the risk checks") { checks.adapter?.itemCount == 2 }
        // The form loads the driver's linked vehicles itself; the seeded plate must be the only
        // one.
        waitFor("the linked vehicles") { form.associatedCars?.map { it.licensePlate } == listOf("粤C66666") }
        form.requireViewById<View>(R.id.view_license).performClick()
        // Confirming the option sheet without choosing takes its default row, here the only
        // vehicle.
        waitFor("the vehicle choice") { form.supportFragmentManager.findFragmentByTag("CommonOptionDialog")?.view }
            .requireViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("粤C66666", form.requireViewById<PlatformSelectView>(R.id.view_license).getContent())
    }

    @Test
    fun theRiskSourceScreenListsItsCategoryAndAddsAnOwnSource() {
        // The screen opens on category id 1, whose two seeded sources are listed below.
        val intent = Intent(app, RRARiskSourceSelectActivity::class.java).putExtra("id", 1).putExtra("title", "风险源")
        val screen = Robolectric.buildActivity(RRARiskSourceSelectActivity::class.java, intent).setup().get()
        waitFor("the category's sources") { screen.adapter.data.isNotEmpty() }
        assertEquals(listOf("急弯", "陡坡"), screen.adapter.data.map { it.name })

        screen.requireViewById<View>(R.id.btn_next).performClick()
        // The dialog is found by type and taken once it has a view, since it may be attached
        // before its view is created.
        val dialog = waitFor("the add dialog") { screen.supportFragmentManager.fragments.filterIsInstance<RRAAddRiskSourceDialog>().firstOrNull { it.view != null } }
        val form = dialog.requireView()
        form.requireViewById<EditText>(R.id.et_source_content).setText("施工路段")
        form.requireViewById<EditText>(R.id.et_result_content).setText("追尾")
        form.requireViewById<EditText>(R.id.et_method_content).setText("减速慢行")
        form.requireViewById<View>(R.id.btn_next).performClick()

        // Three entries: the two seeded sources plus the one just added, which comes last.
        waitFor("the new source in the list") { screen.adapter.data.size == 3 }
        assertEquals("施工路段", screen.adapter.data.last().name)
    }

    /** Hands a picked file to the picture selector's result listener, as the selector does. */
    private fun pickPhoto(content: String): File {
        // A temp file holding the given text; that text is what keptFile returns after upload.
        val photo = File.createTempFile("picked", ".jpg").apply { writeText(content) }
        // Calls the selector's result listener directly, with the file as both compressed and real
        // path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { compressPath = photo.path; realPath = photo.path }))
        return photo
    }

    /** The content the server keeps under the uploaded file's address. */
    private fun keptFile(url: String?): String =
        server.store.table("files").single { url!!.endsWith("/" + it["fileName"].asString) }["content"].asString

    /** The selector ignores a second opening within its double-tap time; the tests' clock restarts. */
    private fun resetPickerClick() {
        // Sets the selector's static lastClickTime to -1,000,000 ms, so the next opening is not
        // taken as a repeat tap.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    }

    /**
     * Taps the screen's field, picks the row of the picker screen it opens and hands its answer
     * back; returns the id the field asked the picker for.
     */
    private fun Activity.choose(field: Int, picker: Class<out Activity>, row: Int, rowView: Int): Int {
        requireViewById<View>(field).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        // The id the field put in the picker's intent, read before the picker is built.
        val asked = pick.intent.getIntExtra("id", -1)
        val screen = Robolectric.buildActivity(picker, pick.intent).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.rv_category)
        // Waits until the row to be tapped has been loaded.
        waitFor("the choices") { (list.adapter?.itemCount ?: 0) > row }
        list.tap(row, rowView)
        // The picker's real result is handed back, so the field shows what the picker chose.
        shadowOf(this).receiveResult(pick.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        return asked
    }

    @Test
    fun aNewRiskPointIsSavedWithItsPhoto() {
        // RouteStore is process-wide. Clearing its risk points first keeps points from earlier
        // tests out of singleOrNull below.
        RouteStore.riskPoints?.clear()
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The photo sheet opens the selector later, so the double-tap guard is reset before the
        // screen is built.
        resetPickerClick()
        val screen = Robolectric.buildActivity(AddCacheRiskActivity::class.java).setup().get()
        // Row 1 of the big categories.
        screen.choose(R.id.cl_risk_1, RRARiskTypeSelectActivity::class.java, 1, R.id.root_item)
        assertEquals("环境风险", screen.requireViewById<TextView>(R.id.tv_risk1_desc).text.toString())
        // the small category is picked within it
        assertEquals(2, screen.choose(R.id.cl_risk_2, RRARiskTypeSelectActivity::class.java, 1, R.id.root_item))
        // Row 0 of the category's sources, tapped on its own root view.
        screen.choose(R.id.cl_risk_3, RRARiskSourceSelectActivity::class.java, 0, R.id.root_rra_risk_source_id)
        // the place: a tip picked on the location screen over the planned route, before the map is moved
        RouteStore.updateRoutePlanResult(RoutePlanResult().apply { startPoint = LatLonPoint(23.0, 113.0); endPoint = LatLonPoint(23.5, 113.5) })
        // The geocoder's single answer is the tip that the search below shows.
        Shadow.extract<ShadowGeocoder>(AndroidGeocoding.geocoder(app)).setFromLocation(listOf(Address(Locale.CHINA).apply { featureName = "北环路口"; latitude = 23.15; longitude = 113.35 }))
        screen.requireViewById<View>(R.id.btn_edit_location).performClick()
        val places = Robolectric.buildActivity(RRALocationSelectActivity::class.java, started(screen, RRALocationSelectActivity::class.java)).setup().get()
        places.requireViewById<EditText>(R.id.et_location).setText("北环")
        val tips = places.requireViewById<RecyclerView>(R.id.rv_sug)
        waitFor("the tip") { tips.adapter?.itemCount == 1 }
        tips.tap(0, R.id.root_sug)

        // A temp directory is registered as external storage before the photo sheet is opened.
        ShadowEnvironment.addExternalDir(File.createTempFile("sdcard", "").apply { delete(); mkdirs() }.path)
        screen.requireViewById<View>(R.id.fl_pic).performClick()
        val sheet = waitFor("the photo sheet") { screen.supportFragmentManager.findFragmentByTag("RRAPicSelectBottomSheetDialog")?.view }
        sheet.requireViewById<RecyclerView>(R.id.rv_photo).tap(0, R.id.fl_add)
        pickPhoto("risk-photo")
        sheet.requireViewById<View>(R.id.btn_next).performClick()
        // The picture hint hides once the uploaded photo is shown.
        waitFor("the uploaded photo shown") { screen.requireViewById<View>(R.id.tv_pic).visibility == View.GONE }
        screen.requireViewById<View>(R.id.btn_next).performClick()

        val point = waitFor("the saved point") { RouteStore.riskPoints?.values?.singleOrNull() }
        // The point keeps the uploaded file's address, and the server holds the picked content
        // there.
        assertEquals("risk-photo", keptFile(point.imgUrl))
        // the tapped tip's own place, not the map's centre
        assertEquals(listOf("北环路口", "23.15,113.35", "学校路段"), listOf(point.riskPlace, point.riskPoint, point.sourceName))
        // Saving finishes the screen.
        assertTrue(screen.isFinishing)
    }

    /** The approver opens the only request as the approval list does. */
    private fun openAsApprover(): AdminCommonUseActivity {
        // Acts as the admin; single() assumes exactly one stored request.
        DrivingPreferences.token = server.store.newToken(admin)
        val request = server.store.table("sgc.requests").single()
        // authType 2, vehicleType 0, PENDING and APPROVAL are the extras the list gives when
        // opening a pending use request for approval.
        val intent = Intent(app, AdminCommonUseActivity::class.java).putExtra("title", "审批详情")
            .putExtra("requestId", request["requestId"].asInt).putExtra("authType", 2).putExtra("vehicleType", 0)
            .putExtra("approvalStatus", "PENDING").putExtra("approvalType", "APPROVAL")
        return Robolectric.buildActivity(AdminCommonUseActivity::class.java, intent).setup().get()
    }

    @Test
    fun theApproverSeesTheRiskPointsOfTheRequestedRoute() {
        authorise()
        // One point with category ids 1/1 and source id 1, located at 23.15,113.35.
        val point = RRARiskPointDTO(riskPoint = "23.15,113.35", riskPlace = "北环路口", categoryBigId = 1, categoryBigName = "道路风险",
            categoryMinId = 1, categoryMinName = "道路风险", sourceId = 1, sourceName = "急弯", measure = "减速慢行")
        val use = CarUseViewModel()
        use.requestUsageVehicle(CarUseDTO().apply { type = 0; licensePlate = "粤C33333"; riskPoints = listOf(point); approverList = listOf(admin.id) })
        // true means the request with its risk point was stored.
        assertEquals(true, nextEvent(use.requestUseResult))

        // Opening the request as approver loads its risk points into RouteStore.
        openAsApprover()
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
    fun theApproverNavigatesToTheRequestedDestinationByItsWholeName() {
        authorise()
        val use = CarUseViewModel()
        use.requestUsageVehicle(CarUseDTO().apply {
            type = 0; licensePlate = "粤C33333"; approverList = listOf(admin.id)
            departureLocation = "天河体育中心"; departureCoordinates = "23.1365,113.3264"
            // The destination contains '#', which an unencoded URI would treat as the start of a
            // fragment; the dname check below reads it back whole.
            destination = "科技园3#楼"; destinationCoordinates = "22.5405,113.9345"
        })
        assertEquals(true, nextEvent(use.requestUseResult))
        val screen = openAsApprover()
        waitFor("the request") { screen.viewBinding.viewEnd.requireViewById<TextView>(R.id.tv_content).text.toString() == "科技园3#楼" }

        // Amap is on the phone: the navigation opens it with the destination's name as sent
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.autonavi.minimap" })
        screen.layoutEnd.performClick()
        waitFor("the map choice") { screen.supportFragmentManager.findFragmentByTag("MapNaviDialog")?.view }
            .requireViewById<View>(R.id.btn_amap_map).performClick()
        val navigation = waitFor("the map app") { shadowOf(screen).nextStartedActivity }
        // getQueryParameter decodes dname, so the check compares the name exactly as sent.
        assertEquals("科技园3#楼", navigation.data!!.getQueryParameter("dname"))
    }

    @Test
    fun aSafetyObservationIsSentWithItsPhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(BBSActivity::class.java).setup().get()
        val questions = screen.requireViewById<RecyclerView>(R.id.rv_option)
        // Two questions. Each is answered by confirming its option sheet's default, which is
        // stored below as selectedOption "1".
        waitFor("the questions") { questions.adapter?.itemCount == 2 }
        for (row in 0..1) {
            questions.tap(row, R.id.btn_option)
            val options = waitFor("the options") { screen.supportFragmentManager.findFragmentByTag("CommonOptionDialog")?.view }
            options.requireViewById<View>(R.id.btn_confirm).performClick()
            // Waiting for the sheet to close keeps the next row's tap from finding it still
            // attached.
            waitFor("the options to close") { screen.supportFragmentManager.findFragmentByTag("CommonOptionDialog") == null }
        }
        // With no option or turn given, pickDate just confirms the sheet's default.
        screen.pickDate(screen.requireViewById(R.id.view_bbs_date))
        screen.requireViewById<View>(R.id.view_observer).performClick()
        val search = shadowOf(screen).nextStartedActivityForResult
        val observed = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName); addProperty("departmentName", "运输部") }
        // The observed person is returned with name and department, which the stored observation
        // copies.
        shadowOf(screen).receiveResult(search.intent, 200, Intent().putExtra("userInfo", observed.toString()))
        screen.requireViewById<EditText>(R.id.et_content).setText("行驶中使用手机")

        // The observation photo is uploaded through the grid's add cell before sending.
        screen.addPhoto(R.id.rv_safe, "observation-photo")
        screen.requireViewById<View>(R.id.btn_go).performClick()

        val stored = waitFor("the stored observation") { server.store.table("sgc.observations").singleOrNull() }
        assertEquals("observation-photo", keptFile(stored["imgUrl"].asString))
        // observedPerson and department come from the user returned by the search.
        assertEquals(listOf(admin.nickName, "运输部"), listOf(stored["observedPerson"].asString, stored["department"].asString))
        assertEquals(listOf("1", "1"), stored["answers"].asJsonArray.map { it.asJsonObject["selectedOption"].asString })
        // Sending finishes the screen.
        waitFor("the form to close") { screen.isFinishing }
    }

    @Test
    fun aManagerOpensAPendingRegistrationWithoutPhotosAndApprovesIt() {
        val reg = CarRegViewModel()
        // Inside apply the receiver is a CarRegDTO. The qualifier makes the name read the test's
        // driver field, not any member of the DTO.
        reg.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤C44444"; vehicleManager = this@SgcScreensTest.driver.nickName
            // One checklist item, which the detail's inspection list must show as its only row.
            configValueList = listOf(VehicleInspectConfig().apply { configName = "灯光正常"; configValue = 1 }); approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(reg.driverAuthResult))

        // the manager opens the approvals waiting for them, as the platform tab does
        DrivingPreferences.token = server.store.newToken(admin)
        // The stored user info is switched to the manager's along with the token.
        DrivingPreferences.userInfo = JsonObject().apply { addProperty("nickName", admin.nickName) }.toString()
        val intent = Intent(app, SubmitOrApprovalActivity::class.java).putExtra("title", "待我审批").putExtra("approvalType", "APPROVAL")
        val approvals = Robolectric.buildActivity(SubmitOrApprovalActivity::class.java, intent).setup().get()
        // The tab fragment whose adapter has loaded a row is the one holding the waiting request.
        val tab = waitFor("the waiting request") { approvals.supportFragmentManager.fragments.filterIsInstance<SubmitOrApprovalFragment>().firstOrNull { it.adapter.data.isNotEmpty() } }
        tab.requireView().requireViewById<RecyclerView>(R.id.rv_submit_or_approval).tap(0, R.id.tv_detail)
        val detail = Robolectric.buildActivity(AdminCommonRegActivity::class.java, shadowOf(approvals).nextStartedActivity).setup().get()
        // The title is the driver's name followed by the private-car registration text.
        waitFor("the registration") { detail.viewBinding.tvTitle.text.toString() == "${driver.nickName}提交的私家车登记" }
        // the checklist shows below the two (empty) photo grids
        waitFor("the checklist") { detail.requireViewById<RecyclerView>(R.id.rv_inspect).adapter?.itemCount == 1 }

        // Confirming approves the request and closes the detail.
        detail.requireViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the detail to close") { detail.isFinishing }
        // The only stored request is now APPROVED.
        assertEquals("APPROVED", server.store.table("sgc.requests").single()["currentStatus"].asString)
    }

    @Test
    fun theManagerFindsAuthorisedDriversAndVehiclesAtWork() {
        authorise()
        // Both usages share id 90 and requestId 91 and differ only by plate, which is all the
        // checks below read.
        for (plate in listOf("粤C22222", "粤C33333")) server.store.table("sgc.usages").add(JsonObject().apply {
            addProperty("id", 90); addProperty("requestId", 91); addProperty("userId", driver.id); addProperty("companyId", 3)
            addProperty("licensePlate", plate); addProperty("userName", driver.nickName); addProperty("status", "IN_USE")
        })
        DrivingPreferences.token = server.store.newToken(admin)
        val drivers = Robolectric.buildActivity(ManagerDriverActivity::class.java).setup().get()
        // The list loads once as the screen opens; the search tap below loads it again.
        waitFor("the drivers as the screen opens") { drivers.adapter.data.isNotEmpty() }
        drivers.requireViewById<View>(R.id.tv_search).performClick()
        waitFor("the drivers") { drivers.adapter.data.isNotEmpty() }
        drivers.requireViewById<RecyclerView>(R.id.rv_driver).tap(0, R.id.root_driver)
        val detail = Robolectric.buildActivity(DriverDetailActivity::class.java, shadowOf(drivers).nextStartedActivity).setup().get()
        waitFor("the driver's detail") { detail.viewBinding.viewNickname.getContent() == driver.nickName }
        assertEquals("运输部", detail.viewBinding.viewDept.getContent())

        val working = Robolectric.buildActivity(ManagerWorkingCarActivity::class.java).setup().get()
        waitFor("the vehicles at work") { working.mAdapter.data.isNotEmpty() }
        // Plates come back in the order they were seeded.
        assertEquals(listOf("粤C22222", "粤C33333"), working.mAdapter.data.map { it.licensePlate })
        // a search by plate that finds none, then one that finds one
        fun search(query: String) {
            working.requireViewById<EditText>(R.id.et_query).setText(query)
            working.requireViewById<View>(R.id.tv_search).performClick()
        }
        // The query "粤C9" matches neither plate, so the status layout shows the empty page.
        // "33333" then matches only the second plate.
        search("粤C9")
        waitFor("the empty page") { working.getStatusLayout().isShow() }
        search("33333")
        waitFor("the one found") { working.mAdapter.data.map { it.licensePlate } == listOf("粤C33333") }
        // With a match found, the empty page is hidden again.
        assertEquals(false, working.getStatusLayout().isShow())
    }

    @Test
    fun theDriverReturnsTheVehicleInUseAndItLeavesTheList() {
        server.store.table("sgc.usages").add(JsonObject().apply {
            addProperty("id", 90); addProperty("requestId", 91); addProperty("userId", driver.id); addProperty("companyId", 3); addProperty("type", 0)
            // One IN_USE usage for the driver, the only row the return list should show.
            addProperty("licensePlate", "粤C22222"); addProperty("userName", driver.nickName); addProperty("usageTime", "2020-01-05 08:00:00"); addProperty("status", "IN_USE")
        })
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val list = Robolectric.buildActivity(ReturnCarListActivity::class.java).setup().get()
        waitFor("the vehicle in use") { list.adapter.data.isNotEmpty() }
        list.requireViewById<RecyclerView>(R.id.rv_car_use_list).tap(0, R.id.tv_detail)
        val form = Robolectric.buildActivity(ReturnCarActivity::class.java, started(list, ReturnCarActivity::class.java)).setup().get()
        form.pickDate(form.requireViewById(R.id.view_return_date))
        // 1200 is typed as the return distance.
        form.requireViewById<PlatformInputV2View>(R.id.view_return_distance).setInputText("1200")
        form.requireViewById<EditText>(R.id.et_content).setText("车况良好")
        form.addPhoto(R.id.rv_distance, "mileage-photo")
        form.requireViewById<View>(R.id.btn_go).performClick()

        waitFor("the form to close") { form.isFinishing }
        // The returned vehicle leaves the list, which empties.
        waitFor("the list without the returned vehicle") { list.adapter.data.isEmpty() }
        val returned = server.store.table("sgc.requests").single()
        // The request is stored as RETURNED, and its payload points to the uploaded mileage photo.
        assertEquals(listOf("RETURNED", "mileage-photo"), listOf(returned["currentStatus"].asString, keptFile(returned["payload"].asJsonObject["returnMileagePhoto"].asString)))
    }

    @Test
    fun theApplicantWithdrawsAPendingRequestAndTheBadgeFollows() {
        val reg = CarRegViewModel()
        reg.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤C55555"; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(reg.driverAuthResult))
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()
        main.requireViewById<View>(R.id.item_platform).performClick()
        val platform = main.supportFragmentManager.fragments.filterIsInstance<PlatFormFragment>().single()
        // The badge counts the pending registration submitted above: 1 now, 0 after withdrawing.
        waitFor("my pending request counted") { platform.binding.tvApplicationNum.text.toString() == "1" }
        waitFor("the platform setting") { DrivingPreferences.isOpenPlatform }
        // The application entry is tapped only once the platform setting is on.
        platform.binding.clApplication.performClick()

        val mine = Robolectric.buildActivity(SubmitOrApprovalActivity::class.java, started(main, SubmitOrApprovalActivity::class.java)).setup().get()
        val tab = waitFor("my request") { mine.supportFragmentManager.fragments.filterIsInstance<SubmitOrApprovalFragment>().firstOrNull { it.adapter.data.isNotEmpty() } }
        // Row 0's withdraw button cancels the request.
        tab.requireView().requireViewById<RecyclerView>(R.id.rv_submit_or_approval).tap(0, R.id.tv_quash)
        waitFor("the request shown withdrawn") { tab.adapter.data.single().currentStatus == "CANCELLED" }
        waitFor("no pending request counted") { platform.binding.tvApplicationNum.text.toString() == "0" }
    }

    @Test
    fun theDriverUnbindsALinkedVehicleAndLinksItAgain() {
        // Vehicle 500 and link 501 are seeded with fixed ids; the link ties it to the driver.
        val vehicle = JsonObject().apply { addProperty("id", 500); addProperty("companyId", 3); addProperty("type", 0); addProperty("licensePlate", "粤C50000") }
        server.store.table("sgc.vehicles").add(vehicle)
        server.store.table("sgc.assocs").add(JsonObject().apply { addProperty("id", 501); addProperty("userId", driver.id); addProperty("vehicleId", 500) })
        val list = Robolectric.buildActivity(AssociateCarListActivity::class.java).setup().get()
        waitFor("the linked vehicle") { list.mAdapter.data.isNotEmpty() }
        list.requireViewById<RecyclerView>(R.id.rv_car).tap(0, R.id.tv_unbind)
        // Confirming the delete dialog unbinds, and the list falls to its empty status.
        waitFor("the confirmation") { list.supportFragmentManager.findFragmentByTag("RRADeleteDialog")?.view }.requireViewById<View>(R.id.btn_confirm).performClick()
        waitFor("the list emptied") { list.getStatusLayout().isShow() }

        list.layoutEnd.performClick()
        val add = Robolectric.buildActivity(AddAssociateCarActivity::class.java, started(list, AddAssociateCarActivity::class.java)).setup().get()
        add.requireViewById<View>(R.id.view_license).performClick()
        // The plate search's answer is fed back as the seeded vehicle JSON under carInfo.
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, 200, Intent().putExtra("carInfo", vehicle.toString()))
        add.requireViewById<RecyclerView>(R.id.rv_apr).tap(0, R.id.fl_add)
        val picked = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName) }
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, 200, Intent().putExtra("userInfo", picked.toString()))
        add.requireViewById<View>(R.id.btn_submit).performClick()
        waitFor("the request sent") { add.isFinishing }

        // the approver agrees (approving from the list is another test's); the driver pulls the list down
        DrivingPreferences.token = server.store.newToken(admin)
        val approvals = SubmitOrApprovalViewModel()
        // Approved straight through the view model, using the only stored request's id.
        approvals.processApproval(ApprovalDTO().apply { requestId = server.store.table("sgc.requests").single()["requestId"].asInt; approve = true })
        assertEquals(true, nextEvent(approvals.submitResultChannel))
        DrivingPreferences.token = server.store.newToken(driver)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the last refresh's header closes
        // autoRefresh pulls the list again, as the user's pull-down does.
        list.viewBinding.viewRefresh.autoRefresh()
        // The list is done when the single relinked vehicle is shown and the empty page is hidden.
        waitFor("the vehicle linked again") { list.mAdapter.data.singleOrNull()?.licensePlate == "粤C50000" && !list.getStatusLayout().isShow() }
    }

    /**
     * Taps the field, confirms the date sheet it opens (checking the given option or turning its
     * wheels first) and waits for it to close.
     */
    private fun Activity.pickDate(field: View, option: Int? = null, turn: (View) -> Unit = {}) {
        field.performClick()
        // The cast requires a FragmentActivity receiver; any other Activity throws
        // ClassCastException here.
        val fm = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
        val sheet = waitFor("the date sheet") { fm.findFragmentByTag("DateSheetDialog")?.view }
        // option is a radio button id inside the sheet, checked before the sheet is confirmed.
        option?.let { sheet.requireViewById<android.widget.RadioButton>(it).isChecked = true }
        turn(sheet)
        sheet.requireViewById<View>(R.id.btn_confirm).performClick()
        // Waiting for the sheet to close lets the next call open a fresh sheet under the same tag.
        waitFor("the date sheet to close") { fm.findFragmentByTag("DateSheetDialog") == null }
    }

    /** Picks a photo through the grid's add cell and waits for its upload's answer. */
    private fun com.velviren.core.base.BaseActivity<*>.addPhoto(grid: Int, content: String) {
        // Reset before every pick, so a second photo in the same test is not swallowed by the
        // double-tap guard.
        resetPickerClick()
        requireViewById<RecyclerView>(grid).tap(0, R.id.fl_add)
        pickPhoto(content)
        // Returns once the activity's dialog is no longer showing.
        waitFor("the upload's answer") { !dialog.isShowing }
    }

    @Test
    fun aDriverAppliesForAuthorisationFromTheStatementWithDatesPhotosAndAFoundApprover() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // The stored user info supplies the phone the application sends.
        DrivingPreferences.userInfo = JsonObject().apply { addProperty("nickName", driver.nickName); addProperty("phone", "13800000021"); addProperty("companyId", 3) }.toString()
        val declaration = Robolectric.buildActivity(DeclarationActivity::class.java, Intent(app, DeclarationActivity::class.java).putExtra("title", "驾驶员授权")).setup().get()
        // The statement title loads from the server before it can be agreed to.
        waitFor("the company's statement") { declaration.viewBinding.tvTitle.text.toString() == "公务驾驶安全声明" }
        declaration.viewBinding.clAgreement.performClick()
        declaration.viewBinding.btnGo.performClick()
        val form = Robolectric.buildActivity(PlatformAuthActivity::class.java, started(declaration, PlatformAuthActivity::class.java)).setup().get()

        // The age field is filled with 6.
        form.requireViewById<EditText>(R.id.et_age).setText("6")
        form.requireViewById<PlatformInputView>(R.id.view_score).setContent("95")
        form.requireViewById<PlatformInputView>(R.id.view_license).setContent("440101199001011234")
        // Four dates are confirmed on their defaults.
        for (field in listOf(R.id.view_join_company_time, R.id.view_driver_start_time, R.id.view_cert_time, R.id.view_auth_time)) form.pickDate(form.requireViewById(field))
        // the licence is valid for good
        form.pickDate(form.requireViewById(R.id.view_driver_end_time), R.id.rb_yes)
        form.requireViewById<View>(R.id.view_driver_type).performClick()
        val types = waitFor("the licence types") { form.supportFragmentManager.findFragmentByTag("CommonOptionDialog")?.view }
        // The licence-type sheet's default is confirmed and is stored as A1.
        types.requireViewById<View>(R.id.btn_confirm).performClick()
        form.addPhoto(R.id.rv_cert, "certificate-photo")
        form.addPhoto(R.id.rv_eyes, "vision-photo")

        // the approver is found by name on the search screen
        form.requireViewById<RecyclerView>(R.id.rv_apr).tap(0, R.id.fl_add)
        val searchIntent = shadowOf(form).nextStartedActivityForResult
        val search = Robolectric.buildActivity(SearchAprActivity::class.java, searchIntent.intent).setup().get()
        // A one-character query that matches only the admin.
        search.viewBinding.etQuery.setText("赵")
        search.viewBinding.tvSearch.performClick()
        waitFor("the found approver") { search.viewBinding.rvSearch.adapter?.itemCount == 1 }
        search.viewBinding.rvSearch.tap(0, R.id.root_driver)
        // The search's own result is handed back, filling the approver list with the found user.
        shadowOf(form).receiveResult(searchIntent.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // a score with decimals, then a removed vision photo, are asked for again
        form.requireViewById<PlatformInputView>(R.id.view_score).setContent("95.5")
        form.requireViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请输入考核分数", latestToast())
        form.requireViewById<PlatformInputView>(R.id.view_score).setContent("95")
        // Deleting row 0's photo empties the vision grid, so the next submit asks for the vision
        // proof.
        form.requireViewById<RecyclerView>(R.id.rv_eyes).tap(0, R.id.iv_del)
        form.requireViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请上传近一年视力证明", latestToast())
        form.addPhoto(R.id.rv_eyes, "vision-photo")
        form.requireViewById<View>(R.id.btn_submit).performClick()

        // The application's fields are read from the payload of the only stored request.
        val request = waitFor("the stored application") { server.store.table("sgc.requests").singleOrNull() }["payload"].asJsonObject
        assertEquals(listOf(admin.id), request["approverList"].asJsonArray.map { it.asInt })
        assertEquals(listOf("certificate-photo", "vision-photo"), listOf(keptFile(request["certificatePath"].asString), keptFile(request["visionProofPath"].asString)))
        // The licence type comes from the sheet's default, the expiry from rb_yes and the phone
        // from the stored user info.
        assertEquals(listOf("A1", "9999-12-31 00:00:00", "13800000021"), listOf("licenseType", "licenseExpiry", "phone").map { request[it].asString })
        // authPeriod is the shown auth time with ":00" seconds appended.
        assertEquals(form.requireViewById<PlatformSelectView>(R.id.view_auth_time).getContent() + ":00", request["authPeriod"].asString)
        waitFor("the form to close") { form.isFinishing }
        // The success toast comes after the form closes.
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
        // The three date fields are confirmed on their defaults.
        for (field in listOf(R.id.view_factory_date, R.id.view_insurance_date, R.id.view_next_distance_date)) form.pickDate(form.requireViewById(field))
        val photos = mapOf(R.id.rv_contract to "contract", R.id.rv_driver_cert to "licence", R.id.rv_driver to "car", R.id.rv_insurance to "insurance")
        photos.forEach { (grid, content) -> form.addPhoto(grid, content) }
        form.requireViewById<View>(R.id.btn_submit).performClick()

        val inspect = Robolectric.buildActivity(CarRegInspectActivity::class.java, started(form, CarRegInspectActivity::class.java)).setup().get()
        // Three inspection items are loaded, and each is stored below with configValue 1.
        waitFor("the company's inspection items") { inspect.viewBinding.rvInspect.adapter?.itemCount == 3 }
        inspect.viewBinding.rvApr.tap(0, R.id.fl_add)
        val search = shadowOf(inspect).nextStartedActivityForResult
        val picked = JsonObject().apply { addProperty("id", admin.id); addProperty("nickName", admin.nickName) }
        shadowOf(inspect).receiveResult(search.intent, 200, Intent().putExtra("userInfo", picked.toString()))
        inspect.viewBinding.btnSubmit.performClick()

        val request = waitFor("the stored registration") { server.store.table("sgc.requests").singleOrNull() }["payload"].asJsonObject
        // The registration is stored as type 2 with the typed plate and rental company.
        assertEquals(listOf("粤B88888", "神州租车", "2"), listOf("licensePlate", "rentalCompany", "type").map { request[it].asString })
        // contract 4, driving licence 5, car photo 2, insurance 3
        assertEquals(mapOf(4 to "contract", 5 to "licence", 2 to "car", 3 to "insurance"),
            request["attachments"].asJsonArray.associate { it.asJsonObject["fileType"].asInt to keptFile(it.asJsonObject["url"].asString) })
        // One configValue of 1 for each of the three inspection items.
        assertEquals(listOf(1, 1, 1), request["configValueList"].asJsonArray.map { it.asJsonObject["configValue"].asInt })
        // Submitting from the inspection screen opens the completion screen.
        started(inspect, SGCCompleteActivity::class.java)
    }

    @Test
    fun theManagerFindsARentedVehicleByTabAndPlateAndEditsItsFile() {
        // A type-2 vehicle seeded with four attachments. The edit below must keep manufactureDate,
        // type and the car photo's url as seeded.
        server.store.table("sgc.vehicles").add(JsonParser.parseString("""{"id":95,"requestId":96,"companyId":3,"type":2,"licensePlate":"粤B66666",
            "brandModel":"大众帕萨特","seatCount":"5","manufactureDate":"2024-01-01 08:00:00","insuranceExpiryDate":"2035-01-01 08:00:00",
            "nextMaintenanceDate":"2036-06-01 08:00:00","mileage":1000.0,"nextMaintenanceMileage":5000.0,"vehicleManager":"王五","contactNumber":"13800000021",
            "rentalCompany":"神州租车","deptName":"运输部","attachments":[{"url":"c.jpg","fileType":4},{"url":"l.jpg","fileType":5},{"url":"p.jpg","fileType":2},{"url":"i.jpg","fileType":3}]}""").asJsonObject)
        val manager = Robolectric.buildActivity(ManagerCarActivity::class.java).setup().get()
        // Page index 2 of the pager is the rented tab.
        manager.viewBinding.viewPager.currentItem = 2
        // The tab fragments are searched for the list holding one row, the seeded vehicle.
        val list = waitFor("the rented vehicles") { manager.supportFragmentManager.fragments.filterIsInstance<DriverCarListFragment>()
            .map { it.binding.rvCar }.firstOrNull { it.adapter?.itemCount == 1 } }
        list.tap(0, R.id.root_car)
        // The vehicle's file is opened with its id, 95.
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
        // The file shows the type-2 vehicle under its rented-car label.
        assertEquals("长租车", detail.viewBinding.viewCarType.getContent())

        detail.viewBinding.btnSubmit.performClick()
        val edit = Robolectric.buildActivity(PlatformResentCarRegActivity::class.java, started(detail, PlatformResentCarRegActivity::class.java)).setup().get()
        edit.requireViewById<PlatformInputView>(R.id.view_factory).setContent("大众迈腾")
        edit.requireViewById<View>(R.id.btn_submit).performClick()
        // The edit form finishing marks the save.
        waitFor("the edit form to close") { edit.isFinishing }
        assertEquals("修改成功", latestToast())
        val stored = server.store.table("sgc.vehicles").single()
        // Only the brand changed; the other three values still read as seeded.
        assertEquals(listOf("大众迈腾", "2024-01-01 08:00:00", "2", "p.jpg"), listOf(stored["brandModel"].asString, stored["manufactureDate"].asString, stored["type"].asString,
            stored["attachments"].asJsonArray.single { it.asJsonObject["fileType"].asInt == 2 }.asJsonObject["url"].asString))
        // The open file reloads and shows the new brand.
        waitFor("the file shows the edit") { detail.viewBinding.viewBrand.getContent() == "大众迈腾" }
    }

    @Test
    fun theRentedVehiclesTabRestoredAfterRotationStillListsTheRentedVehicles() {
        server.store.table("sgc.vehicles").add(JsonParser.parseString("""{"id":95,"companyId":3,"type":2,"licensePlate":"粤B66666"}""").asJsonObject)
        val manager = Robolectric.buildActivity(ManagerCarActivity::class.java).setup()
        // isResumed limits the check to the tab on screen, so a one-row list on a background tab
        // does not count.
        fun rentedShown() = manager.get().supportFragmentManager.fragments.filterIsInstance<DriverCarListFragment>()
            .any { it.isResumed && it.binding.rvCar.adapter?.itemCount == 1 }
        manager.get().viewBinding.viewPager.currentItem = 2
        waitFor("the rented vehicles") { rentedShown() }
        // recreate destroys and rebuilds the activity as a rotation does, so the tab fragments
        // come back from saved state.
        manager.recreate()
        waitFor("the rented vehicles after rotation") { rentedShown() }
    }
}
