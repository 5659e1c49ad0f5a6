/*
 * Parcelable wrapper for one nullable image path, read from the JSON key imgPath.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class UploadImages(
    @SerializedName("imgPath")
    val imgPath: String?
):Parcelable
