package com.gyf.cactus.core.bean

/**
 * A fatigue reminder to be spoken by the main screen's speech engine.
 */
data class TiredVoice(val content: String?)
