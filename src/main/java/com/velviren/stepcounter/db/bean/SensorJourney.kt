package com.velviren.stepcounter.db.bean

/** The uploaded sensor file of a trip, kept until the server has recorded it. */
class SensorJourney {
    var id: Long = 0
    var wayUrl: String? = null
    var journeyId: Int? = null
}
