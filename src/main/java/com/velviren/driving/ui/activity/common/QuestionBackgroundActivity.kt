/*
 * Screen with no logic of its own: whatever it shows comes from its layout, and the only override
 * with a body returns a fixed Chinese title.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityQuestionBackgroundBinding

class QuestionBackgroundActivity : BaseActivity<ActivityQuestionBackgroundBinding>({ ActivityQuestionBackgroundBinding.inflate(it) }) {

    override fun getTitleTitle(): String = "app是否在后台运行"

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
    }
}
