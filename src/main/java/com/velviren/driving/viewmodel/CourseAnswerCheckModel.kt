package com.velviren.driving.viewmodel

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CourseAnswerCheckModel : Parcelable{
    /**
     * Starts as null until assigned. The class takes no constructor arguments.
     */
    var id: String? = null

}
