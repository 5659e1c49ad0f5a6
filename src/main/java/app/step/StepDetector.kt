package app.step

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

/**
 * The accelerometer listener of the step count: hands every reading to its event callback and to
 * the attached [StepCounter].
 */
class StepDetector : SensorEventListener {

    private var onSensorEvent: ((SensorEvent) -> Unit)? = null
    private var stepCounter: StepCounter? = null

    fun setOnSensorEvent(callback: (SensorEvent) -> Unit) {
        onSensorEvent = callback
    }

    fun attachStepCounter(counter: StepCounter) {
        stepCounter = counter
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        onSensorEvent?.invoke(event)
        stepCounter?.onAccelerometer(event.values[0], event.values[1], event.values[2], System.currentTimeMillis())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
