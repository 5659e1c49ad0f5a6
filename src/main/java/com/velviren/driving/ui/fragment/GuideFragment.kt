/*
 * Shows one of two panels from a single layout, chosen by an integer flag in the fragment
 * arguments: a closing panel whose button finishes the host activity, or a guide panel that shows
 * a GuideChildBean's header and its images in a horizontal list. The factory writes both the flag
 * and the bean into the arguments, and initView reads them back from there, so the same panel
 * appears after the fragment is recreated.
 */
package com.velviren.driving.ui.fragment

import analytics.TagLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentGuideBinding
import com.velviren.driving.mvvm.bean.GuideChildBean
import com.velviren.driving.ui.adapter.common.GuideAdapter

class GuideFragment : BaseFragment<FragmentGuideBinding>() {

    /**
     * Read from the arguments on every access rather than cached; null when no bean was passed or
     * the arguments are absent.
     */
    private val guideChild: GuideChildBean? get() = arguments?.getParcelable(ARG_GUIDE_CHILD)

    companion object Factory {
        const val ARG_IS_COMPLETE = "is_complete"
        const val ARG_GUIDE_CHILD = "guide_child"

        /**
         * Pass 1 as isComplete for the closing screen; any other value shows the guide. The flag
         * and guideChild go into the arguments Bundle, so a recreated fragment keeps both.
         */
        fun newInstance(guideChild: GuideChildBean?, isComplete: Int): GuideFragment {
            val guideFragment = GuideFragment()

            val args = Bundle().apply {
                putInt(ARG_IS_COMPLETE, isComplete)
                putParcelable(ARG_GUIDE_CHILD, guideChild)
            }
            guideFragment.arguments = args
            return guideFragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Null when the arguments are missing; null is not equal to 1, so that case falls through
        // to the guide panel.
        val isComplete = arguments?.getInt(ARG_IS_COMPLETE)
        if (isComplete == 1) {
            binding.apply {
                guideFragment?.visibility = View.GONE
                completeFragment?.visibility = View.VISIBLE
                btnComplete?.setOnClickListener { activity?.finish() }
                // The closing text embeds the app name taken from string resources, so it follows
                // the localized name.
                guideTopComplete?.setContent("若您已按以上步骤完成设置，请保持${resources.getString(R.string.app_name)}在手机后台运行（勿关闭进程）。")
            }
        } else {
            binding.apply {
                guideFragment?.visibility = View.VISIBLE
                completeFragment?.visibility = View.GONE
                guideTop?.bindGuide(guideChild)

                val mAdapter = GuideAdapter()
                rvGuide?.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = mAdapter
                }
                // The adapter is attached before data arrives; a null image list from a missing
                // bean is handed to setNewData unchanged.
                mAdapter.setNewData(guideChild?.guideImages)
                TagLogger.logTagMapDebug("guide", mapOf("images" to "${guideChild?.guideImages}"))
                mAdapter.setOnItemChildClickListener { _, _, _ -> }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(inflater, container, false)
    }

    override fun initListeners() {

    }

    override fun initData() {

    }

}
