/*
 * Tests CourseCenterViewModel against the server's grading: the core course test with its scores
 * and certificate, a regulation answer counted from the stored data, and the failing-next-page
 * path of the accident videos. next subscribes to one channel, sends one request and waits for the
 * first value, which may be null.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.ui.fragment.MainTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The core course test and the regulations test, graded by the server's answers. */
@RunWith(RobolectricTestRunner::class)
class CourseCenterTest : MainTestSupport() {

    private val viewModel = CourseCenterViewModel()

    private fun <T> next(channel: SingleEventChannel<T>, request: () -> Unit): T? {
        // Unit stands for "nothing yet", because a channel may emit a real null, as the
        // accident-video test expects.
        var value: Any? = Unit
        viewModel.viewModelScope.launch { value = channel.flow.first() }
        request()
        waitFor("an answer") { value != Unit }
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    private fun answer(questionId: Int, vararg optionIds: Int) =
        CoreAnswerBody(quId = questionId, optionId = optionIds.toList())

    @Test
    fun testIsGradedByTheServerAndAPassEarnsTheCertificate() {
        // The test holds three questions, and none of their options carries a correct flag.
        val test = next(viewModel.courseQuestionModel) { viewModel.coreQuestionList() }!!
        assertEquals(3, test.questionsList!!.size)
        // the app is not sent the answers
        assertTrue(test.questionsList!!.all { q -> q.optionList!!.all { it.correct == null } })

        // before a pass there is no certificate
        assertEquals(false, next(viewModel.courseLicenseStatusModel) { viewModel.createCertificate() })

        // Only one of these three answers is right, so the attempt fails with answerRightCount 1.
        val failed = next(viewModel.courseQuestionResultModel) {
            viewModel.coreCourseAnswer(listOf(answer(1, 12), answer(2, 21), answer(3, 31)))
        }!!
        assertFalse(failed.pass!!)
        assertEquals(1, failed.record!!.answerRightCount)

        // All three are right this time, question 2 with both of its options, giving a full score
        // of 100.
        val passed = next(viewModel.courseQuestionResultModel) {
            viewModel.coreCourseAnswer(listOf(answer(1, 11), answer(2, 21, 22), answer(3, 31)))
        }!!
        assertTrue(passed.pass!!)
        assertEquals(100.0, passed.totalScore!!, 0.0)

        val records = next(viewModel.courseQuestionListModel) { viewModel.coreCourseScoreList() }!!
        // The records come back newest first: the pass at 100, then the failure at one right of
        // three, 100 / 3.
        assertEquals(listOf(100.0, 100.0 / 3), records.details!!.map { it.totalScore })

        // After the pass, the certificate can be created and the licence list shows it.
        assertEquals(true, next(viewModel.courseLicenseStatusModel) { viewModel.createCertificate() })
        val certificates = next(viewModel.courseLicenseListModel) { viewModel.requestLicense() }!!
        assertEquals(1, certificates.total)
    }

    @Test
    fun regulationAnswerCountsAsTheDataSaysNotAsTheAppSays() {
        val questions = next(viewModel.trafficRulersQuestionModel) { viewModel.getTrafficRulersQuestion(1) }!!
        assertEquals(2, questions.size)
        val wrong = questions[0].optionDTOS!!.first { it.isRight == 0 }
        // the app claims it is right
        viewModel.saveQuestionRecord(wrong.trafficRegulationId, wrong.id, 1)

        // saveQuestionRecord waits for no event, so the index is fetched again on every poll until
        // category 1 shows one answer.
        val index = waitFor("the answer kept") {
            next(viewModel.trafficRulersModel) { viewModel.getTrafficRulersIndex() }!!
                .first { it.id == 1 }.takeIf { it.answerNum == 1 }
        }
        // A rate of 0 shows the server graded the saved option as wrong, in spite of the 1 the app
        // sent.
        assertEquals(0.0, index.rightRate!!, 0.0)
    }

    @Test
    fun aFurtherPageOfAccidentVideosThatFailsIsAnsweredAsAFurtherPage() {
        // MoreErrorHandler is called directly with a ConnectException; the further-page channel
        // must emit null.
        assertNull(next(viewModel.accidentVideoMoreModel) { MoreErrorHandler(viewModel)(java.net.ConnectException()) })
    }
}
