/*
 * Shows a bottom sheet answer card: a five-column grid of traffic questions under correct and
 * incorrect counts, from which the user jumps to one question. The sheet must be built through
 * newInstance, which writes the question list, counts, starting index and callback straight into
 * fields instead of the arguments bundle. onViewCreated marks the question at the starting index
 * as selected, hands the list to the adapter and wires the clicks. Tapping a cell moves the
 * selection flag to that cell, reports its position to the callback and closes the sheet, while
 * the close button only closes it.
 */
package com.velviren.driving.ui.fragment.traffic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import app.loveddt.com.bean.TrafficQuestionBean

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentTrafficSheetBinding
import com.velviren.driving.ui.adapter.traffic.TrafficSheetAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration

class TrafficSheetFragment : BottomSheetDialogFragment() {

    private lateinit var viewBinding: FragmentTrafficSheetBinding
    private var questions: List<TrafficQuestionBean>? = null
    /**
     * The counts are kept as ready-made strings and shown exactly as given.
     */
    private var correctCount = ""
    private var inCorrectCount = ""
    /**
     * Position highlighted when the sheet opens; a value outside the list, such as -1, matches no
     * index, so no cell is marked.
     */
    private var selectedIndex: Int = 0
    /**
     * Created on first use and then kept for the fragment's life, so a rebuilt view reuses the
     * same adapter.
     */
    private val adapter by lazy {
        TrafficSheetAdapter()
    }

    private var selectedListener: ((index: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is created, or the theme would
        // not reach it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentTrafficSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated by the system has lost its questions and listener, so it is closed.
        if (savedInstanceState != null && questions == null) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding.tvCorrectNum.text = correctCount
        viewBinding.tvIncorrectNum.text = inCorrectCount
        //设置recyclerView
        viewBinding.rvSheet.layoutManager = GridLayoutManager(requireContext(), 5)
        // Keeps the spacing from being added twice if this setup runs again on the same
        // RecyclerView.
        if (viewBinding.rvSheet.itemDecorationCount == 0) {
            val spaceDp = 16.0
            val spacePx = DisplayUtils.dpToPxInt(requireContext(), spaceDp)
            viewBinding.rvSheet.addItemDecoration(
                GridEdgeSpacingItemDecoration(5, spacePx)
            )
        }
        viewBinding.rvSheet.adapter = adapter
        //刷新数据
        questions?.forEachIndexed { index, question ->
            question.isSelected = index == selectedIndex
        }
        // Flags are set before setNewData, so the first bind already draws the highlight; with
        // selectedIndex 3, only the fourth question has isSelected true.
        adapter.setNewData(questions)
        //设置点击事件
        adapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, any ->
                if (any is TrafficQuestionBean) {
                    // Clears every other item's flag, so only the tapped cell stays marked.
                    any.isSelected = index == position
                }
            }
            // The position indexes the same list passed to setNewData, so the caller can use it
            // directly as a question index.
            selectedListener?.invoke(position)
            dismissAllowingStateLoss()
        }
        //设置点击关闭事件
        viewBinding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        fun newInstance(
            datas: List<TrafficQuestionBean>,
            correctCount: String,
            inCorrectCount: String,
            selectedIndex: Int,
            selectedListener: (index: Int) -> Unit
        ): TrafficSheetFragment {
            // A lambda and a bean list cannot be put in a Bundle, so they live only in this
            // instance and are lost if the system recreates the fragment.
            val fragment = TrafficSheetFragment().apply {
                this.questions = datas
                this.selectedIndex = selectedIndex
                this.selectedListener = selectedListener
                this.correctCount = correctCount
                this.inCorrectCount = inCorrectCount
            }
            // The arguments bundle is set but stays empty.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
