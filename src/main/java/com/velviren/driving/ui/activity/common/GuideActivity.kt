package com.velviren.driving.ui.activity.common

import android.content.Intent
import android.os.Bundle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityGuideBinding

/**
 * The guides of the me tab (activity_guide): the picture guide and the video guide, one row each.
 */
class GuideActivity : BaseActivity<ActivityGuideBinding>(ActivityGuideBinding::inflate) {

    override fun getTitleTitle() = "新手引导"

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {}

    override fun initListeners() {
        viewBinding.viewCommon1.setOnClickListener { startActivity(Intent(this, PicGuideActivity::class.java)) }
        viewBinding.viewCommon2.setOnClickListener { startActivity(Intent(this, VideoGuideActivity::class.java)) }
    }
}
