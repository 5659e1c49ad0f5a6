package app.comparison

import java.util.Comparator

/**
 * A [Comparator] for comparable objects that compares any two elements
 * in the reverse order of their [natural ordering] [Comparable.compareTo].
 */
internal object ReverseOrderComparator: Comparator<Comparable<Any>> {
    /**
     * Swapping the operands reverses the order without negating the result, and negating
     * Int.MIN_VALUE would overflow back to itself.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    /**
     * Returns a comparator having the reversed order of this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
