package com.velviren.driving.viewmodel

import com.velviren.driving.ui.activity.common.ServerTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rule every request piece of the view models follows: a call that fails comes back as an
 * answer (code 110) that the handlers read as "no", and a refusal is shown unless it names the
 * interface ("接口"). A refusal that is shown: UserViewModelTest.aWrongInviteCodeIsRefused.
 */
@RunWith(RobolectricTestRunner::class)
class RequestPiecesTest : ServerTestSupport() {

    @Test
    fun aCallThatFailsIsAnsweredNoWithoutAMessage() {
        server.stop()
        val viewModel = UserViewModel()
        viewModel.checkInviteCode("DEMO2026")

        assertEquals(false, nextEvent(viewModel.inviteCodeStatus))
        assertNull(latestToast())
    }

    @Test
    fun aRefusalNamingTheInterfaceIsNotShown() {
        val viewModel = CourseCenterViewModel()
        viewModel.learningStartById(987654)

        assertNull(nextEvent(viewModel.accidentStartModel))
        assertNull(latestToast())
    }
}
