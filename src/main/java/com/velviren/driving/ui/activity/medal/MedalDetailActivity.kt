package com.velviren.driving.ui.activity.medal

import android.os.Bundle
import com.bumptech.glide.Glide
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityMedalDetailBinding

/**
 * 勋章详情: the medal the achievements page opened, from its extras "url" (image), "title" and
 * "achieveCond" (how it is earned).
 */
class MedalDetailActivity :
    BaseActivity<ActivityMedalDetailBinding>(ActivityMedalDetailBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        Glide.with(this).load(intent.getStringExtra("url")).into(viewBinding.ivMedal)
        viewBinding.tvMedal.text = intent.getStringExtra("title")
        viewBinding.tvExplain.text = intent.getStringExtra("achieveCond")
    }

    override fun isShowTitle(): Boolean = false

    override fun getTitleTitle(): String = ""

    override fun initData() {
    }

    override fun initListeners() {
        viewBinding.flBack.setOnClickListener { finish() }
    }
}
