/*
 * Parcelable holder of date parts and four string values.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CommercialBean() : Parcelable {
    /**
     * Each field starts as an empty string, so none is ever null.
     */
    var year: String = ""
    var month: String = ""
    var day: String = ""
    var value1: String = ""
    var value2: String = ""
    var value3: String = ""
    var value4: String = ""
}
