/*
 * Shows a two-column grid of exchangeable goods with pull-to-refresh and paged loading, and lets
 * the user exchange an item through a dialog. Requests go to GoodsViewModel, and three flows
 * (first page, further pages, exchange result) are collected while the screen is started to fill
 * the adapter, show empty or retry states and close the progress dialog. Each list put on screen
 * is sorted by face value, then by id. A string bus also toggles the progress dialog and is
 * unregistered in onDestroy.
 */
package com.velviren.driving.ui.activity.goods

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.Goods
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.showToast
import com.velviren.core.ext.visible
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.comm.dialog.GoodsDialog
import com.velviren.driving.databinding.ActivityGoodsBinding
import com.velviren.driving.mvvm.viewmodel.GoodsViewModel
import com.velviren.driving.ui.adapter.goods.GoodsAdapter
import com.velviren.driving.utils.GridEdgeSpacingItemDecoration
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.launch
import app.listener.StatusTitleHost
import com.scwang.smartrefresh.layout.api.RefreshLayout

class GoodsActivity : BaseActivity<ActivityGoodsBinding>(ActivityGoodsBinding::inflate),StatusTitleHost {
    override fun getStatusLayout(): StatusLayout = viewBinding.goodsStatus
    override fun getTitleTitle(): String = "京东E卡兑换"

    //商品列表
    val goodsViewModel by viewModels<GoodsViewModel>()
    /**
     * More pages are requested only when the list already holds at least 20 items. A shorter list
     * means the first page was not full, so paging ends at once. For example, 12 items leads to
     * loadMoreEnd.
     */
    val goodsAdapter: GoodsAdapter by lazy {
        GoodsAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                if (goodsAdapter.data.size >= 20) {
                    goodsViewModel.requestGoodsMore()
                } else {
                    goodsAdapter.loadMoreEnd()
                }
            }, viewBinding.rvGoods)

        }
    }

    private fun openRecordPage(v: View) {
        Intent(this, GoodsRecordActivity::class.java).run {
            startActivity(this)
        }
    }

    /**
     * Position indexes the adapter data, which is cast to Goods. A null card number or password is
     * sent as an empty string, and a null id is sent as -1. The progress dialog stays up until
     * exchangeEvents emits.
     */
    private fun onExchangeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val goods = adapter.data[position] as Goods
        GoodsDialog.show(supportFragmentManager, goods.id) { cardNo, password ->
            showPD()
            goodsViewModel.exchange(phone = cardNo ?: "", code = password ?: "", commodityId = goods.id ?: -1)
        }


    }

    private fun onRefreshAction(refreshLayout: RefreshLayout) {
        // Scrolls to the top before reloading so the new first page is seen from its start.
        viewBinding.rvGoods.scrollToPosition(0)
        goodsViewModel.requestGoods()
    }

    /**
     * 商品列表排序：
     * - 先按面值（faceValue）从低到高；
     * - 面值相同则按 id 从小到大。
     */
    fun List<Goods>.sortByFaceValue(): List<Goods> {
        // A null faceValue or id sorts as Int.MAX_VALUE, so those items go last. For example, face
        // values 50, null, 20 become 20, 50, null. The result is a new list.
        return this.sortedWith(
            compareBy<Goods> { it.faceValue ?: Int.MAX_VALUE }
                .thenBy { it.id ?: Int.MAX_VALUE }
        )
    }

    override fun initData() {
        // 订阅三个状态流：首次加载的商品、更多的商品与兑换结果
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                goodsViewModel.goodsEvents.asFlow().collect {
                    viewBinding.goodsRefresh.finishRefresh()
                    // A null response is treated as an empty page.
                    val list = (it?.records ?: emptyList<Goods>()).sortByFaceValue()
                    // Network state is checked only after a response arrives. When offline, the
                    // list is left as it is and a retry listener is set that shows loading and
                    // requests the first page again.
                    if (NetWorkUtils.isNetworkAvailable(this@GoodsActivity)) {
                        // 若为空显示空态，否则填充新列表
                        if (list.isEmpty()) {
                            showEmpty()
                        } else {
                            goodsAdapter.setNewData(list)
                        }
                    } else {
                        // 无网时提供重试，重新请求首屏
                        statusLayout.setOnRetryListener {
                            showLoading()
                            goodsViewModel.requestGoods()
                        }
                    }
                    // 数量达到总数时结束加载更多
                    if (goodsAdapter.data.size >= (it?.total ?: 0)) {
                        goodsAdapter.loadMoreEnd()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                goodsViewModel.goodsMoreEvents.asFlow().collect {
                    goodsAdapter.loadMoreComplete()
                    // 追加更多后重新排序，保持“面值低→id 小”的整体顺序
                    val list = (it?.records ?: emptyList<Goods>())
                    // Old and new items are merged and the whole list is re-sorted, so new items
                    // may land among earlier ones rather than at the end.
                    goodsAdapter.setNewData((goodsAdapter.data + list).sortByFaceValue())
                    if (goodsAdapter.data.size >= (it?.total ?: 0)) {
                        goodsAdapter.loadMoreEnd()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                goodsViewModel.exchangeEvents.asFlow().collect {
                    it.apply {
                        // The dialog is dismissed on every emission, but the toast appears only
                        // when the result is true.
                        dismissPD()
                        if (this == true) this@GoodsActivity.showToast("恭喜您兑换成功")
                    }
                }
            }
        }
    }

    override fun initListeners() {

        viewBinding.goodsRefresh.setOnRefreshListener { onRefreshAction(it) }
        layoutEnd.setOnClickListener { v -> openRecordPage(v) }

        // 根据总线消息显示或隐藏加载框
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "LOADING")
                showPD()
            else
                if (it == "LOADING_DISMISS") dismissPD()
        }
            .addTo(this)

        goodsAdapter.setOnItemChildClickListener { adapter, view, position ->
            onExchangeItemClick(
                adapter,
                view,
                position
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.rvGoods.apply {
            layoutManager = GridLayoutManager(this@GoodsActivity, 2)
            // Keeps spacing from being added twice if initView runs again.
            if (itemDecorationCount == 0)
                addItemDecoration(GridEdgeSpacingItemDecoration(2, DensityUtil.dip2px(this@GoodsActivity, 10f)))
            adapter = goodsAdapter
        }

        //右侧记录
        tvRight.visible()
        tvRight.text = "兑换记录"

        viewBinding.goodsRefresh.apply {
            // The refresh layout's own load-more is off because paging is handled by the adapter's
            // load-more view.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun onDestroy() {
        //释放资源
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume with an empty list starts an automatic refresh, which loads the first page.
        if (goodsAdapter.data?.isEmpty() == true) viewBinding.goodsRefresh?.autoRefresh()
    }
}
