/*
 * Holds a list of Course records together with paging counters such as current, pages and total.
 */
package app.course

data class CourseModel(
    val current: Int,
    val hitCount: Boolean,
    val orders: List<Any>,
    val pages: Int,
    val records: List<Course>,
    val searchCount: Boolean,
    val size: Int,
    val total: Int
)
