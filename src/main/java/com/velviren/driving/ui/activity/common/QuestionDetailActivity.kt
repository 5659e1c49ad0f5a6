/*
 * Shows one question and its answer, both taken from the launching Intent's extras, under a fixed
 * title. Both values are read lazily, on first use in initView.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import android.text.Html
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityQuestionDetailBinding

class QuestionDetailActivity : BaseActivity<ActivityQuestionDetailBinding>({ ActivityQuestionDetailBinding.inflate(it) }) {

    // A missing "title" extra gives null, which leaves the TextView empty.
    private val mTitle by lazy {
        intent.getStringExtra("title")
    }
    private val answer by lazy {
        intent.getStringExtra("answer")
    }

    override fun getTitleTitle(): String = "常见问题"

    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.tvTitle.text=mTitle
        // The answer is parsed as HTML, so tags such as <b> show as styling, not as literal text.
        viewBinding.tvQuestionDetail.text=Html.fromHtml(answer)
    }
}
