/*
 * Shows the messages of the type named in the intent as a paged list with pull-to-refresh. A
 * refresh or load-more sets a flag and asks the detail view model to fetch. The collector in
 * initData reads that flag to decide whether the reply replaces or extends the list, then clears
 * it. Confirming a message or a bus event marks messages read in place, and onResume starts the
 * first refresh.
 */
package com.velviren.driving.ui.activity.common

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.IndexedConfirmListener
import app.listener.StatusTitleHost
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.databinding.ActivityDrivingMessageDetailBinding
import com.velviren.driving.mvvm.viewmodel.MessageDetailViewModel
import com.velviren.driving.mvvm.viewmodel.MessageViewModel
import com.velviren.driving.ui.adapter.common.DRivingMessageAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.launch

class DrivingMessageDetailActivity :
    BaseActivity<ActivityDrivingMessageDetailBinding>(ActivityDrivingMessageDetailBinding::inflate),
    IndexedConfirmListener,
    StatusTitleHost {

    private val messageTitle: String? by lazy { intent.getStringExtra("title") }

    /**
     * -1 is the default when the intent has no "type"; it is still sent to the view model, as
     * "-1".
     */
    private val messageType: Int by lazy { intent.getIntExtra("type", -1) }

    private var isRefreshing = false

    private var isLoadingMore = false

    private var messages: ArrayList<MessageBean> = ArrayList()

    private val messageDetailViewModel: MessageDetailViewModel by viewModels()

    private val messageViewModel: MessageViewModel by viewModels()

    override fun getStatusLayout(): StatusLayout = viewBinding.messageDetailStatus

    override fun getTitleTitle(): String = messageTitle.toString()

    /**
     * Sets readType 2 in place on the matching message, redraws the whole list, then sends the
     * confirm request.
     */
    override fun onConfirm(id: Int?) {
        val list = ArrayList<MessageBean>()
        messageAdapter.data.forEach {
            if (it.id == id) {
                it.readType = 2
            }
            list.add(it)
        }
        messageAdapter.notifyDataSetChanged()
        messageDetailViewModel.confirmMessage(id, messageType.toString())
    }

    override fun onCancel() {
    }

    /**
     * Load-more fires once the last 3 items come into view. Fewer than 20 shown items is taken as
     * a single page, so paging ends. For example, after a refresh of 12 records, scrolling down
     * calls loadMoreEnd.
     */
    private val messageAdapter: DRivingMessageAdapter by lazy {
        DRivingMessageAdapter(messages, this).apply {
            setLoadMoreView(LoadMoreView())
            this.setEnableLoadMore(true)
            this.setPreLoadNumber(3)
            this.setOnLoadMoreListener({
                if (messageAdapter.data.size >= 20) {
                    isLoadingMore = true
                    messageDetailViewModel.loadMoreMessageByType(messageType.toString())
                } else {
                    messageAdapter.loadMoreEnd()
                }
            }, viewBinding.rvMsg)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission answers the last request. If neither flag is set, the page is
                // dropped, but the end-of-paging check below still runs.
                messageDetailViewModel.messageDataChannel.toFlow().collect {
                    when {
                        isRefreshing -> {
                            //刷新
                            isRefreshing = false
                            viewBinding.smartRefreshLayout.finishRefresh()

                            // Non-empty records replace the list. An empty list shows the empty
                            // state. Null records, or a null result, count as a failure, and the
                            // retry sets the refresh flag again.
                            if (!it?.records.isNullOrEmpty()) {
                                messageAdapter.setNewData(it?.records)
                                showContent()
                            } else {
                                if (it?.records != null) {
                                    showEmpty()
                                } else {
                                    showError {
                                        showLoading()
                                        isRefreshing = true
                                        messageDetailViewModel.refreshMessageByType(
                                            messageType.toString()
                                        )
                                    }
                                }
                            }
                        }

                        isLoadingMore -> {
                            //加载更多
                            isLoadingMore = false
                            // Null records append nothing but still complete load-more so it can
                            // fire again.
                            messageAdapter.addData(it?.records ?: emptyList())
                            messageAdapter.loadMoreComplete()
                        }

                    }
                    // Ends paging once the shown count reaches the server total, e.g. 40 of 40. A
                    // null result counts as total 0, which also ends paging.
                    if (messageAdapter.data.size >= it?.total ?: 0) {
                        messageAdapter.loadMoreEnd()
                    }
                }
            }
        }
    }


    override fun initListeners() {
        // The flag is set before the request so the collector treats the reply as a refresh.
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            isRefreshing = true
            messageDetailViewModel.refreshMessageByType(messageType.toString())
        }
        // The layout's own load-more stays off; the adapter does the paging.
        viewBinding.smartRefreshLayout?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
        }
        tvTitleBott?.setVisibility(View.VISIBLE)
        icClear?.setVisibility(View.VISIBLE)
        // Tapping the lower title text requests all messages of this type through the other view
        // model.
        tvTitleBott?.setOnClickListener(this@DrivingMessageDetailActivity::onMessageAction)

        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe {
                when (it) {
                    "0","1","2","3"->{
                        val list = ArrayList<MessageBean>()
                        messageAdapter.data.forEach {
                                it.readType = 2
                            list.add(it)
                        }
                        messageAdapter.notifyDataSetChanged()
                    }

                    else -> {

                    }
                }
            }
            .addTo(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvMsg.layoutManager = LinearLayoutManager(this@DrivingMessageDetailActivity)
        viewBinding.rvMsg.adapter = messageAdapter
    }

    private fun onMessageAction(view: View) {
        messageViewModel.requestAllMessage(messageType.toString(), this@DrivingMessageDetailActivity)
        //当前类型所有消息
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this@DrivingMessageDetailActivity)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only when nothing is shown, so coming back keeps the loaded pages.
        if (messageAdapter.data.isEmpty()) {
            viewBinding.smartRefreshLayout.autoRefresh()
        }
    }
}
