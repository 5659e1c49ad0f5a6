/*
 * Shows a success screen: the "type" extra picks which of three panels to make visible, then the
 * title and time extras are passed to every panel, and the title also becomes the screen title.
 */
package com.velviren.driving.ui.activity.inspect

import android.os.Bundle
import android.view.View
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityCheckSuccessBinding

/**核验成功界面*/
class CheckSuccessActivity : BaseActivity<ActivityCheckSuccessBinding>(ActivityCheckSuccessBinding::inflate){
    /**
     * A missing "type" extra reads as 0, which selects the accident panel.
     */
    private val mType by lazy { intent.getIntExtra("type",0) }
    private val mTitle by lazy { intent.getStringExtra("title") }
    private val mTime by lazy { intent.getStringExtra("time") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //按类型显示对应的视图
        when(mType){
            0,1->{
                viewBinding.accidentView.visibility = View.VISIBLE
            }
            2->{
                viewBinding.inspectView.visibility = View.VISIBLE
            }
            3->{
                viewBinding.inspectNoExView.visibility = View.VISIBLE
            }
        }
        // Runs after the visibility switch and fills all three panels, including hidden ones.
        viewBinding.accidentView.setData(mTitle,mType)
        viewBinding.inspectView.setData(mTitle)
        viewBinding.inspectNoExView.setData(mTitle,mTime)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }


    /**
     * The string template turns a missing title into the text "null".
     */
    override fun getTitleTitle(): String = "$mTitle"

    override fun initData() {

    }

    override fun initListeners() {

    }
}
