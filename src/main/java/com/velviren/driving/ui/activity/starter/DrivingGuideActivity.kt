/*
 * Shows a swipeable banner of four local guide background images. Tapping the banner's enter or
 * skip view records that the guide has been shown, then replaces this screen with the login
 * screen. initData fills the banner, and initListeners wires both view ids to one shared delegate.
 */
package com.velviren.driving.ui.activity.starter

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityDrivingGuideBinding
import com.velviren.driving.ui.activity.common.LoginActivity
import app.driving.prefs.DrivingGuidePrefs
import cn.bingoogolapple.bgabanner.BGALocalImageSize

/**
 * 引导页
 */
class DrivingGuideActivity : BaseActivity<ActivityDrivingGuideBinding>(ActivityDrivingGuideBinding::inflate) {

    override fun initView(bundle: Bundle?) {}

    override fun initData() {
        setupBanner()
    }

    /**
     * 初始化图片轮播，使用 4 张引导背景图片。
     */
    fun setupBanner() {
        // One size option object is built per call and applied to all four drawables.
        val options = BGALocalImageSize(
            1080, 1920, 320f, 640f
        )
        viewBinding.bannerGuideBackground.setData(
            options,
            ImageView.ScaleType.FIT_CENTER,
            R.drawable.uoko_guide_background_1,
            R.drawable.uoko_guide_background_2,
            R.drawable.uoko_guide_background_3,
            R.drawable.uoko_guide_background_4,
        )
    }

    override fun initListeners() {
        // btn_guide_enter / tv_guide_skip 的点击都进入登录页
        viewBinding.bannerGuideBackground.setEnterSkipViewIdAndDelegate(
            R.id.btn_guide_enter,
            R.id.tv_guide_skip,
        ) {
            launchLoginActivity(this)
        }
    }

    private fun launchLoginActivity(activity: DrivingGuideActivity) {
        // The flag is written before navigating, so the guide is marked as shown even though this
        // activity finishes immediately after.
        DrivingGuidePrefs.setDrivingGuideShown(true)
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        // Finishing removes the guide from the back stack, so pressing Back from login does not
        // return here.
        activity.finish()
    }

    override fun getTitleTitle(): String = ""

    override fun isShowTitle(): Boolean = false

    override fun statusBarColor(): Int = R.color.tran

}
