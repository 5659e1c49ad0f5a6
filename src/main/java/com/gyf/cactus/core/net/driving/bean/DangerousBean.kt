package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DangerousBean : Parcelable {
    /**
     * The Int fields start at 0, so an unset icon or count reads as 0.
     */
    var type = 0
    var icon = 0
    var defaultIcon = 0
    var numBg = 0
    var num = 0
    var text: String? = null
    var isSelected = false
    var isTired = false
    var datas: List<RecordRoute>? = null

}
