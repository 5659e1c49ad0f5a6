/*
 * Holds one row of the accident liability and damage list: Gson fills the server fields, the
 * screen fills the helper fields while the user answers, and Parcelable lets rows pass between
 * Android components. As a MultiItemEntity, the row's type value also picks its adapter layout.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList
import java.util.LinkedHashSet

import kotlinx.android.parcel.Parcelize

@Parcelize
class AccidentEntity : MultiItemEntity, Parcelable {
    //定责列表字段
    @SerializedName("typeName")
    var typeName: String? = null
    @SerializedName("isMany")
    var isMany: Int = 0
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("context")
    var context: String? = null
    @SerializedName("type")
    var type: Int = 1 // 同时作为列表项类型
    @SerializedName("isMust")
    var isMust: Int = 0 // 1-是，0-否
    //定损数据字段
    @SerializedName("tips")
    var tips: String? = null
    @SerializedName("vehicleDamagePosition")
    var vehicleDamagePosition: String? = null
    @SerializedName("list")
    var list: List<AccidentData>? = null
    @SerializedName("imgPaths")
    var imgPaths: List<String>? = null

    //辅助数据字段
    var headerTips: String? = null//头部提示语
    var tagOtherTips: String? = null//其它标签的提示语
    var isFilled: Boolean = false
    var result: ArrayList<LocalMedia>? = null //已选图片集合
    var damagePositions: MutableList<String> = ArrayList() //损伤部位集合
    var selectedTags: List<String?> = ArrayList() //选中的标签集合
    var selectedIds: Set<Int> = LinkedHashSet() //选中的标签ID集合

    /**
     * These start as empty strings, not null, until the screen sets them.
     */
    var plateNum: String? = "" //车牌
    var happenTime: String? = "" //时间
    var address: String? = "" //地点
    var longitudeAndLatitude: String? = "" //经纬度

    override fun getItemType(): Int = type
}
