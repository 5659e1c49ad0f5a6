/*
 * Seeds notices in the test server's store, then drives the two message view models directly.
 * MessageDetailViewModel returns pages of one type, and MessageViewModel returns the unread count.
 * Before each request, a coroutine is launched that takes the first value from the model's channel
 * flow, and waitFor polls until that value arrives. Confirming a message marks it read in the
 * store, which lowers the next count and flips its readType in the next page.
 */
package com.velviren.driving.messages

import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonObject
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.driving.mvvm.viewmodel.MessageDetailViewModel
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.ui.fragment.MainTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A kind's list shows its messages with their unread marks; reading one lowers the unread count. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest : MainTestSupport() {

    /**
     * Each notice carries the signed-in driver's id, so both the count and the pages see it; the
     * type decides which list it falls in.
     */
    private fun message(id: Int, type: Int) {
        server.store.table("notices").add(JsonObject().apply {
            addProperty("id", id)
            addProperty("userId", driver.id.toString())
            addProperty("type", type)
            addProperty("titles", "暴雨预警 $id")
            addProperty("contents", "注意||减速")
        })
    }

    private fun page(viewModel: MessageDetailViewModel, ask: () -> Unit): MessageData {
        var data: MessageData? = null
        // The collector is launched before ask() so the first emitted page cannot be missed.
        viewModel.viewModelScope.launch { data = viewModel.messageDataChannel.flow().first() }
        ask()
        return waitFor("a page") { data }
    }

    @Test
    fun weatherListAndReadingOneLowersTheCount() {
        message(1, 2)
        message(2, 2)
        message(3, 1)
        val detail = MessageDetailViewModel()

        val weather = page(detail) { detail.refreshMessageByType("2") }
        assertEquals(2, weather.total)
        // A readType of 0 marks an unread notice, so a fresh page has zeros only.
        assertEquals(listOf(0, 0), weather.records!!.map { it.readType })

        val counts = MessageViewModel()
        var sum: Int? = null
        counts.viewModelScope.launch { sum = counts.messageCount.flow().first()?.sum }
        counts.requestMessageNum()
        // Three notices in all, two of type 2 and one of type 1, all unread, give a sum of 3.
        assertEquals(3, waitFor("the count") { sum })

        detail.confirmMessage(2, "2")
        // Index 1 is the notice with id 2, the one just confirmed; the wait ends once the store
        // holds its read flag.
        waitFor("the read mark") { server.store.table("notices")[1].get("read")?.asBoolean }
        // Cleared so the next wait cannot pass on the earlier count of 3.
        sum = null
        counts.viewModelScope.launch { sum = counts.messageCount.flow().first()?.sum }
        counts.requestMessageNum()
        assertEquals(2, waitFor("the count after reading") { sum })

        val again = page(detail) { detail.refreshMessageByType("2") }
        // Only the confirmed notice now reads 1, and it stays in second place in the page.
        assertEquals(listOf(1, 0), again.records!!.map { it.readType })
    }
}
