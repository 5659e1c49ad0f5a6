/*
 * Tests the rules of a trip (start, risk flags, end), the algorithm config and accelerometer
 * filtering by calling MainManager, TripStarter, RiskRecorder, DrivingDetector and DrivingSensors
 * directly. The tests share MainManager's state, so each one sets the fields it needs first. point
 * builds a synthetic GPS fix for a given speed and second, so a list of points forms a straight
 * northward drive.
 */
package com.gyf.cactus.core.manager

import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcel
import app.driving.DrivingDetector
import app.driving.DrivingSensors
import app.driving.RiskRecorder
import app.driving.TripStarter
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.Cactus
import com.amap.api.location.AMapLocation
import com.gyf.cactus.core.bean.BaseAlgorithmConfig
import com.gyf.cactus.core.bean.GnsBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSensor
import java.util.Locale

/** The rules a trip rests on: when it starts, which points are risk events, when it ends. */
@RunWith(RobolectricTestRunner::class)
class DrivingRulesTest {

    /**
     * Clears the trip flag, stop time, journey lines and step data after each test, so that a trip
     * left started by one test does not carry into the next.
     */
    @After
    fun tearDown() {
        MainManager.isTripStarted = false
        MainManager.journeyStopTime = 0L
        MainManager.clearJourneyData()
        MainManager.clearStepData()
    }

    private fun point(kmh: Float, second: Int, satellites: Int = 12) = GnsBean(AMapLocation(LocationManager.GPS_PROVIDER).apply {
        // Latitude advances by the distance covered: km/h divided by 3.6 gives m/s, multiplied by
        // the second gives metres, and dividing by about 111,000 m per degree gives degrees. At 60
        // km/h, one second moves about 16.7 m, or about 0.00015°.
        latitude = 31.2 + second * kmh / 3.6 / 111_000.0
        longitude = 121.4
        // Location speed is in m/s, so 60 km/h is stored as about 16.7.
        speed = kmh / 3.6f
        // The satellite count is written both into the extras and into the satellites field, with
        // the same value, which defaults to 12.
        extras = Bundle().apply { putInt("satellites", satellites) }
        this.satellites = satellites
    }).apply { time = 1_000_000L + second * 1000L }

    @Test
    fun aTripStartedByHandEndsWhenRecordingIsStopped() {
        val app = RuntimeEnvironment.getApplication()
        Cactus.getInstance().register(app)
        val manager = DrivingManager(app)
        manager.startDriving()
        assertTrue(MainManager.isTripStarted)
        assertTrue(DrivingPreferences.isClickStart)
        // Switching to mode 2 is what ends the trip started by hand here, and the new mode is also
        // saved.
        manager.onModeChange(2)
        assertFalse(MainManager.isTripStarted)
        assertEquals(2, DrivingPreferences.drivingMode)
    }

    @Test
    fun weakSatelliteFixesStartNoTrip() {
        // These are ten fixes at driving speed with 8 satellites each; the test shows only that 8
        // is too few, not where the limit lies.
        val points = (1..10).map { point(60f, it, satellites = 8) }
        var started = ""
        TripStarter.startTripIfNeeded(points, MainManager.getAlgorithmConfig(), points.last().location, null, false, { started = it }, {})
        assertEquals("", started)
        assertFalse(MainManager.isTripStarted)
    }

    @Test
    fun riskFlagsOfARecordedPoint() {
        val config = MainManager.getAlgorithmConfig()
        // 36 to 54 km/h in two seconds is 9 km/h per second, above the 8.5 of a hard acceleration
        val speedUp = listOf(point(36f, 0), point(54f, 2))
        // The last four pipe-separated fields are read as risk flags; this case sets only the
        // second, while the braking case below sets the last two.
        val flags = RiskRecorder.buildRecord(speedUp, speedUp[1], 54f, 0f, "0", "0", "0", config, 0, 0, 0).split("|")
        assertEquals(listOf("0", "1", "0", "0"), flags.takeLast(4))
        // 60 to 20 km/h in two seconds is a hard braking (20 per second), not yet an emergency one
        val slowDown = listOf(point(60f, 0), point(20f, 2))
        val braking = RiskRecorder.buildRecord(slowDown, slowDown[1], 20f, 0f, "0", "0", "0", config, 0, 0, 0).split("|")
        assertEquals(listOf("0", "0", "1", "1"), braking.takeLast(4))
        // three points in a row above the limit are speeding
        MainManager.isSpeeding = false
        // Passes four points at 200 km/h (seconds 0 to 3), after the flag was cleared so that only
        // this call can set it.
        RiskRecorder.recordLocation((0..3).map { point(200f, it) }, null, config, reason = "-1")
        assertTrue(MainManager.isSpeeding)
    }

