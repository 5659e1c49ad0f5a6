package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so every field here returns to its default
 * after parcelling.
 */
@Parcelize
class CenterBean() : Parcelable {
    var code: Int = 0
    var centerTotalModel : CenterTotalModel?  = null
    var workHourData: List<WorkHour>? = null
    var analyseData : List<AnalyseNewBean>? = null
    var articleResponse :  ArticleResponse? = null
    var routeTopNumber :  RouteTopNumber? = null
    /**
     * Starts as an empty list rather than null, unlike the other nullable fields.
     */
    var journeyHomeData : List<Records>? = ArrayList()
}
