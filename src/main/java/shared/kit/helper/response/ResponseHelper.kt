package shared.kit.helper.response

import android.util.Log
import com.umeng.umcrash.UMCrash
import com.velviren.core.network.ZMResponse

/** The failure path of a view model's request: logs the error, reports it and builds the code-110 answer. */
object ResponseHelper {
    fun logError(e: Throwable, prefix: String, detail: Any?, tag: String) {
        e.printStackTrace()
        Log.d(tag, "$prefix$detail")
    }

    fun <T> errorResponse(log: String, logType: String, msg: String, code: Int, data: T?, success: Boolean?, time: String?): ZMResponse<T> {
        UMCrash.generateCustomLog(log, logType)
        return ZMResponse(msg, code, data, success, time)
    }
}
