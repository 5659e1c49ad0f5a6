/*
 * Parcelable bean holding one journey's user, times, points, locations and dangerous addresses.
 */
package com.velviren.stepcounter.bean

import android.os.Parcelable

import com.gyf.cactus.core.bean.DangerousAddress

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties; termType defaults to 1
 * and detailDaoList to an empty list.
 */
@Parcelize
class CacheJourney(

     var userId: String? = null,
     var endTime: String? = null,
     var startTime: String? = null,
     var endPoint: String? = null,
     var startingPoint: String? = null,
     var endLocation: String? = null,
     var startingLocation: String? = null,
     var termType: Int = 1,
     var wayUrl: String? = null,
     var detailDaoList: List<DangerousAddress> = arrayListOf()

) : Parcelable
