/*
 * Holds one inspection item read from JSON by its Gson names, plus list state such as expansion,
 * focus, fill status, picked media and a like or unlike mark. It is passed between screens as a
 * Parcelable. Its view type comes from a shared layout setting, not from its own fields, so every
 * item in a list gets the same type.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia

import app.common.base.util.ItemTypeUtils

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InspectionChild(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("inspectDetail")
    var inspectDetail: String? = "",
    @SerializedName("imgsList")
    var imgsList: List<InspectionImages>? = null,
    @SerializedName("imgsListOk")
    var imgsListOk: List<InspectionImages>? = null,
    @SerializedName("context")
    var context: String? = "",
    @SerializedName("reformContext")
    var reformContext: String? = "",
    var result: ArrayList<LocalMedia>? = null,
    var photos: List<String>? = null,
    var expand: Boolean = false,
    var isFilled: Boolean = false,
    var hasFocus: Boolean = false,
    var type: String = TYPE_DEFAULT,
) : Parcelable, MultiItemEntity {
    override fun getItemType(): Int {
        return if (ItemTypeUtils.instance.isAlternateLayout()) 1 else 0
    }

    companion object {
        /**
         * The type field starts as TYPE_DEFAULT, and InspectionGroup declares the same three
         * strings.
         */
        const val TYPE_DEFAULT = "default"
        const val TYPE_LIKE = "like"
        const val TYPE_UNLIKE = "unlike"
    }
}
