package app.device

/**
 * Smooths sensor samples over a small window.
 */
object SensorSmoother {

    /** The mean of the window, 0 for an empty one. */
    fun average(window: List<Float>): Float = if (window.isEmpty()) 0f else window.sum() / window.size
}
