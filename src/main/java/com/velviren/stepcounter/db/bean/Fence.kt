package com.velviren.stepcounter.db.bean

/** A place where trips often end (a geofence), with how often the user stopped there. */
class Fence {
    var id: Long = 0
    var userId: String? = null
    var latitude = 0.0
    var longitude = 0.0
    var poiName: String? = null
    var radius = 0f
    var count = 0
    var customId: String? = null
    var date = 0L
}
