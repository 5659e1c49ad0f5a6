package analytics

import com.velviren.stepcounter.utils.LogUtils

object TagLogger {

    /**
     * The text has the form "tag:key,value:map". Maps print through toString, e.g.
     * tag:a,value:{n=1}. The string is built before LogUtils applies its level check.
     */
    fun logMap(key: String, value: Map<String, Any>, isErr: Boolean = false) {
        if (isErr) {
            // The one-argument overloads always log under LogUtils.TAG, "did_driving".
            LogUtils.error("tag:$key,value:$value")
        } else {
            LogUtils.debug("tag:$key,value:$value")
        }
    }

    /**
     * isErr picks error level; otherwise the message goes out at debug level.
     */
    fun logValueLevel(value: String, isErr: Boolean = false) {
        if (isErr) {
            LogUtils.error("value:$value")
        } else {
            LogUtils.debug("value:$value")
        }
    }

    /**
     * 日志
     *
     * @param value
     */
    fun logValueDebug(value: String) {
        LogUtils.debug("value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagDebug(key: String, value: String) {
        LogUtils.debug("tag:$key,value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagMapDebug(key: String, value: Map<String, Any>) {
        LogUtils.debug("tag:$key,value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagError(key: String, value: String) {
        LogUtils.error("tag:$key,value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagMapError(key: String, value: Map<String, Any>) {
        LogUtils.error("tag:$key,value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagMapInfo(key: String, value: Map<String, Any>) {
        LogUtils.info("tag:$key,value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagWarn(key: String, value: String) {
        LogUtils.warn("tag:$key,value:$value")
    }

    /**
     * 日志
     *
     * @param key   标签
     * @param value 参数
     */
    fun logTagMapWarn(key: String, value: Map<String, Any>) {
        LogUtils.warn("tag:$key,value:$value")
    }
}
