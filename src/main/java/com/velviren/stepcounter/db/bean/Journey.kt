package com.velviren.stepcounter.db.bean

import com.gyf.cactus.core.bean.DangerousAddress
import io.objectbox.BoxStore

/**
 * A trip kept offline until it is uploaded: its end points, distance, the recorded lines
 * ([trip]) and the file they are uploaded under. Stored through [JourneyCursor].
 */
class Journey {
    var id: Long = 0
    var userId: String? = null
    var startLatitude = 0.0
    var startLongitude = 0.0
    var endLatitude = 0.0
    var endLongitude = 0.0
    var distance = 0.0
    var totalDistance = 0.0
    var trip: MutableList<String> = ArrayList()
    var startLocation: String? = null
    var endLocation: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var wayUrl: String? = null
    var fileName: String? = null
    var mapType = 0
    var type = 0
    var detailDaoList: MutableList<DangerousAddress> = ArrayList()

    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
}
