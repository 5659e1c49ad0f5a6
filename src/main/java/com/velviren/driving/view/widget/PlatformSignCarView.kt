/*
 * Inflates its sign layout into itself, then calls initData followed by initViews, both of which
 * have empty bodies.
 */
package com.velviren.driving.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.velviren.driving.databinding.LayoutPlatformSignBinding

class PlatformSignCarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutPlatformSignBinding

    init {
        binding = LayoutPlatformSignBinding.inflate(LayoutInflater.from(context), this, true)
        // Runs after inflation, so either hook can use binding.
        initData()
        initViews()
    }

    fun initViews() {}

    fun initData() {}

}
