/*
 * Shows a course menu of four cards that open the study, record and license screens or start an
 * eligibility check for the test. Taps on the test card show a progress dialog and ask the view
 * model to check the course. The outcome comes back through the courseStatusModel flow collected
 * in initData, which closes that dialog. It then opens the test screen on a pass, or otherwise
 * shows a tip dialog leading to the study screen.
 */
package com.velviren.driving.ui.activity.corecourse

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CoreCourseTipDialogFragment
import com.velviren.driving.databinding.ActivityCoreCourseBinding
import com.velviren.driving.viewmodel.CourseCenterViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CoreCourseActivity: BaseActivity<ActivityCoreCourseBinding>(ActivityCoreCourseBinding::inflate) {
    private val viewModel by viewModels<CourseCenterViewModel>()

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes the first tap and drops further taps on the same card for one
        // second, so a double tap cannot open two screens or send two checks.
        viewBinding.cardShorthand.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onStudyCardClick(it)
        }
        viewBinding.cardTest.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onTestCardClick(it)
        }
        viewBinding.cardRecord.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onRecordCardClick(it)
        }
        viewBinding.cardLicense.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            onLicenseCardClick(it)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, and restarts each time
            // it returns there.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseStatusModel.asFlow().collect {
                    // Closes the progress dialog opened by onTestCardClick, whichever way the
                    // check turned out.
                    dismissPD()
                    it.run {
                        // 核心逻辑：校验通过跳考试页，否则弹框
                        if (this == true) {
                            startActivity(Intent(this@CoreCourseActivity, CoreCourseTestActivity::class.java))
                        } else {
                            val title = "${resources.getString(R.string.course_4)}"
                            val content = "${resources.getString(R.string.course_5)}"
                            CoreCourseTipDialogFragment.show(
                                supportFragmentManager,
                                R.mipmap.ic_core_course_not_pass, title, content, Color.parseColor("#FE3F15")
                            ) {
                                // Runs from the tip dialog's callback and sends the user to study
                                // instead of the test.
                                startActivity(Intent(this@CoreCourseActivity, CoreCourseStudyActivity::class.java))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {
    }

    /**
     * 顶部标题
     */
    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_3)
    }

    private fun onTestCardClick(view: Any) {
        showPD()
        // No result returns here; it arrives later through courseStatusModel in initData.
        viewModel.checkCourse()
    }

    private fun onRecordCardClick(view: Any) {
        startActivity(Intent(this, CoreCourseRecordActivity::class.java))
    }

    private fun onLicenseCardClick(view: Any) {
        startActivity(Intent(this, CoreCourseLicenseActivity::class.java))
    }

    private fun onStudyCardClick(view: Any) {
        startActivity(Intent(this, CoreCourseStudyActivity::class.java))
    }
}
