/*
 * Reads a Parcelable class's static CREATOR field by reflection, failing with
 * IllegalArgumentException when its value is no Creator.
 */
package parcel

import android.os.Parcelable

/**
 * Passing null as the receiver reads the field as a static one.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelableCreator(): Parcelable.Creator<T> = (T::class.java.getDeclaredField("CREATOR")[null] as? Parcelable.Creator<T>)
        ?: throw IllegalArgumentException("Could not access CREATOR field in class ${T::class.qualifiedName}")
