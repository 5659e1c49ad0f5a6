package com.gyf.cactus.core.bean.dto

/**
 * The option chosen for one question of a safety observation.
 */
class SafetyObservation {
    var questionId: Int? = null
    var selectedOption: String? = null
}
