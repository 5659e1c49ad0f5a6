/*
 * Runs the company-vehicle jobs end to end through the view models, with a driver account
 * submitting requests and an admin account approving them in the server replacement's store. Both
 * accounts are added to the store with the same company and department. actAs swaps the saved
 * token, so each later view-model call speaks as that user. adminApproves switches to the admin,
 * approves the single pending request and hands control back to the driver. Each test therefore
 * keeps a fixed order: submit as the driver, approve, then query again as the driver.
 */
package com.velviren.driving.sgc

import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.gyf.cactus.core.bean.dto.VehicleReturnDTO
import com.gyf.cactus.core.bean.dto.VehicleUsage
import com.gyf.cactus.core.bean.dto.SafetyObservation
import com.gyf.cactus.core.bean.dto.SafetyObservationDTO
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.driving.sgc.viewmodel.BBSViewModel
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.ui.activity.common.ServerTestSupport
import com.velviren.driving.viewmodel.RRAViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Store

/** The company-vehicle jobs through the view models the screens use, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class SgcVehicleJobsTest : ServerTestSupport() {
    private lateinit var driver: Store.User
    private lateinit var admin: Store.User

    @Before
    fun users() {
        driver = user("王五", "13800000001")
        admin = user("赵六", "13800000002")
    }

    /**
     * Returns what addUser returns; its id is what the tests pass as the approver id.
     */
    private fun user(name: String, phone: String): Store.User = server.store.addUser(Store.User().apply {
        nickName = name; this.phone = phone; companyId = 3; departmentName = "运输部"
    })

    private fun actAs(user: Store.User) {
        // Every later view-model request carries this token, so the user last passed here is the
        // one the server sees.
        DrivingPreferences.token = server.store.newToken(user)
    }

    /** The admin approves the one request waiting for them. */
    private fun adminApproves() {
        actAs(admin)
        val vm = SubmitOrApprovalViewModel()
        // Asks for PENDING approvals only. single() fails the test unless exactly one record
        // waits, so each call must follow exactly one unapproved submission.
        vm.getApprovals(null, "PENDING")
        val request = nextEvent(vm.applicationsChannel)?.records?.single()
        vm.processApproval(ApprovalDTO().apply { requestId = request?.requestId; approve = true })
        assertEquals(true, nextEvent(vm.submitResultChannel))
        // Callers continue as the driver after this, never as the admin.
        actAs(driver)
    }

    private fun registeredPlates(vm: CarRegViewModel): List<String?>? {
        // Loads page 1 only, so the checks cover just the first page of the list.
        vm.loadVehicleList(1)
        return nextEvent(vm.carRegList)?.map { it.licensePlate }
    }

    @Test
    fun registeredVehicleAppearsInTheListOnceApproved() {
        actAs(driver)
        val vm = CarRegViewModel()
        vm.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤A12345"; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(vm.driverAuthResult))
        // Before approval the list is empty, and a null answer counts as empty too.
        assertEquals(emptyList<String>(), registeredPlates(vm) ?: emptyList<String>())
        adminApproves()
        assertEquals(listOf("粤A12345"), registeredPlates(vm))
        // the same plate cannot be registered twice
        vm.requestDriverAuth(CarRegDTO().apply { type = 1; licensePlate = "粤A12345"; approverList = listOf(admin.id) })
        assertEquals(false, nextEvent(vm.driverAuthResult))
    }

    @Test
    fun authorisedDriverUsesAndReturnsAVehicle() {
        actAs(driver)
        val use = CarUseViewModel()
        val trip = CarUseDTO().apply { type = 1; licensePlate = "粤B54321"; approverList = listOf(admin.id) }
        use.requestUsageVehicle(trip)
        assertEquals("no use before authorisation", false, nextEvent(use.requestUseResult))

        val auth = AuthViewModel()
        auth.requestDriverAuth(DriverAuthDTO().apply { applicantName = driver.nickName; licenseType = "C1"; approverList = listOf(admin.id) })
        assertEquals(true, nextEvent(auth.saveResultChannel))
        // Approves the authorisation, which leaves the use request below as the next and only
        // pending item.
        adminApproves()

        use.requestUsageVehicle(trip)
        assertEquals(true, nextEvent(use.requestUseResult))
        // This second approval is for the use request. Only after it does the car appear in the
        // in-use list.
        adminApproves()
        use.fetchUsingCar()
        val inUse = nextEvent(use.usingCarList)?.single()
        assertEquals("粤B54321", inUse?.licensePlate)

        // The return names the trip by the requestId read from the in-use list, alongside a fixed
        // return-time string.
        use.returnVehicle(VehicleReturnDTO().apply {
            setReturnTime("2026-12-16 18:00:00")
            setVehicleUsage(VehicleUsage().apply { requestId = inUse?.requestId })
        })
        assertEquals(true, nextEvent(use.returnResult))
        use.fetchUsingCar()
        // After the return the in-use list is empty, and a null answer counts as size 0.
        assertEquals(0, nextEvent(use.usingCarList)?.size ?: 0)
    }

    @Test
    fun customRiskSourceJoinsItsCategory() {
        actAs(driver)
        val rra = RRAViewModel()
        // Category "1" already holds two sources. The custom one must be appended after them,
        // giving the three names asserted below in that order.
        rra.saveCustomCategory(RRARiskSourceBody(categoryId = "1", name = "施工路段", measure = "减速慢行"))
        assertEquals(true, nextEvent(rra.rraAddRiskSourcetModel))
        rra.getRiskSourceCategory(1)
        assertEquals(listOf("急弯", "陡坡", "施工路段"), nextEvent(rra.rraRiskSourceListModel)?.map { it.name })
        // a source needs a name
        rra.saveCustomCategory(RRARiskSourceBody(categoryId = "1"))
        assertEquals(false, nextEvent(rra.rraAddRiskSourcetModel))
    }

    @Test
    fun safetyObservationAnswersTheCompanysQuestions() {
        actAs(driver)
        val bbs = BBSViewModel()
        bbs.requestBBSConfig()
        // The config carries the company's questions. !! fails the test at once if none arrive.
        val questions = nextEvent(bbs.configChannel)!!
        bbs.safetyObservationAnswer(SafetyObservationDTO().apply {
            observedPerson = admin.nickName; description = "行驶中使用手机"; imgUrl = "android/car/bbs/1.jpg"
            // Builds one answer per question, each choosing option "1", so the stored answers
            // follow the question ids in order.
            answers = questions.map { q -> SafetyObservation().apply { questionId = q.id; selectedOption = "1" } }
        })
        assertEquals(true, nextEvent(bbs.answerChannel))
        // Reads the saved observation straight from the store table, which must hold exactly one
        // row.
        val stored = server.store.table("sgc.observations").single()
        assertEquals(admin.nickName, stored["observedPerson"].asString)
        // Compares the question ids in order, so a dropped, duplicated or reordered answer fails.
        assertEquals(questions.map { it.id }, stored["answers"].asJsonArray.map { it.asJsonObject["questionId"].asInt })
    }
}
