/*
 * Result handler whose invoke does nothing with the received value.
 */
package com.gyf.cactus.core.net

object DrivingHeartSuccess : (Any?) -> Unit {
    override fun invoke(it: Any?) {

    }
}
