package core

import android.app.Application
import app.storage.KeyValueStore
import config.log.LogConfig

/**
 * Sets up the core in the main process before anything else runs: the key-value store that the
 * preferences live in, and whether the core logs (debug).
 */
object CoreInitializer {
    @JvmStatic
    fun init(application: Application, debug: Boolean) {
        KeyValueStore.init(application)
        LogConfig.setEnabled(debug)
    }
}
