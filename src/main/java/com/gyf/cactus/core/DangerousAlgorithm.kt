package com.gyf.cactus.core

import com.gyf.cactus.core.manager.MainManager

/**
 * State of the risk event detection that lives for one trip.
 */
object DangerousAlgorithm {

    /** Clears the risk events and their timers of the previous trip. */
    fun reset() {
        with(MainManager) {
            brakeCount = 0
            accelerateCount = 0
            brakeRecords.clear()
            accelerateRecords.clear()
            turnRecords.clear()
            lastBrakeTime = 0L
            lastAccelerationTime = 0L
            lastTurnTime = 0L
            lastDistractionTime = 0L
            lastSpeedingTime = 0L
            isSpeeding = false
            isTired = false
            tiredStartTime = 0L
        }
    }
}
