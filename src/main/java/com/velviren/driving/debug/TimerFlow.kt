package com.velviren.driving.debug

import kotlinx.coroutines.delay

/**
 * Responsibilities:
 * - Emit Unit right away and then once every second
 *
 * Non-responsibilities:
 * - Does not collect Flow
 * - Does not access UI / ViewBinding
 */
suspend fun kotlinx.coroutines.flow.FlowCollector<Unit>.emitEverySecond() {
    // This never ends by itself. It stops only when the collecting coroutine is cancelled, at emit
    // or delay.
    while (true) {
        emit(Unit)
        delay(1000)
    }
}
