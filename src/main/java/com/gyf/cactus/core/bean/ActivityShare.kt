package com.gyf.cactus.core.bean

/**
 * What the behaviour-improvement page is handed (as JSON): the signed-in token, the kind of
 * behaviour to improve, the device id and "brand-model". Written from the fields its callers set.
 */
class ActivityShare {
    var token: String? = null
    var analyseType: Int? = null
    var deviceId: String? = null
    var brand: String? = null
}
