package app.comparison

import java.util.Comparator

/**
 * A [Comparator] for comparable objects that compares any two elements
 * using the [natural ordering] [Comparable.compareTo].
 */
internal object NaturalOrderComparator: Comparator<Comparable<Any>> {
    /**
     * The sign follows a.compareTo(b). reversed() returns the shared reverse singleton, not a
     * wrapper.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns a comparator having the reversed order of this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrderComparator
}
