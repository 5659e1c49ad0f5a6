/*
 * Reified shortcut for decodeParcelable that takes the class from T.
 */
package app.storage

import android.os.Parcelable

inline fun <reified T : Parcelable> KeyValueStore.getParcelable(key: String) = decodeParcelable(key, T::class.java)
