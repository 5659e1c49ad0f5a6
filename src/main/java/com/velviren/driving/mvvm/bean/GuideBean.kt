/*
 * Gson fills list from the JSON "list" array of GuideChildBean entries; it stays null when the key
 * is absent.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideBean(
    @SerializedName("list") var list: MutableList<GuideChildBean>? = null
) : Parcelable
