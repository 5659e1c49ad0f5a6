/*
 * Parcelable pair of a nullable UploadBean and an isOss flag that defaults to false.
 */
package com.velviren.driving.upload

import android.os.Parcelable
import com.gyf.cactus.core.bean.UploadBean
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FailedData(val mapData: UploadBean?, val isOss: Boolean = false) : Parcelable
