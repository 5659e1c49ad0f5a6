/*
 * Wrappers around java.util.Timer that wrap a lambda in a TimerTask with that task as receiver, so
 * the action can call cancel(). The top-level functions create a Timer through createTimer and
 * schedule one task on it. The Timer extensions schedule on an existing timer and return the task
 * so it can be cancelled alone. Names containing FixedRate use scheduleAtFixedRate; the rest use
 * schedule with fixed delay.
 */
package app.util

import java.util.Date
import java.util.Timer
import java.util.TimerTask

inline fun fixedRateTimer(
    name: String? = null,
    daemon: Boolean = false,
    startDelay: Long = 0,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    val timer = createTimer(name, daemon)
    // Fixed rate times each run from the first start, so after a 2500 ms stall with period 1000
    // the missed runs fire back to back.
    timer.scheduleAtFixedRate(object : TimerTask() {
        override fun run() {
            action()
        }
    }, startDelay, period)

    return timer
}

inline fun fixedRateTimerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    val timer = createTimer(name, daemon)
    timer.scheduleAtFixedRate(object : TimerTask() {
        override fun run() {
            action()
        }
    }, startAt, period)

    return timer
}

inline fun Timer.scheduleTask(
    delay: Long,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val timerTask = object : TimerTask() {
        override fun run() {
            action()
        }
    }
    // Fixed delay times each run from the previous actual run, so a run 300 ms late pushes all
    // later runs back 300 ms.
    schedule(timerTask, delay, period)
    return timerTask
}

inline fun Timer.scheduleTaskOnce(
    delay: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val timerTask = object : TimerTask() {
        override fun run() {
            action()
        }
    }
    // Runs once; the returned task can still be cancelled before it fires.
    schedule(timerTask, delay)
    return timerTask
}

inline fun Timer.scheduleTaskAt(
    time: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val timerTask = object : TimerTask() {
        override fun run() {
            action()
        }
    }
    schedule(timerTask, time, period)

    return timerTask
}

inline fun Timer.scheduleTaskOnceAt(
    time: Date,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val timerTask = object : TimerTask() {
        override fun run() {
            action()
        }
    }
    schedule(timerTask, time)
    return timerTask
}

inline fun Timer.scheduleTaskAtFixedRate(
    delay: Long,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val timerTask = object : TimerTask() {
        override fun run() {
            action()
        }
    }
    scheduleAtFixedRate(timerTask, delay, period)

    return timerTask
}

inline fun Timer.scheduleTaskAtFixedRateAt(
    time: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): TimerTask {
    val timerTask = object : TimerTask() {
        override fun run() {
            action()
        }
    }
    scheduleAtFixedRate(timerTask, time, period)

    return timerTask
}

inline fun timer(
    name: String? = null,
    daemon: Boolean = false,
    startDelay: Long = 0,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    val timer = createTimer(name, daemon)
    timer.schedule(object : TimerTask() {
        override fun run() {
            action()
        }
    }, startDelay, period)
    return timer
}

inline fun timerAt(
    name: String? = null,
    daemon: Boolean = false,
    startAt: Date,
    period: Long,
    crossinline action: TimerTask.() -> Unit
): Timer {
    val timer = createTimer(name, daemon)
    timer.schedule(object : TimerTask() {
        override fun run() {
            action()
        }
    }, startAt, period)
    return timer
}

/**
 * Only builds the task; nothing runs until it is passed to a Timer.
 */
inline fun timerTask(crossinline action: TimerTask.() -> Unit): TimerTask {
    return object : TimerTask() {
        override fun run() {
            action()
        }
    }
}

@PublishedApi
internal fun createTimer(name: String?, daemon: Boolean) =
    name?.let { Timer(it, daemon) } ?: Timer(daemon)