    @Test
    fun pointsRecordedUnderACommaLocaleKeepTheirNumbers() {
        val locale = Locale.getDefault()
        // Under the German locale, default number formatting writes a comma, so this test checks
        // that records keep their numbers readable.
        Locale.setDefault(Locale.GERMANY)
        try {
            val points = (0..2).map { point(60f, it).apply { accelerometerXs.add(0.3f); accelerometerYs.add(0.4f) } }
            (1..3).forEach { RiskRecorder.recordLocation(points.take(it), points[it - 1].location, null, reason = "-1") }
            // 0.3 g and 0.4 g across make an acceleration of 0.5 g
            val fields = MainManager.journeyLines.last().split("|")
            // The eighth field from the end holds the combined acceleration, written with six
            // decimals.
            assertEquals("0.500000", fields[fields.size - 8])
            // Three points at 60 km/h one second apart span about 33 m (two gaps of about 16.7 m),
            // which is why the bound is 30.
            assertTrue(MainManager.calcTripDistance(MainManager.journeyLines) > 30)
        } finally {
            // Restored in finally so that a failed assertion cannot leave the locale changed for
            // later tests.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun turningLowSpeedOffRestoresTheStartSpeed() {
        DrivingPreferences.algorithmConfig = "{\"tripRecordMinSpeed\":20.0}"
        // With the low-speed vehicle setting on, the start speed reads 10 whatever the stored
        // value is, and turning it off brings back the stored 20.
        DrivingPreferences.isLowSpeedVehicle = true
        assertEquals(10.0, MainManager.getAlgorithmConfig()?.tripRecordMinSpeed)
        DrivingPreferences.isLowSpeedVehicle = false
        assertEquals(20.0, MainManager.getAlgorithmConfig()?.tripRecordMinSpeed)
    }

    @Test
    fun aConfigKeepsItsValuesAcrossAParcel() {
        val config = BaseAlgorithmConfig().apply { mode = 2; carTypeCode = "bus"; brakeThreshold = 7.5; speedLimit = 120.0 }
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // The read position must be rewound after writing, or createFromParcel would start reading
        // at the end; the comparison below uses toString output rather than field-by-field
        // equality.
        parcel.setDataPosition(0)
        assertEquals(config.toString(), BaseAlgorithmConfig.createFromParcel(parcel).toString())
        parcel.recycle()
    }

    @Test
    fun aSamsungAccelerometerAtRestAddsNoLinearAcceleration() {
        // The brand is set before the sensors start, so DrivingSensors sees it from the first
        // event.
        ShadowBuild.setBrand("samsung")
        val app = RuntimeEnvironment.getApplication()
        val sensorManager = app.getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensorManager).addSensor(accelerometer)
        val sensors = DrivingSensors()
        sensors.startDisasterSensor(app) {}
        // gravity alone, six times: the smoothing window is full from the sixth on
        val atRest = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.8f)).build()
        repeat(6) { shadowOf(sensorManager).sendSensorEventToListeners(atRest) }
        // Stopped before the assertion, so no further events reach the listener.
        sensors.stopSensor()
        assertTrue(MainManager.linearAccZList.isEmpty())
    }

    @Test
    fun walkingAwayFromTheStoppedCarEndsTheTrip() {
        MainManager.isTripStarted = true
        // Places the car's last static moment a minute back, so it has been standing for 60 s.
        MainManager.lastStaticTime = System.currentTimeMillis() - 60_000L
        // two steps a second for 40 seconds
        (0..40).forEach { MainManager.stepList.add(it * 2) }
        var reason = ""
        // Forty-one step counts rising by two are taken as walking away, and detection reports
        // code "5" through the callback and clears the trip flag.
        DrivingDetector.detectDrivingState(null) { code, _ -> reason = code }
        assertEquals("5", reason)
        assertFalse(MainManager.isTripStarted)
    }
}
