/*
 * Shows a driver ranking list with pull-to-refresh, a highlighted leading block, the remaining
 * entries and the current driver's own rank panel. When the screen resumes with an empty adapter
 * it triggers an automatic refresh, whose listener asks the view model for the ranking. Results
 * come back on the view model's ranking channel, collected only while the activity is at least
 * STARTED, and handleResult turns each one into adapter blocks and a content, empty or error
 * state. The title bar's right text opens an information dialog, with repeated taps throttled.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.jakewharton.rxbinding4.view.clicks
import util.ListUtils
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityRankingBinding
import com.velviren.driving.mvvm.viewmodel.RankViewModel
import com.velviren.driving.ui.adapter.rank.RankingAdapter
import com.velviren.driving.view.widget.StatusLayout
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Also acts as a StatusTitleHost, supplying the title text, status-bar colour and the StatusLayout
 * that the status calls in handleResult switch between.
 */
class RankingActivity : BaseActivity<ActivityRankingBinding>(ActivityRankingBinding::inflate),
    StatusTitleHost {

    /**
     * Passed unchanged to every requestRank call; nothing shown here modifies it.
     */
    private var page: Int = 0

    private val adapter by lazy {
        RankingAdapter()
    }

    private val viewModel: RankViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        tvRight?.text = resources.getString(R.string.home_30)
        tvRight?.setTextColor(Color.WHITE)
        titleLayout?.setBackgroundColor(Color.parseColor("#0F6368"))
        tvRight?.visibility = View.VISIBLE
        // Load-more is disabled, so the only ways to request data are a pull-down refresh, the
        // automatic refresh on resume and the error retry.
        viewBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
        viewBinding.rvRank.layoutManager = LinearLayoutManager(this)
        viewBinding.rvRank.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Refreshing only when the adapter has no data keeps an already shown list when the user
        // comes back, instead of refetching on every resume.
        if (adapter.data.isEmpty()) {
            viewBinding.refreshLayout?.autoRefresh()
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets the first tap through and drops the others for one second, so a quick
        // double tap opens a single dialog.
        tvRight.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            showMessageDialog(tvRight)
        }
        viewBinding.refreshLayout?.setOnRefreshListener {
            viewModel.requestRank(page)
        }
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and started again on the next start,
            // so results are never bound to views while the screen is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rankingChannel.asFlow().collect(object : FlowCollector<RankingUiBean?> {
                    override suspend fun emit(value: RankingUiBean?) {
                        handleResult(value)
                    }

                    private suspend fun handleResult(result: RankingUiBean?) {
                        // Stopping the refresh header first means it always closes, whether the
                        // result holds data, an empty list or nothing at all.
                        viewBinding.refreshLayout?.finishRefresh()
                        val rankList = result?.list
                        val driver = result?.driver
                        val data = ArrayList<RankingUiBean>()
                        if (!rankList.isNullOrEmpty()) {
                            // With ten entries, the first three go into one block and the rest are
                            // renumbered into a second block, so the leading block always holds at
                            // most three entries.
                            if (rankList.size > 3) {
                                val topRanker = ListUtils.subList(0, 3, rankList)
                                val normalRankList = ListUtils.subList(3, rankList.size - 3, rankList)
                                val topBean = RankingUiBean()
                                val otherBean = RankingUiBean()
                                topBean.list = topRanker
                                topBean.type = 200
                                val newOtherRanker = ArrayList<RankingBean>(normalRankList.size)
                                for (i in normalRankList.indices) {
                                    val rankingBean = normalRankList[i]
                                    // The rank is rebuilt from position: index 0 of this block
                                    // gets rank 4, index 1 gets rank 5, and so on.
                                    rankingBean.rank = i + 4
                                    // Only the last entry gets showLine set to false; every other
                                    // entry has it set to true.
                                    rankingBean.showLine = !(i == normalRankList.size - 1)
                                    newOtherRanker.add(rankingBean)
                                }
                                otherBean.list = newOtherRanker
                                otherBean.type = 0
                                data.add(topBean)
                                data.add(otherBean)
                            } else {
                                val topBean = RankingUiBean()
                                topBean.type = 200
                                topBean.list = rankList
                                data.add(topBean)
                            }
                            adapter.setNewData(data)
                            showContent()
                        } else {
                            // An empty list means there is nothing to rank and shows the empty
                            // state; a null result or null list falls through to the error state
                            // with a retry.
                            if (rankList != null && rankList.isEmpty()) {
                                showEmpty()
                            } else {
                                // No list at all: offer a retry
                                showError(object : StatusLayout.OnRetryListener {
                                    override fun onRetry(layout: StatusLayout) {
                                        // The retry result arrives through this same collector,
                                        // which replaces the loading state with content, empty or
                                        // error.
                                        showLoading()
                                        viewModel.requestRank(page)
                                    }
                                })
                            }
                        }
                        // The personal panel is handled separately from the list branches, so it
                        // can be shown even when the list itself is empty or missing.
                        if (driver != null) {
                            viewBinding.personalRankView?.visibility = View.VISIBLE
                            viewBinding.personalRankView?.bind(driver)
                        } else {
                            viewBinding.personalRankView?.visibility = View.GONE
                        }
                    }
                })
            }
        }
    }

    fun showMessageDialog(view: View) {
        // Shows a dialog built from two string resources; the view passed in is not used.
        MessageDialog.show(
            supportFragmentManager,
            resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_2)
        )
    }

    override fun initData() {

    }

    /**
     * The rankStatus layout is the one switched between loading, content, empty and error.
     */
    override fun getStatusLayout(): StatusLayout = viewBinding.rankStatus

    override fun getTitleTitle(): String = resources.getString(R.string.home_29)

    override fun isMainColor(): Boolean = true

    override fun statusBarColor(): Int = R.color.color_0F6368

}
