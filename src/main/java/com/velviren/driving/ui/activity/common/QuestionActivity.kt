/*
 * Menu screen with three tappable entries, each opening its own activity:
 * DrivingPermissionActivity, QuestionBackgroundActivity or StableActivity. Only initListeners has
 * a body; initData and initView are empty.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityQuestionBinding
import java.util.concurrent.TimeUnit

class QuestionActivity : BaseActivity<ActivityQuestionBinding>({ ActivityQuestionBinding.inflate(it) }) {

    // The Disposable returned by each subscribe call is not stored.
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes the first click and drops any more for one second, so a quick
        // double tap starts only one copy of the target screen.
        viewBinding.questionViewCommon1.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
            startActivity(Intent(this, DrivingPermissionActivity::class.java))
        }
        viewBinding.questionViewCommon2.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
            startActivity(Intent(this, QuestionBackgroundActivity::class.java))
        }
        viewBinding.questionViewCommon3.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe{
            startActivity(Intent(this, StableActivity::class.java))
        }
    }

    // The title comes from a string resource.
    override fun getTitleTitle(): String =resources.getString(R.string.me_1)

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
