/*
 * One guide entry read by Gson from JSON: icon, title, content text, a list of image strings and a
 * goToType value.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideChildBean(
    @SerializedName("iconImage") var iconImage: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("guideImages") var guideImages: MutableList<String>? = null,
    @SerializedName("goToType") var goToType: String = SETTING
) : Parcelable {
    /**
     * Values for goToType. Every constructor parameter has a default, so Kotlin emits a no-arg
     * constructor and a missing "goToType" key leaves SETTING.
     */
    companion object {
        const val PERMISSION = "permission"
        const val SETTING = "setting"
    }

    /**
     * Replaces the generated toString only to quote goToType.
     */
    override fun toString(): String {
        return "GuideChildBean(iconImage=$iconImage, title=$title, content=$content, guideImages=$guideImages, goToType='$goToType')"
    }
}
