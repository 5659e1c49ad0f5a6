package com.velviren.stepcounter.db

import com.gyf.cactus.core.bean.DangerousAddress
import com.velviren.stepcounter.db.bean.Journey
import com.velviren.stepcounter.db.bean.MyObjectBox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A trip and its risk events kept offline come back from the store, also after it is opened again. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoreTest {

    @Test
    fun tripKeptOfflineComesBack() {
        val context = RuntimeEnvironment.getApplication()
        // A fresh install: the store an earlier test opened lived in that test's files.
        ObjectBoxManager::class.java.getDeclaredField("store").apply { isAccessible = true }.set(ObjectBoxManager, null)
        ObjectBoxManager.init(context)
        val owner = UserRecordDb.getDefaultUser()
        val journey = Journey().apply {
            userId = owner.userId
            fileName = "20260101080000"
            trip = mutableListOf("31.2|121.4|1000|60.0", "31.3|121.5|2000|62.0")
            distance = 1500.0
            detailDaoList = mutableListOf(DangerousAddress(journeyId = 7, dangerousBehavior = 1, speed = 48f))
        }
        val id = ObjectBoxManager.boxFor(Journey::class.java).put(journey)

        val reopened = MyObjectBox.builder().androidContext(context).build()
        val stored = reopened.boxFor(Journey::class.java).get(id)
        assertEquals(journey.trip, stored.trip)
        assertEquals(1500.0, stored.distance, 0.0)
        assertEquals("default", stored.userId)
        val event = reopened.boxFor(DangerousAddress::class.java).all.single()
        assertEquals(1, event.dangerousBehavior)
        assertEquals(7L, event.journeyId)
    }
}
