package app.step

import kotlin.math.sqrt

/**
 * Counts steps from accelerometer readings: a step is a peak of the acceleration's magnitude above
 * [PEAK_THRESHOLD] m/s² that follows a valley below [VALLEY_THRESHOLD], at least [MIN_STEP_MS]
 * after the previous step. The step length is estimated from the peak-to-valley height.
 */
class StepCounter {

    private var listener: StepListener? = null
    private var count = 0
    private var lastStepTime = 0L
    private var armed = false
    private var valley = GRAVITY

    fun setListener(listener: StepListener) {
        this.listener = listener
    }

    /** Takes one accelerometer reading (m/s²) taken at [timeMs]. */
    fun onAccelerometer(x: Float, y: Float, z: Float, timeMs: Long) {
        val magnitude = sqrt(x * x + y * y + z * z)
        if (magnitude < VALLEY_THRESHOLD) {
            armed = true
            valley = minOf(valley, magnitude)
        } else if (armed && magnitude > PEAK_THRESHOLD && timeMs - lastStepTime >= MIN_STEP_MS) {
            val interval = timeMs - lastStepTime
            armed = false
            lastStepTime = timeMs
            count++
            // Weinberg's estimate: length grows with the fourth root of the peak-to-valley height.
            val length = 0.45f * sqrt(sqrt(magnitude - valley))
            valley = GRAVITY
            listener?.onCount(count)
            listener?.onSample(count, length, interval < RUNNING_STEP_MS)
        }
    }

    private companion object {
        const val GRAVITY = 9.81f
        const val PEAK_THRESHOLD = 11.0f
        const val VALLEY_THRESHOLD = 9.0f
        const val MIN_STEP_MS = 250L
        const val RUNNING_STEP_MS = 400L
    }
}
