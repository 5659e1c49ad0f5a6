package com.gyf.cactus.core.bean.dto

/** A safety observation with its answers. Written from the fields its callers set and read. */
class SafetyObservationDTO {
    var observationDate: String? = null
    var observedPerson: String? = null
    var department: String? = null
    var deptId: Int? = null
    var userId: Int? = null
    var description: String? = null
    var imgUrl: String? = null
    var answers: List<SafetyObservation>? = null
}
