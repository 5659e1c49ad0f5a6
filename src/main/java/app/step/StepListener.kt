package app.step

/** Receives the steps that [StepCounter] finds. */
interface StepListener {
    /** One step: the steps counted so far, the estimated step length (m), and whether running. */
    fun onSample(step: Int, length: Float, isRunning: Boolean)

    /** The total number of steps counted so far. */
    fun onCount(count: Int)
}
