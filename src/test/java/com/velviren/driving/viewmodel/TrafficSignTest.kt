/*
 * Drives TrafficViewModel's sign requests against the server that MainTestSupport sets up, and
 * reads each answer off the view model's event channels through next. The server keeps state
 * between calls within a test. A collected sign appears in the collection until it is cancelled, a
 * learned sign raises its type's rate, and a wrong answer stays in the error list until a right
 * one for the same question removes it.
 */
package com.velviren.driving.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.utils.SingleEventChannel
import com.velviren.driving.ui.fragment.MainTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Traffic signs: collecting, learning and the error list, kept by the server. */
@RunWith(RobolectricTestRunner::class)
class TrafficSignTest : MainTestSupport() {

    private val viewModel = TrafficViewModel()

    /**
     * Unit marks that no answer has come yet, because null can itself be an answer. The collector
     * is launched before request() runs, so the event that the request causes reaches this first()
     * call.
     */
    private fun <T> next(channel: SingleEventChannel<T>, request: () -> Unit): T? {
        var value: Any? = Unit
        viewModel.viewModelScope.launch { value = channel.flow.first() }
        request()
        waitFor("an answer") { value != Unit }
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    @Test
    fun collectedSignShowsInTheCollectionUntilCancelled() {
        assertEquals(true, next(viewModel.collectModel) { viewModel.saveCollectRecord("3") })

        val collection = next(viewModel.collectionSignModel) { viewModel.requestCollectSign() }!!
        assertEquals(listOf("禁令标志"), collection.map { it.typeName })
        assertEquals(listOf("3"), collection[0].list!!.map { it.id })
        assertEquals(1, collection[0].list!![0].isCollect)

        assertEquals(true, next(viewModel.cancelCollectModel) { viewModel.cancelCollect("3") })
        assertTrue(next(viewModel.collectionSignModel) { viewModel.requestCollectSign() }!!.isEmpty())
        // cancelling what is not collected is refused
        assertEquals(false, next(viewModel.cancelCollectModel) { viewModel.cancelCollect("3") })
    }

    @Test
    fun learnedSignRaisesItsTypesRate() {
        assertEquals(true, next(viewModel.saveLearningModel) { viewModel.saveLearningRecord("1") })
        val types = next(viewModel.trafficSignModel) { viewModel.requestTrafficSigns() }!!
        assertEquals(0.5f, types.first { it.typeId == "1" }.rate!!, 0f)
        val learned = next(viewModel.trafficSignDetailModel) { viewModel.requestTrafficSignsById("1", 1) }!!
        assertEquals(listOf("1"), learned.map { it.id })
    }

    @Test
    fun wrongAnswerJoinsTheErrorListAndARightOneLeavesIt() {
        // Answers question "1" with "12", which the test treats as wrong. Nothing here waits for
        // this call, so requestError is asked again until takeIf lets a non-empty list through.
        viewModel.saveQuestionRecord(2, "12", "1")
        val errors = waitFor("the wrong answer kept") {
            next(viewModel.errorsSignModel) { viewModel.requestError() }!!.takeIf { it.isNotEmpty() }
        }
        assertEquals("单选题", errors[0].questionType)
        assertEquals(listOf("1"), errors[0].list!!.map { it.questionId })

        viewModel.saveQuestionRecord(2, "11", "1")
        waitFor("the right answer kept") {
            next(viewModel.errorsSignModel) { viewModel.requestError() }!!.takeIf { it.isEmpty() }
        }
    }
}
