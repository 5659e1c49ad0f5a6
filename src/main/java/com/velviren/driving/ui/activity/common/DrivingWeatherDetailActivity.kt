/*
 * Shows a weather detail screen whose title and text come from the "title" and "content" intent
 * extras, each read lazily on first use. The title goes to the base activity, and the text is
 * shown after its markers are turned into line breaks.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDrivingWeatherDetailBinding

class DrivingWeatherDetailActivity : BaseActivity<ActivityDrivingWeatherDetailBinding>(
    ActivityDrivingWeatherDetailBinding::inflate
) {
    private val title by lazy {
        intent.getStringExtra("title")
    }
    private val content by lazy {
        intent.getStringExtra("content")
    }

    override fun getTitleTitle(): String {
        // A missing "title" extra gives the literal string "null" here, because toString on a null
        // String? returns "null".
        return title.toString()

    }

    override fun initView(savedInstanceState: Bundle?) {
        try {
            // "||" in the content marks a line break
            viewBinding.tvWeatherDetail?.text = content?.replace("||", "\r\n")
        } catch (e: Exception) {

        }


    }

    override fun initListeners() {
    }

    override fun initData() {
    }
}
