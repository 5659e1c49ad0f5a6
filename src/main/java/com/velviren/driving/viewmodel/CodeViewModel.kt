/*
 * Gates and drives the verification-code resend buttons for phone and email. Input validity, a
 * sending flag and a countdown flag are combined into canSend and canSendEmail, and a one-second
 * interval rewrites the button text until it reaches zero. The counters and flags are plain
 * fields, so the code re-assigns phone or email to itself whenever counting changes, which forces
 * the mediators to recompute. readLast and readLastEmail resume a countdown from a saved
 * timestamp, and clearCode and clearEmailCode cancel one and restore the default label.
 */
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
 * (emailCount, emailCounting, codeBt1; the find-password binding reads codeBt1 by that name).
 */
open class CodeViewModel : BaseRxViewModel() {
    /**
     * Seconds left on the phone countdown; reset to 60 whenever a countdown ends or is cleared.
     */
    private var count = 60
    private var emailCount = 60
    private var counting = false
    private var emailCounting = false
    /**
     * Kept separately so clearCode can cancel only the phone countdown.
     */
    private var countDisposable: Disposable? = null
    private var emailCountDisposable: Disposable? = null

    private val sending = MutableLiveData(false)

    var default: String = CoreApp.CONTEXT.getString(R.string.code_default)
    var resent: String = CoreApp.CONTEXT.getString(R.string.code_input_resend)
    var countingId: Int = R.string.code_count_down

    val phone = MutableLiveData("")
    val code = MutableLiveData("")
    private val sendingClear = MutableLiveData(false)
    val equipmentNumber = MutableLiveData("")

    /**
     * Starts from default as read at construction; a later change to default only shows after
     * clearCode.
     */
    val codeBt = MutableLiveData(default)

    val isValidPhone: LiveData<Boolean> = phone.map { isPhoneNumber(it) }
    val isValidCode: LiveData<Boolean> = code.map { it?.length == 6 }

    /**
     * Lazy, so the mediator is built on first access of canSend; it passes on source changes only
     * while it has an active observer.
     */
    private val canSendDelegate = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(sending) {
                // counting is a plain field, not a source, so a change to it is only picked up
                // when sending or isValidPhone emits.
                value = !it && isValidPhone.value == true && counting == false
            }
            addSource(isValidPhone) {
                value = it && sending.value == false && counting == false
            }
        }
    }

    val codeType = MutableLiveData<String>()
    val canSend by canSendDelegate

    private val emailSending = MutableLiveData(false)

    val email = MutableLiveData("")
    val emailCode = MutableLiveData("")
    val codeBt1 = MutableLiveData(default)

    private val canSendEmailDelegate = lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(emailSending) {
                value = !it && isEmail(email.value) && emailCounting == false
            }
            addSource(email) {
                value = isEmail(it) && emailSending.value == false && emailCounting == false
            }
        }
    }

    val emailCodeType = MutableLiveData<String>()
    val canSendEmail by canSendEmailDelegate

    //发送
    fun sending() {
        sending.value = true
    }

    //结束发送
    fun endSending() {
        sending.value = false
    }

    //发送
    fun emailSending() {
        emailSending.value = true
    }

    //结束发送
    fun endEmailSending() {
        emailSending.value = false
    }

    //读取上次时间
    fun readLast() {
        val last = DrivingPreferences.lastSmsCodeTime
        // Whole seconds since the saved send time; for example, a send 45 s ago gives diff 45, so
        // count becomes 15.
        val diff = (DateTime.now().millis - last) / 1000
        if (diff < 60) {
            count = (60 - diff).toInt()
            startCount()
        }
    }

    //读取上次时间
    fun readLastEmail() {
        // Reads the same stored time as readLast, so both countdowns resume from one send.
        val last = DrivingPreferences.lastSmsCodeTime
        val diff = (DateTime.now().millis - last) / 1000
        if (diff < 60) {
            emailCount = (60 - diff).toInt()
            startEmailCount()
        }
    }

    //清除code
    fun clearCode() {
        codeBt.value = default
        // Set directly, and it holds until the next source emission recomputes the mediator.
        canSend.value = true
        counting = false
        count = 60
        countDisposable?.dispose()
    }


    //清除code
    fun clearEmailCode() {
        codeBt1.value = default
        canSendEmail.value = true
        emailCounting = false
        emailCount = 60
        emailCountDisposable?.dispose()
    }

    //开始倒计时
    fun startCount() {
        // The guard stops a second call from starting a parallel interval on the same counter.
        if (counting) return;
        counting = true;

        // Re-emits phone so that isValidPhone and canSend re-evaluate now that counting is true,
        // which disables sending.
        phone.value = phone.value
        // Emits 60 ticks, with the first after one second; when resumed with a smaller count,
        // count reaches zero early and the counting check skips the later ticks.
        val disposable = Observable.intervalRange(1, 60, 1, 1, TimeUnit.SECONDS) //延时一秒，取60个数
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // After clearCode, or after reaching zero, the remaining ticks do nothing.
                if (counting) {
                    count--
                    codeBt.value = CoreApp.CONTEXT.getString(R.string.code_count_down, count.toString())

                    if (count == 0) {
                        counting = false
                        count = 60

                        // Re-emits phone so canSend can turn true again now that counting is
                        // false.
                        phone.value = phone.value
                        codeBt.value = resent
                    }
                }
            }

        countDisposable = disposable
        // Also handed to the base class so it is disposed together with the view model.
        addDisposable(disposable)
    }

    //开始倒计时
    fun startEmailCount() {
        if (emailCounting) return
        emailCounting = true

        // The same re-evaluation as in startCount, this time for canSendEmail.
        email.value = email.value
        val disposable = Observable.intervalRange(1, 60, 1, 1, TimeUnit.SECONDS) //延时一秒，取60个数
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (emailCounting) {
                    emailCount--
                    codeBt1.value = CoreApp.CONTEXT.getString(R.string.code_count_down, emailCount.toString())

                    // At zero the label switches to resent and the counter resets to 60 for the
                    // next send.
                    if (emailCount == 0) {
                        emailCounting = false
                        emailCount = 60

                        email.value = email.value
                        codeBt1.value = resent
                    }
                }
            }

        emailCountDisposable = disposable
        addDisposable(disposable)
    }
}
