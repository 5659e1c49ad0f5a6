/*
 * Write side of the store; putParcelable, putString and putStringSet accept null, and remove
 * deletes one key.
 */
package app.storage

import android.os.Parcelable

interface KeyValueWriter {

    fun putParcelable(key: String, parcelable: Parcelable?)

    fun putBoolean(key: String, value: Boolean)

    fun putFloat(key: String, value: Float)

    fun putInt(key: String, value: Int)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String?)

    fun putStringSet(key: String, value: Set<String>?)

    fun remove(key: String)
}
