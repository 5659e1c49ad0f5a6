package com.gyf.cactus.core.bean

/**
 * What a web page of the app is handed (as JSON): the signed-in token, the article's id or the kind
 * of behaviour to improve (and its sub-kind), the device id and "brand-model". Written from the
 * fields its callers set.
 */
class ActivityShare {
    var token: String? = null
    var id: Int? = null
    var analyseType: Int? = null
    var subAnalyseType: String? = null
    var deviceId: String? = null
    var brand: String? = null
}
