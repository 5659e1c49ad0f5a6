package app.comparison

import java.util.Comparator

/**
 * Lowest value wins on ties throughout: strict comparisons keep the earlier argument, so callers
 * get the first of equal elements.
 */
open class ComparisonUtils {
    companion object {
        /**
         * Returns the greatest of the given values according to [comparator].
         *
         * If several values are equally great, returns the first one.
         */
        @JvmStatic
        fun <T> maxOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
            var max = a
            // Strict < keeps the current max on ties. With no extra arguments, a is returned
            // unchanged.
            for (e in other) if (comparator.compare(max, e) < 0) max = e
            return max
        }

        /** Returns the smallest of three values according to [comparator]. */
        @JvmStatic
        fun <T> minOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
            // b and c are resolved first, and a wins any tie with that result. For
            // comparator-equal x, y, z the result is x.
            return minOf(a, minOf(b, c, comparator), comparator)
        }

        /**
         * Returns the smaller of two values according to [comparator].
         *
         * If values are equal, returns the first one.
         */
        @JvmStatic
        fun <T> minOf(a: T, b: T, comparator: Comparator<in T>): T {
            // Only a strictly greater a yields b, so equal values return a.
            return if (comparator.compare(a, b) > 0) b else a
        }

        /**
         * Returns the smallest of the given values according to [comparator].
         *
         * If several values are equally small, returns the first one.
         */
        @JvmStatic
        fun <T> minOf(a: T, vararg other: T, comparator: Comparator<in T>): T {
            var min = a
            // Strict > keeps the earlier minimum on ties. An empty vararg returns a.
            for (e in other) if (comparator.compare(min, e) > 0) min = e
            return min
        }

        /** Returns the greatest of three values according to [comparator]. */
        @JvmStatic
        fun <T> maxOf(a: T, b: T, c: T, comparator: Comparator<in T>): T {
            return maxOf(a, maxOf(b, c, comparator), comparator)
        }

        /**
         * Returns the greater of two values according to [comparator].
         *
         * If values are equal, returns the first one.
         */
        @JvmStatic
        fun <T> maxOf(a: T, b: T, comparator: Comparator<in T>): T {
            // Only a strictly smaller a yields b, so equal values return a.
            return if (comparator.compare(a, b) < 0) b else a
        }
    }
}
