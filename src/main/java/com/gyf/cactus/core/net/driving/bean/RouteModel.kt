/*
 * Holds one page of route records with paging counts, and is Parcelable so it can pass between
 * Android components.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RouteModel(
        val current: Int,
        val hitCount: Boolean,
        val pages: Int,
        val records: List<Records>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
) : Parcelable
