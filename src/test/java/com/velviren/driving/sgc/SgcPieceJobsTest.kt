package com.velviren.driving.sgc

import android.content.Intent
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.velviren.driving.manager.DriverInfoCache
import com.velviren.driving.sgc.activities.reg.PlatformResentCarRegActivity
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

/** Jobs the sgc pieces carry: what the view models keep for later screens, and the vehicle edit form's answer. */
@RunWith(RobolectricTestRunner::class)
class SgcPieceJobsTest : ServerTestSupport() {
    private lateinit var driver: Store.User
    private lateinit var admin: Store.User

    @Before
    fun users() {
        driver = server.store.addUser(Store.User().apply { nickName = "王五"; phone = "13800000011"; companyId = 3 })
        admin = server.store.addUser(Store.User().apply { nickName = "赵六"; phone = "13800000012"; companyId = 3 })
        DrivingPreferences.token = server.store.newToken(driver)
    }

    private fun adminApproves() {
        DrivingPreferences.token = server.store.newToken(admin)
        val vm = SubmitOrApprovalViewModel()
        vm.getApprovals(null, "PENDING")
        val request = nextEvent(vm.applicationsChannel)?.records?.single()
        vm.processApproval(ApprovalDTO().apply { requestId = request?.requestId; approve = true })
        assertEquals(true, nextEvent(vm.submitResultChannel))
        DrivingPreferences.token = server.store.newToken(driver)
    }

    @Test
    fun authorisationCheckIsKeptForThePlatformMenu() {
        val auth = AuthViewModel()
        auth.checkAuthStatus()
        assertEquals(false, nextEvent(auth.saveResultChannel))
        assertEquals(false, DrivingPreferences.isAuthStatus)

        auth.requestDriverAuth(DriverAuthDTO().apply { applicantName = driver.nickName; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(auth.saveResultChannel))
        adminApproves()
        auth.checkAuthStatus()
        assertEquals(true, nextEvent(auth.saveResultChannel))
        assertEquals(true, DrivingPreferences.isAuthStatus)
    }

    @Test
    fun associatedVehiclesAreKeptForTheUseForms() {
        val reg = CarRegViewModel()
        reg.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤C24680"; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(reg.driverAuthResult))
        // the approved registration links the vehicle to its driver
        adminApproves()
        val use = CarUseViewModel()
        use.fetchAssocList()
        assertEquals(listOf("粤C24680"), nextEvent(use.assocList)?.map { it.licensePlate })
        assertEquals(listOf("粤C24680"), DriverInfoCache.carRegList?.map { it.licensePlate })
    }

    @Test
    fun vehicleEditAnswerClosesTheForm() {
        val reg = CarRegViewModel()
        reg.requestDriverAuth(CarRegDTO().apply { type = 2; licensePlate = "粤D13579"; brandModel = "轻卡"; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(reg.driverAuthResult))
        adminApproves()
        reg.loadVehicleList(2)
        val vehicle = nextEvent(reg.carRegList)!!.single()

        val intent = Intent(RuntimeEnvironment.getApplication(), PlatformResentCarRegActivity::class.java)
            .putExtra("isUpdate", true).putExtra("carInfo", JsonUtils.toJson(vehicle))
        val form = Robolectric.buildActivity(PlatformResentCarRegActivity::class.java, intent).setup().get()
        form.mViewModel.updateVehicle(CarRegDTO().apply { id = vehicle.id; brandModel = "中型货车" })
        waitFor("the form to close") { form.isFinishing }
        assertEquals("修改成功", latestToast())
        reg.loadVehicleDetail(vehicle.id)
        assertEquals("中型货车", nextEvent(reg.carRegDetail)?.brandModel)
    }
}
