package com.velviren.driving.mvvm.bean

import android.os.Parcelable
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.velviren.core.network.ZMResponse
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from these constructor properties, so every field is written and
 * read.
 */
@Parcelize
class CenterBean(
    var code: Int = 0,
    var centerTotalModel : CenterTotalModel?  = null,
    var workHourData: List<WorkHour>? = null,
    var analyseData : List<AnalyseNewBean>? = null,
    var articleResponse :  ArticleResponse? = null,
    var routeTopNumber :  RouteTopNumber? = null,
    /**
     * Starts as an empty list rather than null, unlike the other nullable fields.
     */
    var journeyHomeData : List<Records>? = ArrayList()
) : Parcelable {

    /**
     * The home page built from its answers: the first is the home totals (personal) or the whole
     * company home, and gives the code; the others add work hours, the last trips and the score.
     */
    constructor(
        home: ZMResponse<*>?,
        workHours: ZMResponse<List<WorkHour>>?,
        journeyHome: ZMResponse<List<Records>>?,
        scoreTotal: ZMResponse<CenterTotalModel>?,
    ) : this() {
        code = home?.code ?: 0
        when (val data = home?.data) {
            is RouteTopNumber -> routeTopNumber = data
            is CenterBean -> {
                centerTotalModel = data.centerTotalModel
                analyseData = data.analyseData
                articleResponse = data.articleResponse
                routeTopNumber = data.routeTopNumber
                journeyHomeData = data.journeyHomeData
            }
        }
        workHours?.data?.let { workHourData = it }
        journeyHome?.data?.let { journeyHomeData = it }
        scoreTotal?.data?.let { centerTotalModel = it }
    }
}
