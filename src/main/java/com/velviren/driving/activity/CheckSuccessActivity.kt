/*
 * Shows a result screen picked by the integer "type" extra. One of three result views is made
 * visible, all three are filled from the "title" and "time" extras, and the title also becomes the
 * screen title.
 */
package com.velviren.driving.activity

import android.os.Bundle
import android.view.View
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityCheckSuccessBinding

class CheckSuccessActivity: BaseActivity<ActivityCheckSuccessBinding>(ActivityCheckSuccessBinding::inflate) {
    override fun initView(savedInstanceState: Bundle?) {}
    override fun initData() {}
    override fun initListeners() {}
    /**
     * Read lazily from the launching intent; a missing "type" extra defaults to 0, which shows the
     * accident view.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }
    private val title by lazy { intent.getStringExtra("title") }
    private val time by lazy { intent.getStringExtra("time") }

    override fun getTitleTitle(): String {
        // A missing "title" extra becomes the text "null" here.
        return title.toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Any other type value leaves all three views at the visibility their layout gives them.
        when(type){
            0, 1-> viewBinding.accidentView.visibility = View.VISIBLE
            2 -> viewBinding.inspectView.visibility = View.VISIBLE
            3 -> viewBinding.inspectNoExView.visibility = View.VISIBLE
        }

        viewBinding.accidentView.setData(title, type)
        viewBinding.inspectView.setData(title)
        viewBinding.inspectNoExView.setData(title, time)
    }
}
