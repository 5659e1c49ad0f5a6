/*
 * Mutable Parcelable month and year pair with a success flag, starting at zero and false.
 */
package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ReportBean : Parcelable {
    var month: Int = 0
    var year: Int = 0
    var success: Boolean = false
}
