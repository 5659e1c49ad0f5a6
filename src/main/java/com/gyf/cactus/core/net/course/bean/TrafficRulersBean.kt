package com.gyf.cactus.core.net.course.bean

import java.io.Serializable

/**
 * A regulations category (getTrafficIndex) with the user's progress in it.
 */
class TrafficRulersBean(
    var id: Int? = null,
    var context: String? = null,
    var questionNum: Int? = null,
    var answerNum: Int? = null,
    var rightRate: Double? = null
) : Serializable
