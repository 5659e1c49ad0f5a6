/*
 * Shows one of two layouts chosen by an integer argument: a finished page whose button closes the
 * hosting activity, or a guide page with a header and a horizontal image list fed from a
 * parcelable bean. create() stores both values in the arguments bundle, and onViewCreated reads
 * them back after the base class has run. A fragment built without those arguments shows the guide
 * page with a null bean.
 */
package com.velviren.driving.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.adapter.GuideAdapter
import com.velviren.driving.databinding.FragmentGuideBinding
import com.velviren.driving.mvvm.bean.GuideChildBean

import logging.LogUtils

class GuideFragment : BaseFragment<FragmentGuideBinding>() {
    /**
     * Read from the arguments that create() fills, so a fragment the system restores keeps it.
     */
    private val guideBean: GuideChildBean? get() = arguments?.getParcelable(KEY_GUIDE_BEAN)

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGuideBinding {
        return FragmentGuideBinding.inflate(inflater, container, false)
    }

    override fun initData() {
    }

    override fun initView(view: View) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives 0 from getInt, and missing arguments give null; both fall through to
        // the guide branch below.
        val complete = arguments?.getInt(KEY_IS_COMPLETE)
        // Only the value 1 selects the finished page, so create(bean, 0) or any other number shows
        // the guide.
        if (complete == 1) {
            // The binding's views are nullable, so a layout without one of them simply skips that
            // step.
            binding.guideFragment?.visibility = View.GONE
            binding.completeFragment?.visibility = View.VISIBLE
            binding.btnComplete?.setOnClickListener(this::onCloseClick)
            binding.guideTopComplete?.setTip("若您已按以上步骤完成设置，请保持${resources.getString(R.string.app_name)}在手机后台运行（勿关闭进程）。")
        } else {
            binding.guideFragment?.visibility = View.VISIBLE
            binding.completeFragment?.visibility = View.GONE
            binding.guideTop?.setData(guideBean)
            val adapter = GuideAdapter()
            // The adapter is attached only when the recycler view exists, but data and the click
            // listener are still set on it either way.
            binding.rvGuide?.let { rv ->
                val layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
                rv.layoutManager = layoutManager
                rv.adapter = adapter
            }
            // A null bean or a null image list reaches setNewData as null.
            adapter.setNewData(guideBean?.guideImages)
            LogUtils.log("guide", mapOf("images" to guideBean?.guideImages.toString()))
            adapter.setOnItemChildClickListener(this::onChildClick)
        }
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    private fun onCloseClick(view: View) {
        // hostActivity may be null, in which case the close button does nothing.
        hostActivity?.finish()
    }

    /**
     * create() and the reads in this class share these keys, so renaming one breaks the round trip
     * through the bundle.
     */
    companion object Factory {
        const val KEY_IS_COMPLETE = "is_complete"
        const val KEY_GUIDE_BEAN = "guide_bean"
        fun create(bean: GuideChildBean?, complete: Int): GuideFragment {
            return GuideFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_IS_COMPLETE, complete)
                    putParcelable(KEY_GUIDE_BEAN, bean)
                }
            }
        }
    }
}
