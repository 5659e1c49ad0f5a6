/*
 * Handles a string HTTP response: a success is logged under the guide_json tag and then passed to
 * StatsUtils.analyzeSamples, while a failure logs only the exception text.
 */
package com.velviren.driving.debug

import analytics.TagLogger
import com.zhy.http.okhttp.callback.StringCallback
import com.velviren.driving.utils.StatsUtils
import okhttp3.Call

class GuideJsonCallback : StringCallback() {
    override fun onResponse(response: String, id: Int) {
        TagLogger.logTagDebug("guide_json", response)
        StatsUtils.analyzeSamples(response)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        TagLogger.logTagMapError("guide_json", mapOf("json" to e.toString()))
    }
}
