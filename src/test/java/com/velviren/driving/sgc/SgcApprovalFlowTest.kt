/*
 * Runs the driver-authorisation approval round trip through the view models alone, against the
 * test server. An applicant's request is created and read back from both sides, then decided by
 * the approver; the second test has it refused in three ways. The caller's identity is switched by
 * storing a new token before each step. Every view-model result is read through awaitFirst, which
 * starts collecting a channel's flow before making the call and pumps the main looper until one
 * value arrives.
 */
package com.velviren.driving.sgc

import android.os.Looper
import android.os.Parcel
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.ApprovalModel
import com.gyf.cactus.core.bean.DriverApprovalDetails
import com.gyf.cactus.core.bean.DriverAuthDetail
import com.gyf.cactus.core.bean.dto.ApprovalDTO
import com.gyf.cactus.core.bean.dto.DriverAuthDTO
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.driving.sgc.viewmodel.SubmitOrApprovalViewModel
import com.velviren.driving.ui.activity.common.ServerTestSupport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Store

/**
 * Driver authorisation through approval: the applicant's request reaches the chosen approver, and
 * the approver's decision is what the applicant then sees; the server's refusals reach the screens
 * as failed results.
 */
@RunWith(RobolectricTestRunner::class)
class SgcApprovalFlowTest : ServerTestSupport() {
    private lateinit var applicant: Store.User
    private lateinit var approver: Store.User

    @Before
    fun users() {
        // Both users are created fresh before each test, so every test starts with no requests.
        applicant = user("张三")
        approver = user("李四")
    }

    private fun user(name: String): Store.User = server.store.addUser(Store.User().apply {
        nickName = name
        // The phone ends in the last four characters of the name's hash, giving each name its own
        // number unless two hashes end alike.
        phone = "1380000" + name.hashCode().toString().takeLast(4)
        companyId = 3
        departmentName = "运输部"
    })

    private fun actAs(user: Store.User) {
        // Every request after this carries this user's token, so the server treats calls as that
        // user's until the next actAs.
        DrivingPreferences.token = server.store.newToken(user)
    }

    /** Starts the call, lets the main looper run until the flow gives one value, and returns it. */
    private fun <T> awaitFirst(flow: Flow<T?>, call: () -> Unit): T? {
        // A private sentinel separates "no value yet" from a flow that emits null.
        val none = Any()
        var result: Any? = none
        // Dispatchers.Main.immediate runs the launched collector up to its first suspension
        // straight away. Collection has therefore begun before call() can produce the value.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { result = flow.first() }
        call()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s. Each pass idles the main looper so posted work and the coroutine's
        // resumption run, then sleeps 10 ms for work on other threads.
        while (result === none && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelling the scope stops a collector still suspended after the deadline, so it cannot
        // write result later.
        scope.cancel()
        assertTrue("no result within 10 s", result !== none)
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    /**
     * Submits the applicant's request. It returns the save result the view model emits, which is
     * true on success and false on refusal.
     */
    private fun applyForAuthorisation(): Boolean? {
        actAs(applicant)
        val dto = DriverAuthDTO().apply {
            applicantName = applicant.nickName
            licenseNumber = "440101199001011234"
            licenseType = "C1"
            trained = 1
            // The approver is the only entry, making them the request's sole chosen approver.
            approverList = listOf(approver.id)
        }
        val auth = AuthViewModel()
        return awaitFirst(auth.saveResultChannel.flow) { auth.requestDriverAuth(dto) }
    }

    /**
     * The signed-in user's own applications, filtered by status. The tests pass null where they
     * expect the only application whatever its state.
     */
    private fun SubmitOrApprovalViewModel.mine(status: String?): ApprovalModel? =
        awaitFirst(applicationsChannel.flow) { getApplications(0, status) }

    @Test
    fun approvalChangesWhatTheApplicantSees() {
        assertEquals(true, applyForAuthorisation())
        val vm = SubmitOrApprovalViewModel()
        // Right after applying, the single application is PENDING.
        assertEquals("PENDING", vm.mine(null)?.records?.single()?.currentStatus)

        actAs(approver)
        val waiting = awaitFirst(vm.applicationsChannel.flow) { vm.getApprovals(null, "PENDING") }
        val request = waiting?.records?.single()
        assertEquals(applicant.nickName, request?.nickName)
        // The two checks get different values, true and false, so the parcel round trip below
        // shows each one keeps its own.
        val checks = DriverApprovalDetails().apply { validDriverLicense = true; goldenRules = false }
        val decision = ApprovalDTO().apply { requestId = request?.requestId; approve = true; peakDriverApprovalDetails = checks }
        assertEquals(true, awaitFirst(vm.submitResultChannel.flow) { vm.processApproval(decision) })

        actAs(applicant)
        assertEquals(1, vm.mine("APPROVED")?.records?.size)
        assertEquals(0, vm.mine("PENDING")?.records?.size)
        val detail = awaitFirst(vm.authDetailChannel.flow) { vm.loadAuthDetail(request?.requestId) }
        // The result list holds two entries, both APPROVED. Further down, takeLast(1) picks the
        // approver's entry.
        assertEquals(listOf("APPROVED", "APPROVED"), detail?.driverAuthDetail?.approverResultList?.map { it.approveStatus })

        // the detail handed to another screen keeps its history and the approver's checks
        val parcel = Parcel.obtain()
        parcel.writeParcelable(detail?.driverAuthDetail, 0)
        parcel.setDataPosition(0)
        val handedOn = parcel.readParcelable<DriverAuthDetail>(DriverAuthDetail::class.java.classLoader)
        parcel.recycle()
        assertEquals(listOf(approver.nickName to "APPROVED"), handedOn?.approverResultList?.takeLast(1)?.map { it.nickName to it.approveStatus })
        assertEquals(listOf(true, false), handedOn?.peakDriverApprovalDetails?.let { listOf(it.validDriverLicense, it.goldenRules) })
    }

    @Test
    fun refusalsReachTheScreensAsFailures() {
        assertEquals(true, applyForAuthorisation())
        val vm = SubmitOrApprovalViewModel()
        // The request id is read while still acting as the applicant; all three refusals below
        // target it.
        val requestId = vm.mine(null)?.records?.single()?.requestId

        // the applicant may not approve the own request; a rejection needs a reason
        val own = ApprovalDTO().apply { this.requestId = requestId; approve = true }
        // false here is the server's refusal, passed through the view model's submit channel.
        assertEquals(false, awaitFirst(vm.submitResultChannel.flow) { vm.processApproval(own) })
        actAs(approver)
        val bare = ApprovalDTO().apply { this.requestId = requestId; approve = false }
        // approve is false and no reason field is set.
        assertEquals(false, awaitFirst(vm.submitResultChannel.flow) { vm.processApproval(bare) })

        // a withdrawn request can no longer be approved
        actAs(applicant)
        // The withdrawal succeeds for the applicant, who owns the request.
        assertEquals(true, awaitFirst(vm.cancelResultChannel.flow) { vm.cancelApproval(requestId) })
        actAs(approver)
        // Comparing with == true lets both false and null pass, so any non-success result
        // satisfies the check.
        assertFalse(awaitFirst(vm.submitResultChannel.flow) {
            vm.processApproval(ApprovalDTO().apply { this.requestId = requestId; approve = true })
        } == true)
        // The approver's list filtered by CANCELLED still returns the request, now in that state.
        assertEquals("CANCELLED", awaitFirst(vm.applicationsChannel.flow) { vm.getApprovals(null, "CANCELLED") }
            ?.records?.single()?.currentStatus)
    }
}
