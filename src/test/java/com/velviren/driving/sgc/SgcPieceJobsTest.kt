/*
 * Checks what the sgc view models leave behind for later screens. The authorisation check writes
 * DrivingPreferences.isAuthStatus, and the associated-vehicle fetch fills
 * DriverInfoCache.carRegList. The common vehicle form, opened for editing, saves a change and
 * finishes. Each test submits as the driver; adminApproves then switches to the admin token,
 * approves the single pending request and switches back. Results are read with nextEvent.
 */
package com.velviren.driving.sgc

import android.content.Intent
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.velviren.driving.manager.DriverInfoCache
import android.view.View
import com.gyf.cactus.core.bean.dto.Attachments
import com.velviren.driving.R
import com.velviren.driving.sgc.activities.reg.PlatformCommonCarRegActivity
import com.velviren.driving.view.widget.PlatformInputView
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.ui.activity.common.ServerTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import server.Store

/** Jobs the sgc pieces carry: what the view models keep for later screens, and the common vehicle form's edit answer. */
@RunWith(RobolectricTestRunner::class)
class SgcPieceJobsTest : ServerTestSupport() {
    private lateinit var driver: Store.User
    private lateinit var admin: Store.User

    @Before
    fun users() {
        driver = server.store.addUser(Store.User().apply { nickName = "王五"; phone = "13800000011"; companyId = 3 })
        admin = server.store.addUser(Store.User().apply { nickName = "赵六"; phone = "13800000012"; companyId = 3 })
        // Each test starts acting as the driver.
        DrivingPreferences.token = server.store.newToken(driver)
    }

    /**
     * Assumes exactly one pending request, because single() throws on none or several.
     */
    private fun adminApproves() {
        DrivingPreferences.token = server.store.newToken(admin)
        val vm = SubmitOrApprovalViewModel()
        vm.getApprovals(null, "PENDING")
        val request = nextEvent(vm.applicationsChannel)?.records?.single()
        vm.processApproval(ApprovalDTO().apply { requestId = request?.requestId; approve = true })
        assertEquals(true, nextEvent(vm.submitResultChannel))
        // The driver's token is restored, so calls after this helper act as the driver again.
        DrivingPreferences.token = server.store.newToken(driver)
    }

    @Test
    fun authorisationCheckIsKeptForThePlatformMenu() {
        val auth = AuthViewModel()
        auth.checkAuthStatus()
        // With no request yet, the check answers false and the stored flag follows it.
        assertEquals(false, nextEvent(auth.saveResultChannel))
        assertEquals(false, DrivingPreferences.isAuthStatus)

        auth.requestDriverAuth(DriverAuthDTO().apply { applicantName = driver.nickName; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(auth.saveResultChannel))
        adminApproves()
        auth.checkAuthStatus()
        // After approval the same check answers true, and the flag the platform menu reads becomes
        // true.
        assertEquals(true, nextEvent(auth.saveResultChannel))
        assertEquals(true, DrivingPreferences.isAuthStatus)
    }

    @Test
    fun associatedVehiclesAreKeptForTheUseForms() {
        val reg = CarRegViewModel()
        reg.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤C24680"; approverList = listOf(admin.id) })
        // type 1 is the private-car registration; the request needs the admin as approver so
        // adminApproves finds it.
        assertEquals(true, nextEvent(reg.driverAuthResult))
        // the approved registration links the vehicle to its driver
        adminApproves()
        val use = CarUseViewModel()
        use.fetchAssocList()
        // The fetch emits the list on assocList and also caches it in DriverInfoCache. The two
        // asserts check each path.
        assertEquals(listOf("粤C24680"), nextEvent(use.assocList)?.map { it.licensePlate })
        assertEquals(listOf("粤C24680"), DriverInfoCache.carRegList?.map { it.licensePlate })
    }

    @Test
    fun aPrivateCarsEditFromItsFileClosesTheForm() {
        val reg = CarRegViewModel()
        reg.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤D13579"; brandModel = "轻卡"; seatCount = "5"; thirdPartyInsurance = 100.0
            manufactureDate = "2024-01-01 08:00:00"; insuranceExpiryDate = "2035-01-01 08:00:00"; nextMaintenanceDate = "2036-01-01 08:00:00"
            vehicleManager = "王五"; contactNumber = "13800000011"; mileage = 1000.0; nextMaintenanceMileage = 5000.0
            // licence original 0, copy 1, car photos 2
            attachments = listOf(0, 1, 2, 2).map { t -> Attachments().apply { url = "$t.jpg"; fileType = t } }; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(reg.driverAuthResult))
        adminApproves()
        reg.loadVehicleList(1)
        // The approved registration appears in the type-1 vehicle list; single() requires it to be
        // the only one.
        val vehicle = nextEvent(reg.carRegList)!!.single()

        // as the vehicle's file (DriverCarDetailActivity) opens the common form to edit it
        val intent = Intent(RuntimeEnvironment.getApplication(), PlatformCommonCarRegActivity::class.java)
            .putExtra("title", "修改车辆信息").putExtra("carInfo", JsonUtils.toJson(vehicle)).putExtra("carType", 1).putExtra("isUpdate", true)
        // The vehicle travels as JSON under carInfo with isUpdate true, the extras the test gives
        // the form for an edit.
        val form = Robolectric.buildActivity(PlatformCommonCarRegActivity::class.java, intent).setup().get()
        form.requireViewById<PlatformInputView>(R.id.view_factory).setContent("中型货车")
        form.requireViewById<View>(R.id.btn_submit).performClick()
        // The form finishing is the edit's success answer.
        waitFor("the form to close") { form.isFinishing }
        reg.loadVehicleDetail(vehicle.id)
        // The reloaded detail has the new brand model and still type 1, so the edit changed the
        // brand and not the vehicle's type.
        assertEquals(listOf("中型货车", 1), nextEvent(reg.carRegDetail)?.let { listOf(it.brandModel, it.type) })
    }
}
