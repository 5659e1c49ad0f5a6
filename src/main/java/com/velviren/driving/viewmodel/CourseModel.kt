/*
 * Carries one page of course records along with its paging fields, such as current, pages and
 * total.
 */
package com.velviren.driving.viewmodel

data class CourseModel(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Record>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
