/*
 * Lazily creates one MmkvPreferences per name and caches it. getStore is synchronized, so
 * concurrent callers that ask for the same name get a single shared instance.
 */
package app.storage

import kotlin.jvm.JvmStatic
import java.util.HashMap

object StoreRegistry {

    private val stores = HashMap<String, KeyValueStore>()

    @Synchronized
    fun getStore(name: String): KeyValueStore {
        val store = stores[name]
        return if (store != null) {
            store
        } else {
            val newStore = MmkvPreferences(name)
            stores[name] = newStore
            newStore
        }
    }

    @JvmStatic
    fun prepare() {}
}
