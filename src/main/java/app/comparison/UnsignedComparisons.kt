package app.comparison

/**
 * Comparison is unsigned: 40000u as UShort beats 100u, though as Short it would be negative. Ties
 * return a.
 */
fun maxOf(a: UShort, b: UShort): UShort = if (a >= b) a else b
fun maxOf(a: UInt, b: UInt): UInt = if (a >= b) a else b
fun maxOf(a: UByte, b: UByte): UByte = if (a >= b) a else b
@ExperimentalUnsignedTypes
fun maxOf(i: UInt, vararg other: UInt): UInt {
    var max = i
    // An empty vararg returns i. The pairwise maxOf keeps the earlier value on ties.
    for (e in other) max = maxOf(max, e)
    return max
}
@ExperimentalUnsignedTypes
fun maxOf(l: ULong, vararg other: ULong): ULong {
    var max = l
    for (e in other) max = maxOf(max, e)
    return max
}
/**
 * b and c are compared first, and a wins any tie with that result.
 */
fun maxOf(a: UShort, b: UShort, c: UShort): UShort = maxOf(a, maxOf(b, c))
fun maxOf(a: UInt, b: UInt, c: UInt): UInt = maxOf(a, maxOf(b, c))
@ExperimentalUnsignedTypes
fun maxOf(b: UByte, vararg other: UByte): UByte {
    var max = b
    for (e in other) max = maxOf(max, e)
    return max
}
fun maxOf(a: UByte, b: UByte, c: UByte): UByte = maxOf(a, maxOf(b, c))
/**
 * Unsigned order: 0xFFFF_FFFF_FFFF_FFFFuL is greater than 1uL, although the same bits as a Long
 * would be -1.
 */
fun maxOf(a: ULong, b: ULong): ULong = if (a >= b) a else b
fun maxOf(a: ULong, b: ULong, c: ULong): ULong = maxOf(a, maxOf(b, c))
@ExperimentalUnsignedTypes
fun maxOf(s: UShort, vararg other: UShort): UShort {
    var max = s
    for (e in other) max = maxOf(max, e)
    return max
}

/** Returns the smaller value. */
fun minOf(a: UShort, b: UShort): UShort = if (a <= b) a else b
/** Returns the smaller value. */
fun minOf(a: UInt, b: UInt): UInt = if (a <= b) a else b
/** Returns the smaller value. */
fun minOf(a: UByte, b: UByte): UByte = if (a <= b) a else b
/** Returns the smallest of the given values. */
@ExperimentalUnsignedTypes
fun minOf(i: UInt, vararg other: UInt): UInt {
    var min = i
    // An empty vararg returns i unchanged. The <= in the pairwise minOf keeps the first of equal
    // values.
    for (e in other) min = minOf(min, e)
    return min
}
/** Returns the smallest of the given values. */
@ExperimentalUnsignedTypes
fun minOf(l: ULong, vararg other: ULong): ULong {
    var min = l
    for (e in other) min = minOf(min, e)
    return min
}
/**
 * Returns the smaller of three values.
 *
 * If several values are equally small, returns the first one.
 */
fun minOf(a: UShort, b: UShort, c: UShort): UShort {
    // The inner minOf settles b against c, then a is kept if it is not greater.
    return minOf(a, minOf(b, c))
}
/**
 * Returns the smaller of three values.
 *
 * If several values are equally small, returns the first one.
 */
fun minOf(a: UInt, b: UInt, c: UInt): UInt {
    return minOf(a, minOf(b, c))
}
/**
 * Returns the smaller of three values.
 *
 * If several values are equally small, returns the first one.
 */
fun minOf(a: UByte, b: UByte, c: UByte): UByte {
    return minOf(a, minOf(b, c))
}
/**
 * Returns the smallest of the given values.
 *
 * If several values are equally small, returns the first one.
 */
@ExperimentalUnsignedTypes
fun minOf(b: UByte, vararg other: UByte): UByte {
    var min = b
    for (e in other) min = minOf(min, e)
    return min
}
/**
 * Returns the smaller of two values.
 *
 * If values are equal, returns the first one.
 */
fun minOf(a: ULong, b: ULong): ULong {
    // <= returns a when equal, preserving first-wins order for the three-argument and vararg
    // forms.
    return if (a <= b) a else b
}
/**
 * Returns the smaller of three values.
 *
 * If several values are equally small, returns the first one.
 */
fun minOf(a: ULong, b: ULong, c: ULong): ULong {
    return minOf(a, minOf(b, c))
}
/**
 * Returns the smallest of the given values.
 *
 * If several values are equally small, returns the first one.
 */
@ExperimentalUnsignedTypes
public fun minOf(s: UShort, vararg other: UShort): UShort {
    var min = s
    // The loop folds left, so a later equal value never replaces the current minimum.
    for (e in other) min = minOf(min, e)
    return min
}
