/*
 * Stateless singleton function that pairs its two arguments, usable wherever an (Any?, Any?) ->
 * Pair combiner is expected.
 */
package kotlinx.coroutines.channels

import kotlin.Pair

object ZipPairTransform : (Any?, Any?) -> Pair<*, *> {
    override fun invoke(t1: Any?, t2: Any?) = t1 to t2
}
