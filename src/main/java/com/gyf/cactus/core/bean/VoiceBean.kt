package com.gyf.cactus.core.bean

/** A fatigue voice reminder of the trip and whether it has been played. */
class VoiceBean(var status: Boolean = false)
