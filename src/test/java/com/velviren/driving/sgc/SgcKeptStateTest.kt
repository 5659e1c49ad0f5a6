package com.velviren.driving.sgc

import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.velviren.driving.manager.DriverInfoCache
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.ui.activity.common.ServerTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Store

/** What the sgc view models keep for later screens: the platform menu's authorisation flag, the use forms' vehicles. */
@RunWith(RobolectricTestRunner::class)
class SgcKeptStateTest : ServerTestSupport() {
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
}
