/*
 * Shows a weather message. The "title" extra becomes the screen title, and the "content" extra,
 * with "||" turned into line breaks, fills the detail text.
 */
package com.velviren.driving.activity

import android.os.Bundle
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityDrivingWeatherDetailBinding

class DrivingWeatherDetailActivity : BaseActivity<ActivityDrivingWeatherDetailBinding>(ActivityDrivingWeatherDetailBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
    override fun initListeners() {}
    private val title by lazy { intent.getStringExtra("title") }
    private val content by lazy { intent.getStringExtra("content") }

    /**
     * A missing title extra gives the text "null", because toString() is called on a nullable
     * String.
     */
    override fun getTitleTitle(): String = title.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val contentTxt = content?.replace("||", "\r\n")
            // A missing content extra sets the text to null.
            viewBinding.tvWeatherDetail?.text = contentTxt
        } catch (e: Exception) {

        }
    }
}
