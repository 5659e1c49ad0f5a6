package com.gyf.cactus.core.net.driving.bean

import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean

/**
 * A trip's detail as the trip screen loads it: the trip, the fatigue settings and the scoring
 * rules, asked for together; success only when all three answered.
 */
class RouteDetailInfo {
    var success: Boolean = false
    var routeModel: RouteDetailModel? = null
    var tiredConfig: TiredConfig? = null
    var analyseConfig: List<AnalyseNewBean>? = null
}
