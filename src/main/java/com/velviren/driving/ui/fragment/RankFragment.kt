/*
 * Shows a ranking list with pull-to-refresh and a tappable sort toggle. Pulling to refresh,
 * tapping the sort button and retrying from the error state all call
 * viewModel.requestRank(sortType). Results come back through rankingChannel.flow, which is
 * collected only while the view is at least STARTED. Each emission stops the refresh and progress
 * indicators, regroups the list into adapter sections, and picks the content, empty or error
 * state. It also shows or hides the personal rank row. initView must wire the adapter before data
 * arrives, and onResume starts a refresh whenever the adapter is still empty.
 */
package com.velviren.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentRankBinding
import com.velviren.driving.mvvm.viewmodel.RankViewModel
import com.velviren.driving.ui.adapter.rank.RankingAdapter
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost
import util.ListUtils

class RankFragment : BaseFragment<FragmentRankBinding>(),
    StatusTitleHost {

    companion object {
        fun newInstance(index: Int): Fragment {
            return RankFragment()
        }
    }

    private val mAdapter: RankingAdapter by lazy {
        RankingAdapter()
    }

    /**
     * Holds 0 or 1 and mirrors mAdapter.sortMode, so a pull-to-refresh or an error retry keeps the
     * order the user last picked.
     */
    private var sortType = 0
    private val viewModel: RankViewModel by viewModels()

    override fun initData() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.run{
            refreshLayout.apply {
                setEnableLoadMore(false)//是否启用上拉加载功能

                setDragRate(0.4f)//显示下拉高度/手指真实下拉高度=阻尼效果
                setReboundDuration(150)//回弹动画时长（毫秒）
                setHeaderTriggerRate(1.0f)//触发刷新距离 与 HeaderHeight 的比率

                setEnableRefresh(true)//是否启用下拉刷新功能
                setEnableAutoLoadMore(false)//是否在列表不满一页时候开启上拉加载功能
            }

            rvRank.layoutManager = LinearLayoutManager(requireContext())
            rvRank.adapter = mAdapter
        }

    }

    override fun initListeners() {
        // Re-requests the ranking with the current sortType; the spinner is stopped in the
        // collector when the result arrives.
        binding.refreshLayout?.setOnRefreshListener {
            viewModel.requestRank(sortType)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn_sort) {
                // The dialog stays up until the next emission, which dismisses it whether that
                // emission brings data, an empty list or an error.
                showProgressDialog()
                // Flips the adapter and the fragment together between 0 and 1;
                // notifyDataSetChanged redraws the sort button right away, before the new data
                // arrives.
                if (mAdapter.sortMode == 0) {
                    mAdapter.sortMode = 1
                    sortType = 1
                } else {
                    mAdapter.sortMode = 0
                    sortType = 0
                }
                viewModel.requestRank(sortType)
                mAdapter.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return, so
            // no binding is touched after the view stops.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingChannel.flow.collect(object : FlowCollector<RankingUiBean?> {
                    override suspend fun emit(value: RankingUiBean?) {
                        binding.refreshLayout?.finishRefresh()
                        dismissProgressDialog()
                        val list = value?.list
                        val driver = value?.driver
                        val newList = arrayListOf<RankingUiBean>()
                        // A non-empty list shows content, an empty list shows the empty state, and
                        // a null value or null list shows the error state.
                        if (list != null && !list.isEmpty()) {
                            if (list.size > 3) {
                                val top3 = ListUtils.subList(0, 3, list)
                                val normalRankList = ListUtils.subList(3, list.size - 3, list)
                                val top3UiBean = RankingUiBean()
                                val otherUiBean = RankingUiBean()
                                top3UiBean.list = top3
                                top3UiBean.type = 200
                                // apply changes the incoming items in place. Index 0 gets rank 4
                                // and index 1 gets rank 5, and only the last item gets showLine
                                // false, so no divider follows the final row.
                                otherUiBean.list = normalRankList.mapIndexed { index, it ->
                                    return@mapIndexed it.apply {
                                        this.rank = index + 4
                                        this.showLine = (index != normalRankList.size - 1)
                                    }
                                }
                                otherUiBean.type = 0
                                newList.add(top3UiBean)
                                newList.add(otherUiBean)
                            } else {
                                // Three or fewer entries go into a single type-200 section without
                                // renumbering.
                                val priceListUiBean = RankingUiBean()
                                priceListUiBean.type = 200
                                priceListUiBean.list = list
                                newList.add(priceListUiBean)
                            }
                            mAdapter.setNewData(newList)
                            showContent()
                        } else if (list != null && list.isEmpty()) {
                            showEmpty()
                        } else {
                            // The retry shows the loading view and requests again with the same
                            // sortType.
                            showError { statusView: StatusLayout? ->
                                showLoading()
                                viewModel.requestRank(sortType)
                            }
                        }
                        // The driver is handled separately from the list outcome, so the personal
                        // row can show even over the empty or error state.
                        if (driver != null) {
                            binding.personalRankView?.visibility = View.VISIBLE
                            binding.personalRankView?.bind(driver)
                        } else {
                            binding.personalRankView?.visibility = View.GONE
                        }
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only an empty adapter triggers the refresh, so coming back to a list that is already
        // filled does not reload it.
        if (mAdapter.getData().isEmpty()) {
            binding.refreshLayout?.autoRefresh()
        }
    }

    /**
     * Supplies the status container that the content, empty, error and loading switches act on.
     */
    override fun getStatusLayout(): StatusLayout {
        return binding.rankStatus
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRankBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container.
        return FragmentRankBinding.inflate(inflater, container, false)
    }

}
