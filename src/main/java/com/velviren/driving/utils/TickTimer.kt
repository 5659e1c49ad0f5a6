/*
 * Runs a repeating tick: a java.util.Timer fires a TimerTask that posts an empty message to
 * handler, which is built with a callback that calls the current listener's onTick. schedule
 * starts the timer, cancel stops it and drops pending messages, and the listener stays set through
 * cancel until clearListener.
 */
package com.velviren.driving.utils

import android.os.Handler
import android.os.Message
import java.util.Timer
import java.util.TimerTask

class TickTimer(val tag:String) {
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var running = false
    private var handler: SafeHandler? = null
    interface TickListener {
        fun onTick()
    }

    private var listener:TickListener?= null
    init {
        handler = SafeHandler(Handler.Callback { msg:Message ->
            listener?.onTick()
            false
        }
        )
    }

    fun isRunning(): Boolean {
        return timer != null && timerTask != null && running
    }

    fun hasListener(): Boolean {
        return listener != null
    }

    fun setListener(delegate: TickListener) {
        listener = delegate
    }

    fun schedule(delay:Int, period:Int){
        // A period of 0 passes this check, but Timer.schedule then throws
        // IllegalArgumentException.
        if(delay < 0 || period < 0){
            return
        }
        timer = Timer()
        val task = object :TimerTask(){
            override fun run() {
                val msg = Message()
                handler?.sendMessage(msg)
            }
        }
        timerTask = task
        timer?.schedule(task,delay.toLong(),period.toLong())
        running = true
    }

    fun cancel(){
        if(timer != null && timerTask != null){
            timerTask?.cancel()
            timer?.cancel()
            timerTask = null
            timer = null
        }
        // Removing queued messages keeps ticks that were already posted from reaching onTick after
        // cancel.
        handler?.removeCallbacksAndMessages(null)
        running = false
    }

    fun clearListener(){
        listener = null
    }

}
