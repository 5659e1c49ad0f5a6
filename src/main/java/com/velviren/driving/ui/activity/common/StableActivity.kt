package com.velviren.driving.ui.activity.common

import android.os.Bundle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityStableBinding
import com.velviren.driving.ui.fragment.StableFragment

/**
 * 后台稳定运行：the stability chart (StableFragment) of the background-running help, opened from
 * the common questions, the permission screen and the optimize steps.
 */
class StableActivity : BaseActivity<ActivityStableBinding>(ActivityStableBinding::inflate) {

    override fun getTitleTitle(): String = getString(R.string.stable_title)

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_stable_container, StableFragment.newInstance())
                .commit()
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
    }
}
