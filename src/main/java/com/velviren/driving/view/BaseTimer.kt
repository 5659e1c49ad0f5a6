/*
 * Gives subclassed layouts a shared place to hold an SMS countdown timer bound to a TextView.
 */
package com.velviren.driving.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velviren.driving.utils.SmsCountDownTimer
import kotlin.jvm.JvmOverloads

open class BaseTimer @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var sendSmsTimerUtils: SmsCountDownTimer? = null

    fun startSendSmsTimer(tv:TextView){
        // Uses a total of 60 000 ms in 1000 ms steps; each call replaces the previously stored
        // timer.
        sendSmsTimerUtils = SmsCountDownTimer(tv, 1000L * 60, 1000L)
    }
}
