package com.velviren.driving.viewmodel

/**
 * The throwable is deliberately unused, so the warning is suppressed.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ignoreTiredTimeError(throwable: Throwable) {
    // Failures to load the tired-time config are ignored.
}
