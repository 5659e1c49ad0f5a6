package util

/** List helpers of the ranking screens. */
object ListUtils {

    /**
     * The count items of list from start on, clipped to the list: (3, 7) of ten items gives the
     * last seven.
     */
    fun <T> subList(start: Int, count: Int, list: List<T>): List<T> {
        val from = start.coerceIn(0, list.size)
        return list.subList(from, (from + count.coerceAtLeast(0)).coerceAtMost(list.size))
    }
}
