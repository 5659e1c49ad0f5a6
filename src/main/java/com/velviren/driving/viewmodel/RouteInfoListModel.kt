/*
 * Holds one page of route records with paging counts, but unlike RouteModel it is not Parcelable.
 */
package com.velviren.driving.viewmodel

data class RouteInfoListModel(
        val current: Int,
        val hitCount: Boolean,
        val pages: Int,
        val records: List<RecordRoute>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
)
