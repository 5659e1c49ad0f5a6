/*
 * Shows an answer-card style bottom sheet with a grid of CoreCourseRecordDetail items and reports
 * the tapped position to a caller's callback. newInstance puts the records, counts, current
 * position and callback into fields, not into the arguments bundle, so they exist only on the
 * instance it creates. onViewCreated lays the items out five to a row. Tapping an item child marks
 * only that item as selected, calls the callback with its position, and closes the sheet; the
 * close view only closes it.
 */
package com.velviren.driving.ui.fragment.corecourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordDetail
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentCoreCourseSheetBinding
import com.velviren.driving.ui.adapter.corecourse.CoreCourseSheetAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration

/**
 * 输出界面：类似答题卡的 Bottom Sheet，选择后回调对应 position 并关闭弹窗
 */
class CoreCourseSheetFragment : BottomSheetDialogFragment() {
    /**
     * Set only by newInstance and never saved, so these fields are back to their defaults on a
     * fragment the system recreates.
     */
    private var records: List<CoreCourseRecordDetail>? = null
    private var currentPosition: Int = 0
    private var selectedListener: ((Int) -> Unit)? = null
    lateinit var mViewBinding:FragmentCoreCourseSheetBinding

    private var correctCount:String = ""
    private var inCorrectCount:String = ""

    /**
     * Created on first use in onViewCreated and kept for the life of the fragment.
     */
    private val mAdapter: CoreCourseSheetAdapter by lazy {
        CoreCourseSheetAdapter()
    }

    /**
     * 生命周期：Fragment 初始化基本配置。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because DialogFragment reads the style when it builds the dialog, which
        // happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    /**
     * 生命周期：创建并返回视图界面。
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Kept in a lateinit field, so reading it before onCreateView throws.
        mViewBinding = FragmentCoreCourseSheetBinding.inflate(inflater,container,false)
        return mViewBinding.root
    }

    /**
     * 生命周期：视图创建完成后的初始化。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated instance has neither records nor a listener, so it is closed.
        if (savedInstanceState != null && selectedListener == null) {
            dismissAllowingStateLoss()
            return
        }
        val recyclerView = mViewBinding.rvSheet
        // Five columns, matching the column count given to the spacing decoration below.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        // 添加网格间距装饰器（根据你的item大小调整16值）
        if (recyclerView.itemDecorationCount == 0) { // 避免重复添加
            val spacing = DisplayUtils.dpToPxInt(requireContext(), 16.0)
            recyclerView.addItemDecoration( GridEdgeSpacingItemDecoration(5, spacing))
        }
        recyclerView.adapter = mAdapter
        mAdapter.setNewData(records)
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, _, position ->
            val data = baseQuickAdapter.data
            // Sets the flag on every item, so only the tapped one stays selected; tapping position
            // 2 leaves isSelected true at index 2 alone.
            data.forEachIndexed { index, item ->
                if (item is CoreCourseRecordDetail) {
                    item.isSelected = index == position
                }
            }
            // The callback runs first, then the sheet closes; dismissAllowingStateLoss still
            // closes it if state has already been saved.
            selectedListener?.invoke(position)
            dismissAllowingStateLoss()
        }
        mViewBinding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(
            datas: List<CoreCourseRecordDetail>,
            correctCount:String,
            inCorrectCount:String,
            currentPosition: Int,
            selectedListener: ((Int) -> Unit)
        ): CoreCourseSheetFragment {
            return CoreCourseSheetFragment().apply {
                this.records = datas
                this.currentPosition = currentPosition
                this.selectedListener = selectedListener
                this.correctCount = correctCount
                this.inCorrectCount = inCorrectCount
                // An empty bundle is set; none of the values above are put into it.
                arguments = Bundle()
            }
        }
    }


}
