/*
 * Runs a paged test: it asks the view model for the question list, then three lifecycle-bound
 * collectors handle the question list, the submitted result and the certificate status. Questions
 * appear one per page in a horizontal pager, and each item's btnType moves from 0 to 1, or to 2 on
 * the last page, as the user confirms answers. Submitting turns every item into an answer body and
 * shows a progress dialog, which the result and status handlers dismiss. A pass leads to creating
 * a certificate, and the reported status either opens the license screen or offers to try again.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestion
import com.gyf.cactus.core.net.course.bean.CoreCourseResult
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CoreCourseTipDialogFragment
import com.velviren.driving.databinding.ActivityCoreCourseTestBinding
import com.velviren.driving.ui.adapter.corecourse.CoreCourseTestAdapter
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager
import com.velviren.driving.viewmodel.CourseCenterViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CoreCourseTestActivity :
    BaseActivity<ActivityCoreCourseTestBinding>(ActivityCoreCourseTestBinding::inflate) {
    private val courseCenterViewModel: CourseCenterViewModel by viewModels()

    private val testAdapter: CoreCourseTestAdapter by lazy {
        CoreCourseTestAdapter()
    }

    private var currentPosition = 0

    override fun isShowTitle(): Boolean {
        return true
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_14)
    }

    override fun initData() {
        courseCenterViewModel.coreQuestionList()
        // Each repeatOnLifecycle block starts collecting when the activity reaches STARTED and
        // cancels when it drops below it, so the handlers touch views only while the screen is
        // visible and collect again after a return.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseCenterViewModel.courseQuestionModel.flow()
                    .collect(QuestionListCollector())
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseCenterViewModel.courseQuestionResultModel.flow()
                    .collect(ResultCollector())
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseCenterViewModel.courseLicenseStatusModel.flow()
                    .collect(LicenseStatusCollector())
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.rvPager.addOnPageChangedListener(object :
            RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                // The counter is one-based: moving to index 2 of 10 questions shows "3/10".
                tvRight.text = "${newPosition + 1}/${testAdapter.data.size}"
            }

            override fun onReachEnd() {
                ToastUtils.showToast(
                    this@CoreCourseTestActivity,
                    resources.getString(R.string.course_13)
                )
            }
        })
        // The first callback runs when an option changes; a checked option jumps straight to the
        // next page without waiting for the button.
        testAdapter.setListeners({ checked, position ->
            if (checked) {
                viewBinding.rvPager.scrollToPosition(position + 1)
            }
        }, { position ->
            val item = testAdapter.data[position]
            val btnType = item.btnType
            val correctOptionList = item.correctOptionList
            // A btnType of 0 means nothing is confirmed yet. An empty correctOptionList shows a
            // toast, and otherwise the item becomes 1, or 2 on the last page. With 5 questions,
            // confirming at position 4 sets 2, while confirming at position 2 sets 1.
            // notifyDataSetChanged rebinds the pages so the button reflects the new type.
            when (btnType) {
                0 -> {
                    if (correctOptionList.isEmpty()) {
                        ToastUtils.showToast(
                            this@CoreCourseTestActivity,
                            resources.getString(R.string.course_15)
                        )
                    } else {
                        if (position == testAdapter.itemCount - 1) {//submit answer
                            item.btnType = 2
                            testAdapter.notifyDataSetChanged()
                        } else {
                            item.btnType = 1
                            testAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // Type 1 only moves the pager forward. The item's state is left unchanged.
                1 -> {
                    viewBinding.rvPager.scrollToPosition(position + 1)
                }

                2 -> {
                    // One body per adapter item is built, in adapter order. optionId becomes null
                    // when correctOptionId is null, and otherwise it is a list copy of it.
                    val answerBodyList = arrayListOf<CoreAnswerBody>()
                    for (questionBean in testAdapter.data) {
                        val coreAnswerBody = CoreAnswerBody()
                        coreAnswerBody.optionId =
                            questionBean.correctOptionId?.toList()
                        coreAnswerBody.quId = questionBean.id
                        coreAnswerBody.quSelectType = questionBean.quSelectType
                        coreAnswerBody.sort = questionBean.sort
                        answerBodyList.add(coreAnswerBody)
                    }

                    // This progress dialog stays up until handleResult dismisses it.
                    showPD()
                    courseCenterViewModel.coreCourseAnswer(answerBodyList)
                }

                else -> {}
            }
        })

    }

    private inner class QuestionListCollector : FlowCollector<CoreCourseQuestion?> {
        override suspend fun emit(value: CoreCourseQuestion?) {
            setQuestions(value)
        }
    }

    /**
     * A null payload passes null to setNewData. The counter resets to "1/n" because a fresh list
     * starts on the first page.
     */
    private suspend fun setQuestions(coreCourseQuestion: CoreCourseQuestion?) {
        tvRight.visible()
        testAdapter.setNewData(coreCourseQuestion?.questionsList)
        tvRight.text = "1/${testAdapter.data.size}"
    }

    private inner class ResultCollector : FlowCollector<CoreCourseResult?> {
        override suspend fun emit(value: CoreCourseResult?) {
            handleResult(value)
        }
    }

    private suspend fun handleResult(coreCourseResult: CoreCourseResult?) {
        dismissPD()
        // A null result only clears the progress dialog. No dialog is shown for it.
        if (coreCourseResult != null) {
            if (coreCourseResult.pass == true) {//test pass
                CoreCourseTipDialogFragment.show(
                    supportFragmentManager,
                    R.mipmap.ic_core_course_pass,
                    resources.getString(R.string.course_16),
                    resources.getString(R.string.course_17),
                    Color.parseColor("#1CCAD3")
                ) {
                    // The pass dialog's action requests a certificate, and its outcome arrives
                    // through LicenseStatusCollector.
                    showPD(resources.getString(R.string.course_18))
                    courseCenterViewModel.createCertificate()
                }
            } else {
                //test fail
                CoreCourseTipDialogFragment.show(
                    supportFragmentManager,
                    R.mipmap.ic_core_course_not_pass,
                    resources.getString(R.string.course_19),
                    resources.getString(R.string.course_20),
                    Color.parseColor("#FE3F15")
                ) {
                    // After a failed test, the dialog's action closes the screen instead of
                    // letting the user retake the questions.
                    finish()
                }
            }
        }
    }

    private inner class LicenseStatusCollector : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            // Both null and false are handled as a failed status.
            handleLicenseStatus(value == true)
        }
    }

    private suspend fun handleLicenseStatus(status: Boolean) {
        dismissPD()
        // A true status opens the license screen and finishes this one, so back navigation skips
        // the test. A false status shows a dialog whose action calls createCertificate again under
        // the same progress message.
        if (status) {
            startActivity(Intent(this, CoreCourseLicenseActivity::class.java))
            finish()
        } else {
            CoreCourseTipDialogFragment.show(
                supportFragmentManager,
                R.mipmap.ic_core_course_not_pass,
                resources.getString(R.string.course_21),
                resources.getString(R.string.course_22),
                Color.parseColor("#FE3F15")
            ) {
                showPD(resources.getString(R.string.course_18))
                courseCenterViewModel.createCertificate()
            }
        }
    }

    /**
     * This is called from initView so the pager has its layout manager and adapter before the
     * collectors deliver any questions.
     */
    fun initRecyclerView() {
        viewBinding.rvPager.apply {
            layoutManager = LinearLayoutManager(
                this@CoreCourseTestActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // With no item animator, the full-list rebinds from notifyDataSetChanged happen
            // without change animations on the visible page.
            itemAnimator = null
            // These RecyclerViewPager settings keep each fling to a single page, with low values
            // for both triggerOffset and flingFactor.
            singlePageFling = true
            triggerOffset = 0.1f
            flingFactor = 0.1f
            setHasFixedSize(true)
            adapter = testAdapter
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }
}
