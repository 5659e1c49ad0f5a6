/*
 * Base type for a store that both reads and writes, with a companion that manages stores by name.
 * init must run with a Context before any store is obtained, because MMKV has to be initialized
 * before instances are opened. default and get return cached instances from StoreRegistry. clear
 * and clearDefault open the store by ID in multi-process mode and wipe all of its keys;
 * clearDefault returns null when no instance is returned.
 */
package app.storage

import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

abstract class KeyValueStore : KeyValueReader, KeyValueWriter {

    open val storeName = DEFAULT_NAME

    companion object {

        const val DEFAULT_NAME = "driving"

        @JvmStatic
        val default: KeyValueStore
            get() = StoreRegistry.getStore(DEFAULT_NAME)

        @JvmStatic
        fun get(name: String): KeyValueStore {
            return StoreRegistry.getStore(name)
        }

        @JvmStatic
        fun init(appContext: Context) {
            MMKV.initialize(appContext.applicationContext)
        }

        @JvmStatic
        fun clear(name: String) {
            MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)?.clearAll()
        }

        /**
         * 清空默认的KV
         */
        @JvmStatic
        fun clearDefault(): Unit? {
            return MMKV.mmkvWithID(DEFAULT_NAME, MMKV.MULTI_PROCESS_MODE)?.clearAll()
        }
    }
}
