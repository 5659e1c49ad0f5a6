/*
 * Shows a passenger-mode countdown as a view and drives passenger mode on and off through three
 * dialogs and three network calls. bindData picks a path with refreshState, which reads
 * DrivingPreferences.finishTime and flags in MainManager. Choosing a time calls
 * requestAddFinishUserTime, then requestUserInfo with passenger true, which stores the server's
 * finish time and starts the one-second Timer. Ending early, or the countdown reaching zero,
 * clears the shared flags and calls requestFinishUserTime, whose follow-up requestUserInfo hides
 * the view. The Timer ticks off the UI thread, so every view change is posted back to it.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.RetrofitClient
import com.velviren.core.CoreApp
import com.velviren.core.ext.ToastUtils
import com.velviren.core.network.ZMResponse
import com.velviren.driving.comm.dialog.DistractedDialog
import com.velviren.driving.comm.dialog.DistractedPassengerDialog
import com.velviren.driving.comm.dialog.DistractedTimeDialog
import com.velviren.driving.databinding.LayoutPassengerViewBinding
import com.velviren.driving.mvvm.bean.RxInterBean
import com.velviren.stepcounter.utils.RxNPBusUtils
import analytics.TagLogger
import app.driving.prefs.DrivingPreferences
import app.listener.ActionConfirmListener
import app.listener.IntListener
import app.listener.TimeToggleListener
import app.network.api.DrivingApi
import app.network.api.UserApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.ConnectException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * A ConstraintLayout that inflates its own binding; the owner calls bindData with the hosting
 * activity and should call release to cancel the Timer.
 */
class PassengerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both API clients are created lazily on first use, each from a Retrofit instance built with
     * its own base path.
     */
    val drivingApi: DrivingApi by lazy { RetrofitClient.buildRetrofit("/love-driving/").create(DrivingApi::class.java) }
    val userApi: UserApi by lazy { RetrofitClient.buildRetrofit("/love-user/").create(UserApi::class.java) }
    private var timer: Timer? = null // 定时器
    private var timerTask: TimerTask? = null // 定时任务
    /**
     * Inflated with this view as parent and attached right away, so binding is usable from
     * construction onward.
     */
    private var binding: LayoutPassengerViewBinding = LayoutPassengerViewBinding.inflate(LayoutInflater.from(context), this, true)

    // 开始乘客态定时器
    private fun startTimer() {
        // The null check stops a second Timer from being created when the countdown is already
        // running, since several paths call startTimer.
        if (timer == null) {
            TagLogger.logTagMapError("乘客模式定时器启动", mutableMapOf())
            timerTask = object : TimerTask() {
                override fun run() {
                    val currentTime = System.currentTimeMillis()
                    // The remaining time is re-read from preferences on every tick, so a finish
                    // time stored by requestUserInfo is picked up without restarting the timer.
                    val interval = DrivingPreferences.finishTime - currentTime
                    // 乘客模式倒计时未结束
                    if (interval > 0) {
                        // The text is set on the UI thread; this task runs on the Timer's thread.
                        post { updateLeftTime(interval) }
                    } else {
                        // The end-of-countdown work runs only when the context is an
                        // AppCompatActivity; otherwise ticks with no time left change nothing and
                        // the timer keeps running.
                        if (context is AppCompatActivity) {
                            (context as AppCompatActivity).runOnUiThread {
                                // 乘客模式倒计时结束
                                TagLogger.logTagMapError("乘客模式定时器倒计时结束", mutableMapOf())
                                // Clears the stored finish time before the rest of the cleanup, so
                                // a later bindData or refreshState finds no active countdown.
                                DrivingPreferences.finishTime = 0L
                                MainManager.passengerMode = false
                                DrivingPreferences.setIsPassenger(false)
                                requestFinishUserTime(context as AppCompatActivity)
                                // Posts the current duration on the bus as an RxInterBean after
                                // the finish request is started.
                                RxNPBusUtils.post(RxInterBean(MainManager.durationSeconds.toInt()))
                                setVisibility(GONE)
                                stopTimer()
                            }
                        }
                    }

                }
            }
            timer = Timer()
            // Delay 0 means the first tick runs at once, so the text is refreshed immediately and
            // then once per second.
            timer?.schedule(timerTask, 0, 1000) // 1000表示间隔时间为1000毫秒，即1秒
        }
    }

    /**
     * Starts hidden, and refreshState decides whether to show the countdown or a dialog.
     */
    fun bindData(activity: AppCompatActivity) {
        setVisibility(GONE)
        val interval = DrivingPreferences.finishTime - System.currentTimeMillis()
        // refreshState runs only in driving mode 1, after a click start, or while a countdown is
        // still running; in any other case the view just stays hidden.
        if (DrivingPreferences.drivingMode == 1 || DrivingPreferences.isClickStart || interval > 0) {
            refreshState(activity)
        }
        TagLogger.logTagMapError(
            "bindData", mutableMapOf(
                "mode" to DrivingPreferences.drivingMode,
                "interval" to interval,
                "lastBackGroundStatus" to MainManager.lastBackGroundStatus
            )
        )

        // Tapping the countdown hides it, stops the timer and reopens the passenger dialog, where
        // the user can change the time or turn passenger mode off.
        binding.passengerRootView?.setOnClickListener {
            setVisibility(GONE)
            stopTimer()
            showPassengerDialog(activity)
        }
    }

    /**
     * Chooses among the end-trip dialog, the time dialog, the passenger dialog and the running
     * countdown, based on driving state, the timed-passenger flag, finishTime and
     * lastBackGroundStatus.
     */
    private fun refreshState(activity: AppCompatActivity) {
        val currentTime = System.currentTimeMillis()
        val passengerTime = DrivingPreferences.finishTime
        // While driving without timed passenger mode, only a true lastBackGroundStatus leads
        // anywhere, namely the end-trip dialog.
        if (MainManager.isDriving) {
            if (!MainManager.isTimedPassenger) {
                if (MainManager.lastBackGroundStatus) {
                    MainManager.passengerActive = false
                    showEndTripDialog(activity)
                }
            } else {
                // When finishTime is set but already past, no branch matches and the view stays as
                // bindData left it.
                if (passengerTime > 0) {
                    if (currentTime < passengerTime) {
                        if (MainManager.lastBackGroundStatus) {
                            MainManager.passengerActive = false
                            setVisibility(GONE)
                            stopTimer()
                            showPassengerDialog(activity)
                        } else {
                            // 启动定时器
                            startTimer()
                            setVisibility(VISIBLE)
                            updateLeftTime(passengerTime - currentTime)
                        }
                    }
                } else {
                    // A finishTime of 0 or less while driving in timed mode means no time has been
                    // chosen yet, so the user is asked for one.
                    setVisibility(GONE)
                    showTimeDialog(activity)
                }
            }
        } else {
            // Outside driving, the same running-countdown check applies, but there is no
            // time-dialog fallback.
            if (passengerTime > 0 && currentTime < passengerTime) {
                if (MainManager.lastBackGroundStatus) {
                    MainManager.passengerActive = false
                    setVisibility(GONE)
                    stopTimer()
                    showPassengerDialog(activity)
                } else {
                    // 启动定时器
                    startTimer()
                    setVisibility(VISIBLE)
                    updateLeftTime(passengerTime - currentTime)
                }
            }
        }
    }

    // 结束定时器
    private fun stopTimer() {
        TagLogger.logTagMapDebug("onTimerStop", mutableMapOf())
        // Cancelling and nulling the Timer lets a later startTimer build a fresh one.
        timer?.cancel()
        timer = null
    }

    // 释放
    fun release() {
        // Only stops the timer; dialogs already shown are not touched.
        stopTimer()
    }

    // 结束行程确认，确认后选择时间
    private fun showEndTripDialog(activity: AppCompatActivity) {
        // onAction ends the trip; onConfirm goes on to the time picker, so passenger mode follows
        // end-trip confirmation.
        val distractedDialog = DistractedDialog.newInstance(object : ActionConfirmListener {
            override fun onAction() {
                // 结束行程
                TagLogger.logTagMapError("结束行程", mutableMapOf("reason" to "手动结束"))
                // The trip end is only signalled as a string event on the bus; ending the trip
                // itself is left to whoever listens.
                RxNPBusUtils.post("PASSENGER_END")
            }

            override fun onConfirm() {
                showTimeDialog(activity)
            }
        })
        distractedDialog.showSafely(activity.supportFragmentManager, "distractedDialog")
    }


    // 打开乘客模式
    private fun showPassengerDialog(activity: AppCompatActivity) {
        // This dialog either reports a new remaining time in milliseconds, which restarts the
        // countdown, or a toggle, which turns passenger mode off.
        val distractedDialog = DistractedPassengerDialog.newInstance(object : TimeToggleListener {
            override fun onTimeChanged(totalMills: Long) {
                startTimer()
                setVisibility(VISIBLE)
                updateLeftTime(totalMills)
            }

            // Turning off repeats the countdown-end cleanup: reset flags and finishTime, tell the
            // server, post the duration, hide the view and stop the timer.
            override fun onToggled(check: Boolean) {
                MainManager.passengerMode = false
                DrivingPreferences.setIsPassenger(false)
                DrivingPreferences.finishTime = 0L
                requestFinishUserTime(activity)
                RxNPBusUtils.post(RxInterBean(MainManager.durationSeconds.toInt()))
                setVisibility(GONE)
                stopTimer()
            }
        })
        distractedDialog.showSafely(activity.supportFragmentManager, "distractedPassengerDialog")
    }


    // 打开时间选择
    private fun showTimeDialog(activity: AppCompatActivity) {
        // The chosen time goes to the server as sent; the local finishTime is set only later from
        // the server's reply in requestUserInfo.
        val distractedDialog = DistractedTimeDialog.newInstance(object : IntListener {
            override fun onIntValue(time: Int) {
                TagLogger.logTagMapDebug(
                    "时间选择", mutableMapOf(
                        "time" to time,
                        "typeMode" to DrivingPreferences.drivingMode,
                    )
                )
                // Passenger mode is flagged before the request finishes, so these flags stay set
                // even if the call fails.
                MainManager.passengerMode = true
                DrivingPreferences.setIsPassenger(true)
                requestAddFinishUserTime(activity, time)
                // Marks the trip as not started and clears the stored journey data when passenger
                // mode begins.
                MainManager.isTripStarted = false
                MainManager.clearJourneyData()
            }
        })
        distractedDialog.showSafely(activity.supportFragmentManager, "distractedTimeDialog")
    }


    // 更新剩余时间显示
    private fun updateLeftTime(interval: Long) {
        // Example: 3,725,000 ms gives 3725 s, 62 minutes, 1 hour and 2 remaining minutes, so the
        // text reads 62分钟; 45,500 ms gives 45秒.
        var totalSeconds = interval / 1000
        val SECONDS_IN_MIN = 60
        val minutes = totalSeconds / SECONDS_IN_MIN
        val hours = minutes / SECONDS_IN_MIN
        val remainingMinutes = minutes % SECONDS_IN_MIN
        val remainingSeconds = totalSeconds % SECONDS_IN_MIN
        // Under one second nothing is written, so the text keeps its last value.
        if (minutes > 0) {
            binding.tvLeftTime?.text = "${hours * SECONDS_IN_MIN + remainingMinutes}分钟"
        } else if (remainingSeconds > 0) {
            binding.tvLeftTime?.text = "${remainingSeconds}秒"
        }
    }

    // 增加乘客模式接口
    private fun requestAddFinishUserTime(activity: AppCompatActivity, time: Int) {
        // Started in GlobalScope, so the request keeps going after the view or activity goes away.
        rxLaunch(GlobalScope) {
            block = {
                withContext(Dispatchers.IO) {
                    // Sent as the JSON body {"time": time}.
                    val requestBody = toRequestBody(mapOf("time" to time))
                    try {
                        drivingApi.addFinishUserTime(requestBody).apply {
                            Log.d("zmResponse", "TypeToken = " + code)
                            // A toast is shown only for a non-200 code with a non-empty message
                            // that does not contain 接口.
                            if (code != 200 && !TextUtils.isEmpty(msg) && msg?.contains("接口") != true) {
                                // The toast is posted to the app's handler because this code runs
                                // on the IO dispatcher.
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, msg)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // Exceptions become a readable message instead of being rethrown; a
                        // cancellation gets an empty message.
                        val message = when (e) {
                            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }

                        // On failure the block yields a ZMResponse with code 110 and the mapped
                        // message instead of throwing.
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            // Fetches user info with passenger true, which is what starts and shows the countdown.
            onSuccess = {
                requestUserInfo(activity, true)
            }
            onError = {
            }
        }
    }

    // 结束乘客模式接口
    fun requestFinishUserTime(activity: AppCompatActivity) {
        // Takes no arguments and builds the same toast and error response as the add call.
        rxLaunch(GlobalScope) {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        drivingApi.finishUserTime().apply {
                            Log.d("zmResponse", "TypeToken = " + code)
                            if (code != 200 && !TextUtils.isEmpty(msg) && msg?.contains("接口") != true) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, msg)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse(message, 110, null, null, null)
                    }
                }
            }
            // Passing false makes the follow-up user-info call hide the view.
            onSuccess = {
                requestUserInfo(activity, false)
            }
            onError = {
            }
        }
    }

    /**
     * Serializes any object with Gson to a UTF-8 JSON body; for example mapOf("time" to 30)
     * becomes {"time":30}.
     */
    fun toRequestBody(map: Any): RequestBody {
        val jsonBody = Gson().toJson(map)
        return jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    // 用户信息
    private fun requestUserInfo(activity: AppCompatActivity, passenger: Boolean = false) {
        // On the main dispatcher, so that onSuccess sets the view on the UI thread (the call itself runs on IO).
        rxLaunch(GlobalScope + Dispatchers.Main) {
            block = {
                withContext(Dispatchers.IO) {
                    try {
                        userApi.getUserInfo().apply {
                            Log.d("zmResponse", "TypeToken = " + code)
                            if (code != 200 && !TextUtils.isEmpty(msg) && msg?.contains("接口") != true) {
                                CoreApp.CONTEXT.sHandler.post {
                                    ToastUtils.show(CoreApp.CONTEXT, msg)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        val message = when (e) {
                            is retrofit2.HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is java.net.SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<UserInfoData>(message, 110, null, null, null)
                    }
                }
            }
            // finishTime is written from the reply before success is checked, with 0 used when
            // data, userConfig or the field is null.
            onSuccess = {
                val finishUserTime = it.data?.userConfig?.finishUserTime ?: 0L
                DrivingPreferences.finishTime = finishUserTime
                if (it.success) {
                    // The countdown starts even when the computed interval is not positive; the
                    // first tick then runs the end-of-countdown cleanup.
                    if (passenger) {
                        val interval = DrivingPreferences.finishTime - System.currentTimeMillis()
                        if (interval > 0) {
                            updateLeftTime(interval)
                        }
                        // 启动定时器
                        startTimer()
                        setVisibility(VISIBLE)
                    } else {
                        // Hides the view after the finish call without stopping the timer here,
                        // since the callers already stop it.
                        setVisibility(GONE)
                    }
                }
            }

            onError = {
            }
        }
    }
}
