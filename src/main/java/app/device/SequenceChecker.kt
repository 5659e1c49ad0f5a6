package app.device

/**
 * Tests on a window of samples that the trip end rules use.
 */
object SequenceChecker {

    /** True when every value of the window equals [value] (an empty window gives true). */
    fun allEqual(value: Int, window: List<Int>): Boolean = window.all { it == value }

    /** True when every speed of the window is below [threshold]. */
    fun allSpeedsBelow(threshold: Float, window: List<Float>): Boolean = window.all { it < threshold }

    /** True when every step count of the window is below [threshold]. */
    fun allStepsBelow(threshold: Int, window: List<Int>): Boolean = window.all { it < threshold }
}
