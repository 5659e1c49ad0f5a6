/*
 * A forced upload is started, then the main looper is moved on 3 s at a time with short real
 * sleeps, so retries queued on it and the failing calls on other threads both get to run, until
 * DrivingPreferences.failedTime is set or 20 s of wall time pass. Setting failedTime to 0 first
 * makes its change the sign that the retries are over.
 */
package com.gyf.cactus.core.manager

import android.os.Looper
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.net.CactusViewModel
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A sensor file that cannot be uploaded (no server) is tried again five times, 3 s apart, then
 * kept, and the pending uploads rest for half an hour unless forced.
 */
@RunWith(RobolectricTestRunner::class)
class SensorUploadTest {

    @Test
    fun failedUploadKeepsTheFileAndRests() {
        val app = RuntimeEnvironment.getApplication()
        DrivingPreferences.token = "t"
        DrivingPreferences.failedTime = 0L
        Cactus.getInstance().register(app)
        val model = Cactus.getInstance().viewModel!!
        // The file named by the key built from 5L gets one line, so an upload has something to
        // send.
        val file = MainManager.getSensorCsvFile(app, MainManager.buildSensorFileKey(5L))
        file.writeText("1700000000000|0.1|0.2|0.3\n")

        model.uploadPendingSensorData(force = true)
        val end = System.currentTimeMillis() + 20_000
        while (DrivingPreferences.failedTime == 0L && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            Thread.sleep(100)
        }
        assertTrue(DrivingPreferences.failedTime > 0L)
        assertTrue(file.exists())
        // The job under the pending-sensor key is read before the unforced call; getting the same
        // object back shows that call left the job in place.
        val pending = model.jobs[CactusViewModel.JOB_PENDING_JOURNEY_SENSOR]
        model.uploadPendingSensorData()
        assertSame(pending, model.jobs[CactusViewModel.JOB_PENDING_JOURNEY_SENSOR])
    }
}
