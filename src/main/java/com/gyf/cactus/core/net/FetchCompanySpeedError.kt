package com.gyf.cactus.core.net

/**
 * Error handler for the speed-config fetch; it takes no action.
 */
object FetchCompanySpeedError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
