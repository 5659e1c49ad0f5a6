/*
 * Streams readings from twelve Android motion, position and magnetic sensors into setters on
 * MainManager, and signals a caller after each reading. start gets the SensorManager, looks up the
 * default sensor for each type, and registers one shared inner listener for all of them at the
 * normal delay. Every delivered event goes through handleEvent, which picks the setters by sensor
 * type; then the stored callback runs. release unregisters the listener from each saved sensor and
 * drops the listener and the callback, so start must come first and release should be paired with
 * it.
 */
package app.driving

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.gyf.cactus.core.manager.MainManager
import com.velviren.stepcounter.utils.logI

/**
 * Holds only per-instance state: one listener, one callback, and the sensor handles that release
 * needs to unregister later.
 */
class SensorController {

    /**
     * Runs after each non-null event, once that event's values have been pushed to MainManager;
     * release sets it back to null.
     */
    private var motionCallback: (() -> Unit)? = null
    private var sensorManager: SensorManager? = null
    /**
     * One listener instance serves all twelve sensors, which is why handleEvent has to dispatch on
     * event.sensor.type rather than on which listener was called.
     */
    private var sensorListener: SensorListener? = null

    /**
     * Each handle stays null when the device has no default sensor of that type. The same field is
     * passed to unregisterListener later, so the lists in start and release must stay in step.
     */
    private var accelerometer: Sensor? = null                // 加速度传感器
    private var uncalibratedAccelerometer: Sensor? = null    // 未校准的加速度传感器
    private var gravity: Sensor? = null                      // 重力传感器
    private var gyroscope: Sensor? = null                    // 陀螺仪传感器
    private var uncalibratedGyroscope: Sensor? = null        // 未校准的陀螺仪传感器
    private var linearAcceleration: Sensor? = null           // 线性加速度传感器
    private var rotationVector: Sensor? = null               // 回转向量传感器
    private var gameRotationVector: Sensor? = null           // 游戏旋转向量传感器
    private var geomagneticRotationVector: Sensor? = null    // 地磁旋转向量传感器
    private var magneticField: Sensor? = null                // 磁场传感器
    private var uncalibratedMagneticField: Sensor? = null    // 未校准的磁场传感器
    private var orientation: Sensor? = null                  // 方向传感器

    /**
     * Unregisters sensor by sensor, using the handles that start saved. Before start,
     * sensorManager is null, so the ?. operator skips every unregister call.
     */
    fun release() {
        sensorManager?.unregisterListener(sensorListener, accelerometer)
        sensorManager?.unregisterListener(sensorListener, uncalibratedAccelerometer)
        sensorManager?.unregisterListener(sensorListener, gravity)
        sensorManager?.unregisterListener(sensorListener, gyroscope)
        sensorManager?.unregisterListener(sensorListener, uncalibratedGyroscope)
        sensorManager?.unregisterListener(sensorListener, linearAcceleration)
        sensorManager?.unregisterListener(sensorListener, rotationVector)
        sensorManager?.unregisterListener(sensorListener, gameRotationVector)
        sensorManager?.unregisterListener(sensorListener, geomagneticRotationVector)
        sensorManager?.unregisterListener(sensorListener, magneticField)
        sensorManager?.unregisterListener(sensorListener, uncalibratedMagneticField)
        sensorManager?.unregisterListener(sensorListener, orientation)
        // The listener is cleared only after every unregister call above has used it.
        // sensorManager itself is kept.
        sensorListener = null
        motionCallback = null
        "did_driving".logI("sensor onDestroy")
    }

    /**
     * Stores the callback and a fresh listener before any registration, so events that arrive
     * right after the first registerListener already find both. Each sensor is then looked up and
     * registered in pairs, and its handle is kept for release.
     */
    fun start(context: Context, callback: () -> Unit) {
        this.motionCallback = callback
        this.sensorListener = SensorListener()

        // The cast is unchecked: a null or different service throws here, before any sensor is
        // registered.
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // getDefaultSensor returns null when the device lacks this type. The null handle is still
        // passed to registerListener, which then does not register it, so only the available
        // sensors deliver events.
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        sensorManager?.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)

        uncalibratedAccelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER_UNCALIBRATED)
        sensorManager?.registerListener(sensorListener, uncalibratedAccelerometer, SensorManager.SENSOR_DELAY_NORMAL )

        gravity = sensorManager?.getDefaultSensor(Sensor.TYPE_GRAVITY)
        sensorManager?.registerListener(sensorListener, gravity, SensorManager.SENSOR_DELAY_NORMAL)

        gyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager?.registerListener(sensorListener, gyroscope, SensorManager.SENSOR_DELAY_NORMAL)

        uncalibratedGyroscope = sensorManager?.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED)
        sensorManager?.registerListener(sensorListener, uncalibratedGyroscope, SensorManager.SENSOR_DELAY_NORMAL)

        linearAcceleration = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
        sensorManager?.registerListener(sensorListener, linearAcceleration, SensorManager.SENSOR_DELAY_NORMAL)

        rotationVector = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        sensorManager?.registerListener(sensorListener, rotationVector, SensorManager.SENSOR_DELAY_NORMAL)

        gameRotationVector = sensorManager?.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR)
        sensorManager?.registerListener(sensorListener, gameRotationVector, SensorManager.SENSOR_DELAY_NORMAL)

        geomagneticRotationVector = sensorManager?.getDefaultSensor(Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR)
        sensorManager?.registerListener(sensorListener, geomagneticRotationVector, SensorManager.SENSOR_DELAY_NORMAL)

        magneticField = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager?.registerListener(sensorListener, magneticField, SensorManager.SENSOR_DELAY_NORMAL)

        uncalibratedMagneticField = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED)
        sensorManager?.registerListener(sensorListener, uncalibratedMagneticField, SensorManager.SENSOR_DELAY_NORMAL)

        orientation = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        sensorManager?.registerListener(sensorListener, orientation, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * Copies the first three values of every event, then routes them to the MainManager setters
     * that match the sensor type. Types not listed fall into the empty else branch and are
     * ignored.
     */
    private fun handleEvent(event: SensorEvent) {
        // Indices 0 to 2 are read before the type is checked, so every type that reaches this
        // method must supply at least three values.
        val x: Float = event.values[0]
        val y: Float = event.values[1]
        val z: Float = event.values[2]
        val eventType: Int = event.sensor.type
        when (eventType) {
            Sensor.TYPE_ACCELEROMETER -> {  //0x00000001
                MainManager.apply {
                    setAccelX(x)
                    setAccelY(y)
                    setAccelZ(z)
                }
            }

            // Uncalibrated types carry six values: indices 0 to 2 are the readings taken above,
            // and indices 3 to 5 are the per-axis bias estimates, which are stored separately.
            Sensor.TYPE_ACCELEROMETER_UNCALIBRATED -> { // 0x00000023
                MainManager.apply {
                    setUncalAccelX(x)
                    setUncalAccelY(y)
                    setUncalAccelZ(z)
                    setUncalAccelBiasX(event.values[3])
                    setUncalAccelBiasY(event.values[4])
                    setUncalAccelBiasZ(event.values[5])
                }
            }

            Sensor.TYPE_GRAVITY -> {  //0x00000009
                MainManager.apply {
                    setGravityX(x)
                    setGravityY(y)
                    setGravityZ(z)
                }
            }

            Sensor.TYPE_GYROSCOPE -> {  //0x00000004
                MainManager.apply {
                    setGyroX(x)
                    setGyroY(y)
                    setGyroZ(z)
                }
            }

            Sensor.TYPE_GYROSCOPE_UNCALIBRATED -> { // 0x00000010
                MainManager.apply {
                    setUncalGyroX(x)
                    setUncalGyroY(y)
                    setUncalGyroZ(z)
                    setUncalGyroBiasX(event.values[3])
                    setUncalGyroBiasY(event.values[4])
                    setUncalGyroBiasZ(event.values[5])
                }
            }

            Sensor.TYPE_LINEAR_ACCELERATION -> {  //0x0000000A
                MainManager.apply {
                    setLinearAccelX(x)
                    setLinearAccelY(y)
                    setLinearAccelZ(z)
                }
            }

            // The rotation vector adds index 3, the scalar component, so this branch stores four
            // values, while the game and geomagnetic rotation branches store three.
            Sensor.TYPE_ROTATION_VECTOR -> { // 0x0000000B
                MainManager.apply {
                    setRotationVectorX(x)
                    setRotationVectorY(y)
                    setRotationVectorZ(z)
                    setRotationVectorScalar(event.values[3])
                }
            }

            Sensor.TYPE_GAME_ROTATION_VECTOR -> { //0x0000000F
                MainManager.apply {
                    setGameRotationX(x)
                    setGameRotationY(y)
                    setGameRotationZ(z)
                }
            }

            Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> { // 0x00000014
                MainManager.apply {
                    setGeomagRotationX(x)
                    setGeomagRotationY(y)
                    setGeomagRotationZ(z)
                }
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {  //0x00000002
                MainManager.apply {
                    setMagFieldX(x)
                    setMagFieldY(y)
                    setMagFieldZ(z)
                }
            }

            Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> { // 0x0000000E
                MainManager.apply {
                    setUncalMagX(x)
                    setUncalMagY(y)
                    setUncalMagZ(z)
                    setUncalMagBiasX(event.values[3])
                    setUncalMagBiasY(event.values[4])
                    setUncalMagBiasZ(event.values[5])
                }
            }

            Sensor.TYPE_ORIENTATION -> {  //0x00000003
                MainManager.apply {
                    setOrientationX(x)
                    setOrientationY(y)
                    setOrientationZ(z)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Declared inner so that it can reach handleEvent and motionCallback on the enclosing
     * controller.
     */
    private inner class SensorListener : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            // The parameter is nullable, so a null event is dropped and the callback does not fire
            // for it.
            if (event != null) {
                handleEvent(event)
                // Fires once per event from any registered sensor, so the callback rate is the
                // combined rate of all of them, not of one sensor.
                motionCallback?.invoke()
            }
        }

        /**
         * Accuracy changes are ignored; only sensor values reach MainManager.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }
    }
}
