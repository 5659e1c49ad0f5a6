/*
 * Tests that MessageViewModel counts the driver's unread notices from the server's store and
 * stores the sum in DrivingPreferences, and that reading one type lowers both. count launches its
 * collector before sending the request, so the single event reaches it.
 */
package com.velviren.driving.ui.fragment

import androidx.lifecycle.viewModelScope
import app.driving.prefs.DrivingPreferences
import com.google.gson.JsonObject
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unread badge counts the driver's unread messages and drops a kind once it is read. */
@RunWith(RobolectricTestRunner::class)
class UnreadBadgeTest : MainTestSupport() {

    /**
     * Adds a notice for the signed-in driver, with a type and a read flag, to the server's notices
     * table.
     */
    private fun message(type: Int, read: Boolean) {
        server.store.table("notices").add(JsonObject().apply {
            addProperty("userId", driver.id.toString())
            addProperty("type", type)
            addProperty("read", read)
        })
    }

    private fun count(viewModel: MessageViewModel, ask: () -> Unit): MessageCount {
        var count: MessageCount? = null
        viewModel.viewModelScope.launch { count = viewModel.messageCount.flow.first() }
        ask()
        return waitFor("the unread counts") { count }
    }

    @Test
    fun badgeCountsUnreadMessagesUntilTheyAreRead() {
        // Four notices: one of type 1 and one of type 3, both unread, and two of type 2, of which
        // only one is unread, so three are unread in all.
        message(1, false)
        message(2, false)
        message(2, true)
        message(3, false)
        val viewModel = MessageViewModel()

        val unread = count(viewModel) { viewModel.requestMessageNum() }
        assertEquals(3, unread.sum)
        assertEquals(1, unread.weatherCount)
        // the main screen's badge adds this stored sum to the trips not yet uploaded
        assertEquals(3, DrivingPreferences.totalCount)

        // Reading every type-2 notice removes its one unread notice, so 3 becomes 2 both in the
        // event and in the stored preference.
        val afterReading = count(viewModel) { viewModel.requestAllMessage("2", null) }
        assertEquals(2, afterReading.sum)
        assertEquals(2, DrivingPreferences.totalCount)
    }
}
