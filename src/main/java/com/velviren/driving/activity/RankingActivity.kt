/*
 * Shows a driving-score ranking screen: RankViewModel.requestRank is called on refresh or retry,
 * and every value its ranking LiveData emits goes through bindRankingData. That method splits the
 * list into a top-three block (type 200) and a block for the remaining entries (type 0), then
 * gives both to RankingAdapter. A null list shows the error state with retry, and an empty list
 * shows the empty state. The driver field controls the personal rank card on its own, whatever
 * state the list is in.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.adapter.RankingAdapter
import com.velviren.driving.comm.dialog.MessageDialog
import com.velviren.driving.databinding.ActivityRankingBinding
import com.velviren.driving.mvvm.RankViewModel
import com.velviren.driving.view.widget.StatusLayout

import java.util.concurrent.TimeUnit

import l9.j_2

import s8.b0

import status.PageHost

import utils.ListUtils

class RankingActivity : BaseActivity<ActivityRankingBinding>(), PageHost {

    private val adapter by lazy {
        RankingAdapter()
    }

    private val viewModel by viewModels<RankViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tvRight?.text = "说明"
        tvRight?.setTextColor(Color.WHITE)
        titleLayout?.setBackgroundColor(Color.parseColor("#0F6368"))
        tvRight?.visibility = View.VISIBLE
        initRefreshLayout()
        initData()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()

        // Calls a0 on the refresh layout only while the adapter holds no rows, so coming back to a
        // screen that already shows rankings leaves it untouched.
        if (adapter.data.isEmpty()) {
            mViewBinding.refreshLayout?.a0()
        }
    }

    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // The click chain ends in onRightClick, which opens the tip dialog.
        b0.f(tvRight).n6(1, TimeUnit.SECONDS).A5 { onRightClick(it) }
        mViewBinding.refreshLayout?.U { onRefresh(it) }
        // Each emission rebuilds the whole adapter data, because bindRankingData always passes a
        // new list to setNewData.
        viewModel.ranking.observe(this) {
            bindRankingData(it)
        }
    }

    private fun initRefreshLayout() {
        mViewBinding.refreshLayout.apply {
            J(false)
            V(150)
            u(0.4f)
            Z(1f)
            f(true)
            A(false)
        }
        mViewBinding.rvRank.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvRank.adapter = adapter
    }

    private fun onRightClick(o: Any?) {
        showTipDialog(tvRight)
    }

    private fun initData() {

    }

    private fun onRefresh(it: j_2) {
        viewModel.requestRank()
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.rankStatus
    }

    /**
     * Passed to showError as the retry action; it shows loading again before asking the view model
     * for ranks.
     */
    private fun retryLoad(layout: StatusLayout?) {
        showLoading()
        viewModel.requestRank()
    }

    override fun getTitleTitle(): String {
        return "排行榜"
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.color_0F6368
    }

    private fun showTipDialog(view: View) {
        MessageDialog.show(
            supportFragmentManager, "温馨提示", "当前组织驾驶分数排名。"
        )
    }

    private fun bindRankingData(bean: RankingUiBean?) {
        mViewBinding.refreshLayout?.q()
        val list = bean?.list
        val rankingBean = bean?.driver
        val datas = mutableListOf<RankingUiBean>()
        // A null list counts as a failed load and shows the error state with retry. A non-null
        // empty list means no entries and shows the empty state. In both cases the adapter keeps
        // whatever rows it had before.
        if (list.isNullOrEmpty()) {
            if (list != null && list.isEmpty()) {
                showEmpty()
            } else {
                showError { retryLoad(it) }
            }
        } else {
            // Lists of three or fewer entries go into a single type-200 block with no renumbering.
            if (list.size > 3) {
                val beansTop = ListUtils.safeSubList(0, 3, list)
                val beansReset = ListUtils.safeSubList(3, list.size - 3, list)
                val topData = RankingUiBean()
                val resetData = RankingUiBean()

                topData.list = beansTop
                topData.type = 200
                // entries after the top three are ranked from 4 on
                val beansReset1 = beansReset.mapIndexed { index, rankingBean ->
                    rankingBean.rank = index + 4
                    // Only the last remaining entry gets isShowLine false. With a block of two
                    // entries, the first gets rank 4 and a line, and the second gets rank 5 and no
                    // line.
                    rankingBean.isShowLine = index != beansReset.size - 1
                    rankingBean
                }
                resetData.list = beansReset1
                resetData.type = 0

                datas.add(topData)
                datas.add(resetData)
            } else {
                val topData = RankingUiBean()
                topData.type = 200
                topData.list = list
                datas.add(topData)
            }
            adapter.setNewData(datas)
            showContent()
        }
        // The personal card is shown whenever driver is present, even if the list was empty or
        // failed.
        if (rankingBean != null) {
            mViewBinding.personalRankView?.visibility = View.VISIBLE
            mViewBinding.personalRankView?.bindData(rankingBean)
        } else {
            mViewBinding.personalRankView?.visibility = View.GONE
        }
    }
}
