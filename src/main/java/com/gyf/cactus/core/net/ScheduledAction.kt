package com.gyf.cactus.core.net

import java.util.TimerTask

/**
 * Wraps a lambda as a TimerTask, so a Timer runs it on the Timer's own thread.
 */
class ScheduledAction(private val action: () -> Unit) : TimerTask() {

    override fun run() {
        action.invoke()
    }
}
