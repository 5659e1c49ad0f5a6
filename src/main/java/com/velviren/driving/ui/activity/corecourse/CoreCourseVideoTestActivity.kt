/*
 * Shows one course quiz question, lets the user pick answers and submits them. The course detail
 * comes from the intent; initData fills in the title, an optional image, a single/multiple-choice
 * tag and the option list. Option taps go to one of two selection helpers, which keep each
 * option's userSelect and the selectedOptions set in step. Submit sends that set to the view
 * model. A collector on courseAnswerModel then either posts a completion event and closes, or
 * shows a failure dialog that leads to the study screen.
 */
package com.velviren.driving.ui.activity.corecourse

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import tag.TagConfig
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoOptionBean
import com.view.text.config.Type
import com.view.text.addTag
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CoreCourseTipDialogFragment
import com.velviren.driving.databinding.ActivityCoreCourseVideoTestBinding
import com.velviren.driving.ui.adapter.corecourse.CoreCourseVideoTestAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.viewmodel.CourseCenterViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class CoreCourseVideoTestActivity :
    BaseActivity<ActivityCoreCourseVideoTestBinding>(ActivityCoreCourseVideoTestBinding::inflate) {

    /**
     * Read lazily on first use and cast to a non-null type, so a missing or wrong "data" extra
     * throws at that first access.
     */
    private val courseDetail by lazy {
        intent.getSerializableExtra("data") as CoreCourseDetailBean
    }

    private val viewModel: CourseCenterViewModel by viewModels()
    /**
     * Holds the quOption strings of the chosen options and is the set sent on submit; a null
     * quOption is stored as an empty string.
     */
    private val selectedOptions = HashSet<String>()

    private fun onOptionItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        // Only quSelectType 0 counts as single choice; any other value, or a null courseQuestion,
        // takes the multi-select path.
        val isSingleSelect = courseDetail.courseQuestion?.quSelectType == 0

        // 根据题目类型选择不同的处理方式
        if (isSingleSelect) {
            // 单选：清空所有选中，只选中点击的
            selectSingleOption(adapter, position)
        } else {
            // 多选：切换选中状态，可以同时选多个
            toggleMultiOption(adapter, position)
        }
    }

    /**
     * The click emission itself is ignored. The call sends the category id, question id, select
     * type, a fixed 0 and the current selection set; the answer arrives later through
     * courseAnswerModel, collected in initData.
     */
    private fun onSubmitClick(event: Any?) {
        showPD()
        viewModel.coreCourseAnswer(
            courseDetail.categoryId,
            courseDetail.courseQuestion?.id,
            courseDetail.courseQuestion?.quSelectType,
            0,
            selectedOptions
        )
        optionAdapter.notifyDataSetChanged()
    }

    private fun selectSingleOption(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        // Clearing first means exactly one value is left after the loop: tapping A and then B
        // leaves only B in the set.
        selectedOptions.clear()
        adapter.data.forEachIndexed { index, option ->
            if (option is CoreCourseVideoOptionBean) {
                // position indexes adapter.data, so items that are not option beans are skipped
                // but still count toward the index.
                if (position == index) {
                    option.userSelect = option.quOption
                    selectedOptions.add(option.quOption ?: "")
                } else {
                    option.userSelect = ""
                }
            }
        }
        optionAdapter.notifyDataSetChanged()
    }

    private fun toggleMultiOption(adapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int) {
        adapter.data.forEachIndexed { index, option ->
            if (option is CoreCourseVideoOptionBean) {
                if (position == index) {
                    // Whether an option is selected is read from its userSelect text, not from
                    // selectedOptions.
                    val isSelected = !TextUtils.isEmpty(option.userSelect)
                    if (!isSelected) {
                        option.userSelect = option.quOption
                        selectedOptions.add(option.quOption ?: "")
                    } else {
                        // userSelect was set to quOption when selected, so this removes the same
                        // string that was added. For example, tapping A, then C, then A again
                        // leaves only C.
                        selectedOptions.remove(option.userSelect)
                        option.userSelect = ""
                    }
                }
            }
        }
        optionAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        courseDetail?.let {
            val question = it.courseQuestion
            question?.let {
                viewBinding.tvQuestionTitle.text = question.quTitle

                val auxiliaryUrl = question.auxiliaryUrl
                val ivSign = viewBinding.ivSign
                // The image container is hidden when the URL is null or empty.
                if (TextUtils.isEmpty(auxiliaryUrl)) {
                    viewBinding.flContainer.hide()
                } else {
                    viewBinding.flContainer.show()
                    ivSign.show()
                    Glide.with(this).load(auxiliaryUrl)
                        .into(ivSign)
                }

                val tagConfig = TagConfig(Type.TEXT)
                // Uses the same quSelectType == 0 rule as the click handler, so the tag text
                // matches the selection behaviour.
                if (question.quSelectType == 0) {
                    tagConfig.setText(resources.getString(R.string.course_23))
                } else {
                    tagConfig.setText(resources.getString(R.string.course_24))
                }
                // Padding, margin and corner radius are given in dp and converted to pixels for
                // this screen's density.
                tagConfig.setLeftPadding(DisplayUtils.dpToPxInt(this, 6.0))
                tagConfig.setRightPadding(DisplayUtils.dpToPxInt(this, 6.0))
                tagConfig.setMarginRight(DisplayUtils.dpToPxInt(this, 6.0))
                tagConfig.setRadius(DisplayUtils.dpToPxInt(this, 4.0).toFloat())
                tagConfig.setTextColor(Color.WHITE)
                tagConfig.setBackgroundColor(Color.parseColor("#0D5F64"))
                viewBinding.tvQuestionTitle.addTag(tagConfig)

                optionAdapter.setNewData(question.optionList)
            }
        }

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and started again on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseAnswerModel.asFlow()
                    .collect { result ->
                        dismissPD()
                        // Comparing with true also covers a nullable result, so both null and
                        // false take the failure branch.
                        if (result == true) {
                            ToastUtils.show(
                                this@CoreCourseVideoTestActivity,
                                resources.getString(R.string.course_31)
                            )
                            // Posts a completion event on the app bus so other screens can react
                            // before this one closes.
                            RxNPBusUtils.post("COMPLETE_CORE_COURSE")
                            finish()
                        } else {
                            // The dialog's callback opens the study screen and closes this quiz.
                            CoreCourseTipDialogFragment.show(
                                supportFragmentManager,
                                R.mipmap.ic_core_course_not_pass,
                                resources.getString(R.string.course_32),
                                resources.getString(R.string.course_33),
                                Color.parseColor("#FE3F15")
                            ) {
                                startActivity(
                                    Intent(
                                        this@CoreCourseVideoTestActivity,
                                        CoreCourseStudyActivity::class.java
                                    )
                                )
                                finish()
                            }

                        }
                    }
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, which is the result this annotation
     * silences.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        optionAdapter.setOnItemChildClickListener(::onOptionItemChildClick)

        viewBinding.btnSubmit.clicks()
            .subscribe(::onSubmitClick)
    }

    /**
     * Lazy, so initView, initData and initListeners all use one adapter instance whatever order
     * they run in.
     */
    private val optionAdapter by lazy {
        CoreCourseVideoTestAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvOption.apply {
            adapter = optionAdapter
            layoutManager = LinearLayoutManager(this@CoreCourseVideoTestActivity)
        }
    }

    override fun getTitleTitle(): String {
        // The screen title comes from the "title" extra, or is empty when that extra is absent.
        return intent.getStringExtra("title") ?: ""
    }
}
