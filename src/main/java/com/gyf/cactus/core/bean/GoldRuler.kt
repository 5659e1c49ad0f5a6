/*
 * Parcelable pair of nullable text content and a nullable Int icon.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class GoldRuler : Parcelable {
    var content: String? = null
    var icon: Int? = null
}
