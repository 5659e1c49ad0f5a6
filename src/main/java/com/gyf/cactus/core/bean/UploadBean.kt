package com.gyf.cactus.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A finished trip as it is uploaded: start and end place and time, distance, the file of its
 * recorded lines, its risk events, and how it was started and ended (0 automatic, 1 by hand).
 */
@Parcelize
class UploadBean(
    var startTime: String? = null,
    var endTime: String? = null,
    var startingLocation: String? = null,
    var startingPoint: String? = null,
    var endLocation: String? = null,
    var endPoint: String? = null,
    var distance: Double? = null,
    var totalDistance: Double? = null,
    var wayUrl: String? = null,
    var startType: Int? = null,
    var overType: Int? = null,
    var detailDaoList: MutableList<DangerousAddress> = ArrayList(),
) : Parcelable
