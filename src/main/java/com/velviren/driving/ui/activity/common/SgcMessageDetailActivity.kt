/*
 * Shows a paged list of push messages for the message type given in the launching intent.
 * Pull-to-refresh and the error view's retry ask the view model for the first page, and the
 * adapter's load-more asks for further pages. The header action marks all messages read. The view
 * model answers each request on its own channel, and FirstPageCollector, NextPageCollector and
 * ReadStateCollector write those answers into the shared adapter. Tapping a row opens the detail
 * screen and marks that row read locally.
 */
package com.velviren.driving.ui.activity.common

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.MessageV2Model
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityDrivingMessageDetailBinding
import com.velviren.driving.sgc.adapter.SgcPushAdapter
import com.velviren.driving.sgc.viewmodel.SgcViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.NetWorkUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * @description 日常消消息列表界面
 */
class SgcMessageDetailActivity :
    BaseActivity<ActivityDrivingMessageDetailBinding>(ActivityDrivingMessageDetailBinding::inflate), StatusTitleHost {

    val mTitle by lazy { intent.getStringExtra("title") }
    /**
     * This is -1 when the intent has no type extra, and it is passed to the view model as its
     * decimal string.
     */
    val mMsgType by lazy { intent.getIntExtra("type", -1) }
    val viewModel by viewModels<SgcViewModel>()

    /**
     * The adapter is built on first use. setPreLoadNumber(3) lets load-more start before the very
     * last row is reached.
     */
    val mAdapter by lazy {
        SgcPushAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // With fewer than 20 rows, load-more ends without a request; e.g. 12 rows ends it
                // at once, while 20 or more asks for the next page.
                if (this.data.size >= 20) {
                    viewModel.fetchSystemMorePush(mMsgType.toString())
                } else {
                    loadMoreEnd()
                }
            }, viewBinding.rvMsg)
        }
    }

    override fun getTitleTitle(): String = mTitle.toString()

    override fun getStatusLayout(): StatusLayout = viewBinding.messageDetailStatus

    /**
     * Each channel is collected in its own coroutine. repeatOnLifecycle cancels collection when
     * the activity drops below STARTED and starts it again when the activity returns.
     */
    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.systemPushChannel.asFlow().collect(FirstPageCollector(this@SgcMessageDetailActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.systemMorePushChannel.asFlow().collect(NextPageCollector(this@SgcMessageDetailActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readChannel.asFlow().collect(ReadStateCollector(this@SgcMessageDetailActivity))
            }
        }
    }

    override fun initListeners() {
        viewBinding.smartRefreshLayout.setOnRefreshListener { onRefresh(it) }
        // tvTitleBott is nullable here; when it is null, no mark-all-read click is wired.
        tvTitleBott?.setOnClickListener { onReloadClick(it) }
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            onItemChildClick(baseQuickAdapter, view, i)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        tvTitleBott?.visibility = View.VISIBLE
        icClear?.visibility = View.VISIBLE
        // Only pull-to-refresh is enabled on this layout; paging comes from the adapter's own
        // load-more view.
        viewBinding.smartRefreshLayout?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
        }
        viewBinding.rvMsg.layoutManager = LinearLayoutManager(this)
        viewBinding.rvMsg.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        //避免onresume里面去做页面更新了差分页去获取数据
        if (mAdapter.data.isEmpty()) {
            // autoRefresh fires onRefresh, so the first page is requested here rather than in
            // initData.
            viewBinding.smartRefreshLayout.autoRefresh()
        }
    }

    private fun onReloadClick(it: View) {
        // The progress dialog stays up until ReadStateCollector dismisses it on the read result.
        showPD()
        viewModel.readMessages(all = true)
    }

    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // position comes from the click callback, so it indexes the adapter's current data.
        val item: MessageBean = adapter.data[position] as MessageBean
        //点击 阅读并跳转到消息详情界面
        val intent = Intent(this@SgcMessageDetailActivity, DrivingMessageItemActivity::class.java)
        //按值的类型放入参数
        for ((name, value) in listOf<Pair<String, Any?>>("content" to item.contents, "type" to "22", "id" to item.id)) {
            // Each extra goes through the putExtra overload for its runtime type, and a null value
            // matches no branch and is left out. The String branch comes before CharSequence, and
            // arrays and ArrayLists are cast to Serializable before the general Serializable
            // branch.
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
        //对没有已读的消息进行 阅读
        item.readType = 1
        // Only this row is redrawn, and its read flag is set locally with no view-model call here.
        adapter.notifyItemChanged(position)
    }

    private fun onRefresh(it: RefreshLayout) {
        // The reply reaches FirstPageCollector, which also stops the refresh animation.
        viewModel.fetchSystemPush(mMsgType.toString())
    }

    /**
     * 第一页的收集
     */
    class FirstPageCollector(
        private val activity: SgcMessageDetailActivity,
    ) : FlowCollector<MessageV2Model?> {

        override suspend fun emit(value: MessageV2Model?) {
            handleFirstPage(value)
        }

        private suspend fun handleFirstPage(model: MessageV2Model?) {
            // The refresh animation ends first, whatever the reply holds.
            activity.viewBinding.smartRefreshLayout.finishRefresh()
            // The network is checked after the reply arrives. With no connection, the error view
            // is shown with a retry listener, whatever the model holds.
            var networkAvailable = NetWorkUtils.isNetworkAvailable(activity)
            if (networkAvailable) {
                // With the network up, a null model or null records leaves the list and the status
                // view unchanged.
                if (model?.records?.isNotEmpty() == true) {
                    activity.mAdapter.setNewData(model.records)
                } else if (model?.records?.isEmpty() == true) {
                    activity.showEmpty()
                }
            } else {
                activity.showError(ReloadStatusListener(activity))
            }
            // This follows the same rule as later pages: e.g. 8 rows with total 8 ends load-more,
            // and a null model gives total 0, which ends it too.
            if (activity.mAdapter.data.size >= (model?.total ?: 0)) {
                activity.mAdapter.loadMoreEnd()
            }
        }
    }
}
