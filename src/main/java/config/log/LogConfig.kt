package config.log

/** Whether the core's log helpers (logDebug, logError, ...) write to the log. */
object LogConfig {
    private var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enable: Boolean) {
        enabled = enable
    }
}
