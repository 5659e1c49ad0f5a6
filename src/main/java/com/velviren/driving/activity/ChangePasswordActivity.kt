package com.velviren.driving.activity

import androidx.lifecycle.ViewModelProvider
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityChangePasswordBinding

class ChangePasswordActivity : BaseActivity<ActivityChangePasswordBinding>(), ChangePasswordView {

    /**
     * Created on first access and scoped to this activity, so one instance survives configuration
     * changes.
     */
    val vm: ChangePasswordViewModel by lazy {
        ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
    }

    private var mode: Int = 1


    override fun getTitleTitle(): String {
        return ""
    }


    override fun onQuery() {

    }

}
