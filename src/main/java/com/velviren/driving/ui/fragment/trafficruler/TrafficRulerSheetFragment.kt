/*
 * Shows a bottom sheet answer card for traffic rule questions: a five-column grid under correct
 * and incorrect counts, used to jump to a chosen question. The sheet is created only through
 * newInstance, which stores the question list, counts, starting index and selection callback in
 * plain fields rather than in the arguments bundle. onViewCreated flags the question at the
 * starting index, gives the list to the adapter and sets up the clicks. Tapping a cell reports its
 * position to the callback and closes the sheet, and the close button just closes it.
 */
package com.velviren.driving.ui.fragment.trafficruler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import app.loveddt.com.bean.TrafficQuestionBean

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentTrafficSheetBinding
import com.velviren.driving.ui.adapter.trafficrulers.TrafficRulersSheetAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration

class TrafficRulerSheetFragment : BottomSheetDialogFragment() {

    private lateinit var viewBinding: FragmentTrafficSheetBinding
    private var questions: List<TrafficRulersQuestion>? = null
    /**
     * Both counts are shown exactly as the caller formatted them.
     */
    private var correctCount = ""
    private var inCorrectCount = ""
    /**
     * If this index is outside the list, for example -1, no question is flagged when the sheet
     * opens.
     */
    private var selectedIndex: Int = 0
    /**
     * Built lazily on first access and reused if the view is recreated.
     */
    private val adapter by lazy {
        TrafficRulersSheetAdapter()
    }

    private var selectedListener: ((index: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to apply.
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
        // Prevents stacking a second spacing decoration if this code runs again on the same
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
        // Flags are set before the data reaches the adapter, so the first draw already shows the
        // highlight; with selectedIndex 0, only the first question is flagged.
        adapter.setNewData(questions)
        //设置点击事件
        adapter.setOnItemChildClickListener { adapter, _view, position ->
            adapter.data.forEachIndexed { index, any ->
                if (any is TrafficQuestionBean) {
                    any.isSelected = index == position
                }
            }
            // The tapped position is an index into the same list handed to setNewData, and the
            // callback runs before the sheet is dismissed.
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
            datas: List<TrafficRulersQuestion>,
            correctCount: String,
            inCorrectCount: String,
            selectedIndex: Int,
            selectedListener: (index: Int) -> Unit
        ): TrafficRulerSheetFragment {
            // The list and the lambda do not go through a Bundle, so they survive only in this
            // instance, which is why a recreated sheet closes itself.
            val fragment = TrafficRulerSheetFragment().apply {
                this.questions = datas
                this.selectedIndex = selectedIndex
                this.selectedListener = selectedListener
                this.correctCount = correctCount
                this.inCorrectCount = inCorrectCount
            }
            // The arguments bundle is set but left empty.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

}
