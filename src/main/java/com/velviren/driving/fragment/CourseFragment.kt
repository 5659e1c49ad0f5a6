/*
 * Shows two CoursePageFragment pages, indices 0 and 1, in a ViewPager and keeps them in step with
 * a two-button RadioGroup. initData builds the page list and the adapter, then wires both
 * directions: checking a button moves the pager, and selecting a page checks the matching button.
 * The last rg.check runs after the listener is attached, so the first tab is set up through the
 * same path as a tap.
 */
package com.velviren.driving.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.adapter.NPViewPageAdapter
import com.velviren.driving.databinding.FragmentCourseBinding

class CourseFragment : BaseFragment<FragmentCourseBinding>(), ViewPager.OnPageChangeListener {
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCourseBinding {
        return FragmentCourseBinding.inflate(inflater, container, false)
    }

    var pageAdapter: NPViewPageAdapter? = null
    var fragments = arrayListOf<Fragment>()

    override fun onViewCreated(view: View) {
    }

    override fun initData(){
        fragments.add(CoursePageFragment.newInstance(0))
        fragments.add(CoursePageFragment.newInstance(1))
        pageAdapter = NPViewPageAdapter(childFragmentManager, 1)
        pageAdapter?.clear()
        pageAdapter?.setData(fragments)
        // With two pages the limit is 1, so the page off screen stays created and both pages are
        // kept alive.
        mViewBinding.viewPager.offscreenPageLimit = fragments.size - 1
        mViewBinding.viewPager.addOnPageChangeListener(this)
        mViewBinding.viewPager.adapter = pageAdapter
        mViewBinding.viewPager.currentItem = 0
        mViewBinding.layoutTitle.tvTitle1?.text = getString(R.string.course)
        // Any checkedId other than the two known buttons leaves the pager where it is.
        mViewBinding.rg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == mViewBinding.rbWaitStudy.id) {
                mViewBinding.viewPager.currentItem = 0
            } else if (checkedId == mViewBinding.rbCurseList.id) {
                mViewBinding.viewPager.currentItem = 1
            }
        }
        mViewBinding.rg.check(R.id.rb_wait_study)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Checking a button that is already checked does not fire the RadioGroup listener again, so
     * this back-sync does not loop.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> mViewBinding.rg.check(R.id.rb_wait_study)
            1 -> mViewBinding.rg.check(R.id.rb_curse_list)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the white bar with dark icons is restored whenever the
        // fragment comes back into view.
        statusBar().statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(mViewBinding.layoutTitle.tvTitle1).init()
    }
}
