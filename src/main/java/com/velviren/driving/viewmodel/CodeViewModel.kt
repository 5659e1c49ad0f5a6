package com.velviren.driving.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.velviren.core.base.BaseRxViewModel
import com.velviren.driving.R

import app.driving.prefs.DrivingPreferences
import com.velviren.core.CoreApp
import com.velviren.core.ext.isEmail
import com.velviren.core.ext.isPhoneNumber

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime

/**
 * Runs two independent 60-second resend countdowns: phone (count, counting, codeBt) and email
 * (count1, counting1, codeBt1).
 */
open class CodeViewModel : BaseRxViewModel() {
    private var count = 60
    private var count1 = 60
    private var counting = false
    private var counting1 = false
    private var countDisposable: Disposable? = null
    private var countDisposable1: Disposable? = null

    private val sending = MutableLiveData(false)

    var default: String = CoreApp.CONTEXT.getString(R.string.code_default)
    var resent: String = CoreApp.CONTEXT.getString(R.string.code_input_resend)
    var countingId: Int = R.string.code_count_down

    val phone = MutableLiveData("")
    val code = MutableLiveData("")
    private val sendingClear = MutableLiveData(false)
    val equipmentNumber = MutableLiveData("")

    val codeBt = MutableLiveData(default)

    val isValidPhone: LiveData<Boolean> = phone.map { isPhoneNumber(it) }
    val isValidCode: LiveData<Boolean> = code.map { it?.length == 6 }

    private val canSendDelegate = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(sending) {
                // counting is a plain field, so this only re-evaluates when a source emits;
                // re-emitting phone forces that.
                value = !it && isValidPhone.value == true && counting == false
            }
            addSource(isValidPhone) {
                value = it && sending.value == false && counting == false
            }
        }
    }

    val codeType = MutableLiveData<String>()
    val canSend by canSendDelegate

    private val sending1 = MutableLiveData(false)

    val email = MutableLiveData("")
    val emailCode = MutableLiveData("")
    val codeBt1 = MutableLiveData(default)

    private val canSend1Delegate = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(sending1) {
                value = !it && isEmail(email.value) && counting1 == false
            }
            addSource(email) {
                value = isEmail(it) && sending1.value == false && counting1 == false
            }
        }
    }

    val codeType1 = MutableLiveData<String>()
    val canSend1 by canSend1Delegate

    //发送
    fun sending() {
        sending.value = true
    }

    //结束发送
    fun endSending() {
        sending.value = false
    }

    //发送
    fun sending1() {
        sending1.value = true
    }

    //结束发送
    fun endSending1() {
        sending1.value = false
    }

    //读取上次时间
    fun readLast() {
        val last = DrivingPreferences.lastSmsCodeTime
        // Whole seconds since the stored send time; e.g. 15.8 s ago gives diff 15, so count
        // resumes at 45.
        val diff = (DateTime.now().millis - last) / 1000
        if (diff < 60) {
            count = (60 - diff).toInt()
            startCount()
        }
    }

    //读取上次时间
    fun readLast1() {
        val last = DrivingPreferences.lastSmsCodeTime
        val diff = (DateTime.now().millis - last) / 1000
        if (diff < 60) {
            count1 = (60 - diff).toInt()
            startCount1()
        }
    }

    //清除code
    fun clearCode() {
        codeBt.value = default
        // Set directly, bypassing the phone check until a source emits again.
        canSend.value = true
        counting = false
        count = 60
        countDisposable?.dispose()
    }


    //清除code
    fun clearCode2() {
        codeBt1.value = default
        canSend1.value = true
        counting1 = false
        count1 = 60
        countDisposable1?.dispose()
    }

    //开始倒计时
    fun startCount() {
        // Prevents a second stream from decrementing count twice per second.
        if (counting) return;
        counting = true;

        // Re-emits phone so canSend recomputes with counting now true.
        phone.value = phone.value
        val disposable = Observable.intervalRange(1, 60, 1, 1, TimeUnit.SECONDS) //延时一秒，取60个数
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks after a clear or after reaching 0 are ignored.
                if (counting) {
                    // Decrements before display, so the first label shows 59.
                    count--
                    codeBt.value = CoreApp.CONTEXT.getString(R.string.code_count_down, count.toString())

                    if (count == 0) {
                        counting = false
                        // Reset so the next start runs a full 60 seconds.
                        count = 60

                        // Recompute canSend now that counting is false.
                        phone.value = phone.value
                        codeBt.value = resent
                    }
                }
            }

        countDisposable = disposable
        addDisposable(disposable)
    }

    //开始倒计时
    fun startCount1() {
        // Same guard and flow as startCount, for the email countdown.
        if (counting1) return
        counting1 = true

        email.value = email.value
        val disposable = Observable.intervalRange(1, 60, 1, 1, TimeUnit.SECONDS) //延时一秒，取60个数
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (counting1) {
                    count1--
                    codeBt1.value = CoreApp.CONTEXT.getString(R.string.code_count_down, count1.toString())

                    if (count1 == 0) {
                        counting1 = false
                        count1 = 60

                        email.value = email.value
                        codeBt1.value = resent
                    }
                }
            }

        countDisposable1 = disposable
        addDisposable(disposable)
    }
}
