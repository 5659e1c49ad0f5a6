/*
 * Implements the store on one MMKV instance, opened in multi-process mode under the given file
 * name. Reads fall back to the caller's default, and writes are skipped when that instance is
 * missing.
 */
package app.storage

import android.os.Parcelable
import com.tencent.mmkv.MMKV

class MmkvPreferences(private val fileName: String) : KeyValueStore() {

    /**
     * storeName resolves to the override below, and fileName is already set when this initializer
     * runs, so the instance is opened under fileName, not DEFAULT_NAME. If the result is null,
     * reads return null, false or the default, and writes do nothing.
     */
    private val mmkv: MMKV? = MMKV.mmkvWithID(storeName, MMKV.MULTI_PROCESS_MODE)

    override val storeName: String
        get() = fileName

    override fun <T : Parcelable?> decodeParcelable(key: String, clz: Class<T>): T? {
        return mmkv?.decodeParcelable(key, clz)
    }

    override fun putParcelable(key: String, parcelable: Parcelable?) {
        mmkv?.encode(key, parcelable)
    }

    override fun containsKey(key: String): Boolean {
        return mmkv?.containsKey(key) ?: false
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        // The elvis covers a missing instance, so a non-null return type always gets a value: with
        // mmkv null, getBoolean("k", true) returns true.
        return mmkv?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv?.getFloat(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv?.getInt(key, defaultValue) ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // For strings and sets, the elvis also catches a null returned by MMKV itself, so a
        // non-null defaultValue takes its place.
        return mmkv?.getString(key, defaultValue) ?: defaultValue
    }

    override fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? {
        return mmkv?.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv?.putBoolean(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv?.putFloat(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv?.putInt(key, value)
    }

    override fun putLong(key: String, value: Long) {
        mmkv?.putLong(key, value)
    }

    override fun putString(key: String, value: String?) {
        mmkv?.putString(key, value)
    }

    override fun putStringSet(key: String, value: Set<String>?) {
        mmkv?.putStringSet(key, value)
    }

    override fun remove(key: String) {
        mmkv?.remove(key)
    }
}
