package app.comparison

import java.util.Comparator

/**
 * A [Comparator] that reverses the order of [comparator] given.
 */
internal class ReversingComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Operands are swapped rather than the result negated.
        return comparator.compare(b, a)
    }

    /**
     * Reversing twice returns the wrapped comparator itself, not a nested wrapper.
     */
    override fun reversed(): Comparator<T> = comparator
}
