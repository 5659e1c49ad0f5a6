/*
 * Holds the password form as LiveData for two-way data binding. state starts at 0, the e-mail
 * step.
 */
package com.velviren.driving.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ChangePasswordViewModel : ViewModel() {

    val state: MutableLiveData<Int> = MutableLiveData(0)

    val oldPassword: MutableLiveData<CharSequence> = MutableLiveData()

    val newPassword: MutableLiveData<CharSequence> = MutableLiveData()

    val confirmPassword: MutableLiveData<CharSequence> = MutableLiveData()

    val smsCode: MutableLiveData<CharSequence> = MutableLiveData()
}
