/*
 * Feeds the latest rotation-vector, gyroscope and linear-acceleration readings into shared
 * MainManager fields. startSensors marks sensors as started, obtains the SensorManager once, and
 * registers a single listener for all three sensors at the normal rate. Each event is routed by
 * sensor type to the matching fields and then triggers the caller's callback. stopSensors
 * unregisters that listener and drops both references, reporting any exception to the crash
 * reporter instead of throwing.
 */
package app.driving

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.gyf.cactus.core.manager.MainManager
import com.tencent.bugly.crashreport.CrashReport
import com.velviren.stepcounter.utils.LogUtils

class SensorRecorder {

    private var sensorManager: SensorManager? = null
    private var listener: SensorListener? = null

    fun startSensors(context: Context, callback: () -> Unit) {
        MainManager.isSensorStarted = true
        LogUtils.info(TAG, "startDisasterSensor")
        // The SensorManager is reused across starts until stopSensors clears it.
        if (sensorManager == null) {
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        // The same listener object is passed to all three registrations, so the one
        // unregisterListener call in stopSensors removes it from every sensor.
        listener = SensorListener(callback)
        sensorManager?.registerListener(
            listener,
            sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            listener,
            sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            listener,
            sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    fun stopSensors() {
        try {
            sensorManager?.unregisterListener(listener)

            listener = null

            sensorManager = null

            LogUtils.info(TAG, "sensor onDestroy")
        } catch (e: Exception) {
            CrashReport.postCatchedException(Exception("sensor error:$e"))
        }
    }

    companion object {
        private const val TAG = "sensor_start"

        /**
         * As a companion function it keeps no per-instance state; x, y and z are read before the
         * type switch because each handled sensor reports at least three values.
         */
        private fun handleSensorEvent(event: SensorEvent) {
            val values = event.values
            val x = values[0]
            val y = values[1]
            val z = values[2]
            when (event.sensor.type) {
                Sensor.TYPE_GYROSCOPE -> {
                    MainManager.gyroscopeX = x
                    MainManager.gyroscopeY = y
                    MainManager.gyroscopeZ = z
                }

                Sensor.TYPE_ROTATION_VECTOR -> {
                    MainManager.rotationVectorX = x
                    MainManager.rotationVectorY = y
                    MainManager.rotationVectorZ = z
                    // Only the rotation vector stores a fourth component.
                    MainManager.rotationVectorW = values[3]
                }

                Sensor.TYPE_LINEAR_ACCELERATION -> {
                    MainManager.linearAccelerationX = x
                    MainManager.linearAccelerationY = y
                    MainManager.linearAccelerationZ = z
                }
            }
        }
    }

    inner class SensorListener(val callback: () -> Unit) : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            event?.let {
                handleSensorEvent(it)
                // The callback runs after the fields are updated, so it sees the new reading.
                callback.invoke()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }
}
