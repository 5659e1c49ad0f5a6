package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CourseAnswerCheckModel(
    /**
     * Starts as null until assigned. The constructor argument is optional.
     */
    var id: String? = null
) : Parcelable{

}
