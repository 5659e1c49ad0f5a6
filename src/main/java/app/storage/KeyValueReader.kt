/*
 * Read side of the key-value store. Each getter takes the value to hand back when nothing is
 * stored under the key, and decodeParcelable rebuilds an object using the class it is given.
 */
package app.storage

import android.os.Parcelable

interface KeyValueReader {

    fun <T : Parcelable?> decodeParcelable(key: String, clz: Class<T>): T?

    fun containsKey(key: String): Boolean

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getFloat(key: String, defaultValue: Float): Float

    fun getInt(key: String, defaultValue: Int): Int

    fun getLong(key: String, defaultValue: Long): Long

    fun getString(key: String, defaultValue: String?): String?

    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>?
}
