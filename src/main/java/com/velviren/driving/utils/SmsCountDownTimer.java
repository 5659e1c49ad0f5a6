/*
 * Drives a resend countdown on a TextView. Each tick shows the whole seconds left, keeps the view
 * unclickable, and saves the remaining milliseconds through DrivingPreferences.setRemindTime. On
 * finish, the text changes back to "重新发送" and the view becomes clickable again.
 */
package com.velviren.driving.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.driving.prefs.DrivingPreferences;

/**
 * 重新发送按钮的倒计时
 */
public class SmsCountDownTimer extends CountDownTimer {
    public TextView textView;

    /**
     * 构造函数
     *
     * @param textView          要更新的 TextView
     * @param millisInFuture    总倒计时时间（毫秒）
     * @param countDownInterval 倒计时间隔（毫秒）
     */
    public SmsCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
        DrivingPreferences.INSTANCE.setRemindTime(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        textView.setText("重新发送");
        textView.setClickable(true);
    }
}
