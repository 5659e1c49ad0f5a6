/*
 * Shows a driving-score ranking with a separate personal-rank row, fed by RankViewModel. A
 * pull-to-refresh, or the automatic refresh started in onResume while the adapter holds no data,
 * asks the view model for the current page. Results arrive on rankingChannel and are collected
 * only while the fragment is at least STARTED. Each emission closes any progress dialog and ends
 * the refresh. It then fills the adapter with a header group and an optional remainder group, or
 * shows the empty state, or shows an error whose retry repeats the request. The personal row is
 * shown or hidden separately, based on the same emission.
 */
package com.velviren.driving.huawei

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.base.BaseFragment
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityRankingHuaweiBinding
import com.velviren.driving.mvvm.viewmodel.RankViewModel
import com.velviren.driving.ui.adapter.rank.RankingAdapter
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost
import util.ListUtils

/**
 * 排名界面
 *
 * 展示驾驶评分排名及个人排名。
 *
 * @property viewModel 评分排名请求及结果视图模型
 * @property page 当前请求页码
 */
class RankFragment : BaseFragment<ActivityRankingHuaweiBinding>(), StatusTitleHost {

    private val mAdapter by lazy { RankingAdapter() }

    private val viewModel by viewModels<RankViewModel>()

    /**
     * The same value is sent with every request, both from pull-to-refresh and from the error
     * retry.
     */
    private var page:Int = 0

    override fun initListeners() {
        binding.refreshLayout?.setOnRefreshListener { viewModel.requestRank(page) }
        // Collection restarts each time the fragment reaches STARTED and stops when it drops below
        // that state, while the launching coroutine lives as long as the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingChannel.flow().collect {
                    // 请求结束 隐藏dialog
                    dismissProgressDialog()
                    binding.refreshLayout?.finishRefresh()
                    val list = it?.list
                    val bean = it?.driver
                    val mainList = mutableListOf<RankingUiBean>()
                    // A null emission, or one whose list is null, reaches the error branch. An
                    // empty list shows the empty state, and any other list is split into groups
                    // for the adapter.
                    when {
                        // 数据不为空
                        !list.isNullOrEmpty() -> {
                            // Three or fewer items all go into one header group of type 200. With
                            // more items, the first three form the type 200 header and the rest
                            // form a type 0 group.
                            when {
                                // 数据多余3条
                                list.size > 3 -> {
                                    // 截取前三个
                                    val topThree = ListUtils.subList(0, 3, list)
                                    // 其他数据
                                    val last = list.size - 3
                                    val normalRankList = ListUtils.subList(3, last, list)
                                    // 头部数据模型
                                    val headTupleBean = RankingUiBean()
                                    // 其他数据模型
                                    val otherTupleBean = RankingUiBean()

                                    headTupleBean.list = topThree
                                    headTupleBean.type = 200
                                    // Items are changed in place: ranks restart at 4 after the top
                                    // three, so index 0 gets rank 4 and index 1 gets rank 5. Only
                                    // the last item in the group gets showLine false.
                                    otherTupleBean.list = normalRankList.mapIndexed { index, item ->
                                        item.rank = (index + 4)
                                        item.showLine = index != (normalRankList.size - 1)
                                        item
                                    }

                                    otherTupleBean.type = 0
                                    mainList.add(headTupleBean)
                                    mainList.add(otherTupleBean)
                                }
                                // 不超过3条
                                else -> {
                                    val headTupleBean = RankingUiBean().apply {
                                        type = 200
                                        this.list = list
                                    }
                                    mainList.add(headTupleBean)
                                }
                            }
                            // setNewData is called only in this non-empty branch, so the empty and
                            // error branches never pass new rows to the adapter.
                            mAdapter.setNewData(mainList)
                            showContent()
                        }
                        list != null && list.isEmpty() -> showEmpty()
                        else -> {
                            showError(object : StatusLayout.OnRetryListener {
                                override fun onRetry(layout: StatusLayout) {
                                    // The progress dialog shown on retry is closed by the next
                                    // emission, which dismisses it before anything else.
                                    showProgressDialog()
                                    viewModel.requestRank(page)
                                }
                            })
                        }
                    }
                    // Visibility depends only on the driver field, so the personal row can appear
                    // even when the list branch showed the empty or error state.
                    if (bean != null) {
                        binding.personalRankView?.visibility = View.VISIBLE
                        binding.personalRankView?.bind(bean)
                    } else {
                        binding.personalRankView?.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun initView(view: View, savedBundle: Bundle?) {
        // Load-more is turned off both manually and automatically, leaving pull-down refresh as
        // the only gesture that starts a request.
        binding.refreshLayout?.setEnableLoadMore(false)
        binding.refreshLayout?.setReboundDuration(150)
        binding.refreshLayout?.setDragRate(0.4F)
        binding.refreshLayout?.setHeaderTriggerRate(1.0F)
        binding.refreshLayout?.setEnableRefresh(true)
        binding.refreshLayout?.setEnableAutoLoadMore(false)

        binding.rvRank?.layoutManager = LinearLayoutManager(requireContext())
        binding.rvRank?.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // Requests data only while the adapter is empty, so coming back to a filled screen does
        // not reload it.
        if (mAdapter.data.isEmpty()) {// 只有没有数据时进行请求
            binding.refreshLayout?.autoRefresh()
        }
    }

    override fun initData() = Unit

    override fun onBindingCreated(view: View) {
    }

    override fun getStatusLayout(): StatusLayout = binding.rankStatus

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedState: Bundle?
    ): ActivityRankingHuaweiBinding {
        // The root is not attached here; the fragment's view is added to the container by the
        // fragment manager.
        return ActivityRankingHuaweiBinding.inflate(inflater, container, false)
    }

    /** 说明 */
    fun showScoreRankDialog(v: View) {
        // Uses childFragmentManager, so the dialog is tied to this fragment rather than to its
        // activity.
        MessageDialog.show(childFragmentManager, "温馨提示", "当前组织驾驶分数排名。")
    }
}
