/*
 * Shows a saved course record one question per page in a horizontal pager, with right and wrong
 * counts and a one-based "current/total" counter. The record comes in as the serializable intent
 * extra "record" and is read lazily the first time it is used. initView fills the counts and
 * configures the pager, and initData loads the record's resultDetails into the shared adapter.
 * Each page change updates currentPosition and the counter. Tapping the answer area opens a sheet
 * fragment with the same adapter data, both counts and the current position, and the sheet's
 * callback scrolls the pager to the chosen page.
 */
package com.velviren.driving.ui.activity.corecourse

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.net.course.bean.CoreCourseRecord
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityCoreCourseRecordDetailBinding
import com.velviren.driving.ui.adapter.corecourse.CoreCourseRecordDetailAdapter
import com.velviren.driving.ui.fragment.corecourse.CoreCourseSheetFragment
import com.velviren.driving.view.recyclerviewpager.RecyclerViewPager
import java.util.concurrent.TimeUnit

class CoreCourseRecordDetailActivity :
    BaseActivity<ActivityCoreCourseRecordDetailBinding>(ActivityCoreCourseRecordDetailBinding::inflate) {
    /**
     * The cast throws if the extra is missing or holds another type, so the record must be put in
     * the starting intent.
     */
    private val mCoreCourseRecord by lazy {
        intent.getSerializableExtra("record") as CoreCourseRecord
    }
    /**
     * Zero-based page index, written only by onPageChanged and handed to the answer sheet as its
     * starting position.
     */
    private var currentPosition = 0
    private val mTestAdapter by lazy { CoreCourseRecordDetailAdapter() }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun onPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                // Only pages whose question has auxiliaryType 2 force a full rebind. Through the
                // safe calls, a null item or a missing questionsDTO skips this.
                if (mTestAdapter.data[newPosition]?.questionsDTO?.auxiliaryType == 2) {
                    mTestAdapter.notifyDataSetChanged()
                }
                // The counter is one-based: page index 4 of 10 items shows "5/10".
                viewBinding.tvNum.text = "${newPosition + 1}/${mTestAdapter.data.size}"
            }

            override fun onReachEnd() {
                ToastUtils.showToast(
                    this@CoreCourseRecordDetailActivity,
                    resources.getString(R.string.course_13)
                )
            }


        })
        // throttleFirst accepts the first tap and drops the rest for one second, so quick double
        // taps open one sheet. The subscription is not kept, which is why CheckResult is
        // suppressed.
        viewBinding.clAnswer.clicks().throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { showAnswerSheet(it) }
    }

    private fun showAnswerSheet(it: Any) {
        CoreCourseSheetFragment.newInstance(
            mTestAdapter.data,
            viewBinding.tvCorrect.text.toString(),
            viewBinding.tvIncorrect.text.toString(),
            currentPosition
        ) {
            // Here `it` is the position the sheet reports back.
            viewBinding.rvPager.scrollToPosition(it)
        }.show(supportFragmentManager, "CoreCourseSheetFragment")
    }

    override fun initData() {
        mTestAdapter.setNewData(mCoreCourseRecord.resultDetails)
        viewBinding.tvNum.text = "1/${mTestAdapter.data.size}"
    }

    override fun initView(bundle: Bundle?) {
        viewBinding.tvIncorrect.text = mCoreCourseRecord.answerWrongCount.toString()
        viewBinding.tvCorrect.text = mCoreCourseRecord.answerRightCount.toString()
        setupPager()
    }

    private fun setupPager() {
        viewBinding.rvPager.apply {
            layoutManager =
                LinearLayoutManager(this@CoreCourseRecordDetailActivity, RecyclerView.HORIZONTAL, false)
            // With no item animator, the notifyDataSetChanged in onPageChanged rebinds pages
            // without change animations.
            itemAnimator = null
            singlePageFling = true
            triggerOffset = 0.1f
            flingFactor = 0.1f
            setHasFixedSize(true)
            adapter = mTestAdapter
        }
    }

    override fun getTitleTitle(): String = resources.getString(R.string.course_12)

    override fun isShowTitle(): Boolean = true

    override fun onDestroy() {
        super.onDestroy()
    }
}
