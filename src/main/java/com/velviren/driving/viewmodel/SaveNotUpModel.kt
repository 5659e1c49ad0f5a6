/*
 * LitePal persists each property as a column, storing one trip's times, length, endpoints, URLs
 * and point data as strings.
 */
package com.velviren.driving.viewmodel

import org.litepal.crud.LitePalSupport

/**
 * @Description: 未上传存储数据表
 */
class SaveNotUpModel : LitePalSupport() {
    //结束时间
    var endTime: String? = null

    //开始时间
    var startTime: String? = null

    //总长
    var distance: Float? = null

    var endPoint: String? = null

    var startingPoint: String? = null

    var wayUrl: String? = null
    var endLocation: String? = null
    var startingLocation: String? = null

//    --------点数据
    var data: String? = null
    /**
     * This is the only non-nullable column; every other field stays null until assigned.
     */
    var fileUrl:String=""
//    点
    var detailDaoList: String? = null
}
