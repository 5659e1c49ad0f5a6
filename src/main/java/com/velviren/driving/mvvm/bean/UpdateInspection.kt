package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.gyf.cactus.core.net.driving.bean.InspectionImages

import kotlinx.android.parcel.Parcelize

/**
 * 上传检查的检查项
 */
@Parcelize
data class UpdateInspection(
    /**
     * 主表ID
     */
    @SerializedName("inspectId")
    val inspectId: String? = "",
    /**
     * 检查项子表ID
     */
    @SerializedName("detailId")
    val detailId: String? = null,
    /**
     * 自定义检查项ID
     */
    @SerializedName("customId")
    val customId: String? = null,
    /**
     * 修复内容
     */
    @SerializedName("reformContext")
    val reformContext: String? = null,
    @SerializedName("imgsListOk")
    val imgsListOk: List<InspectionImages>? = null
) : Parcelable
