/*
 * Shows a paged list of messages of one type, taken from the launching intent, with
 * pull-to-refresh, load-more and read marking. A refresh or load-more request sets one of two
 * flags and asks detailViewModel for data. The observed result goes to handleMessageData, which
 * uses the flags to replace or append items, then stops load-more once the list reaches the
 * reported total. Confirming one message, or receiving a string event from "0" to "3" on the Rx
 * bus, sets readType to "2" on items in place and redraws the list.
 */
package com.velviren.driving.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import callback.OnConfirmListener
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.velviren.core.base.BaseActivity
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.adapter.DRivingMessageAdapter
import com.velviren.driving.databinding.ActivityDrivingMessageDetailBinding
import com.velviren.driving.mvvm.MessageDetailViewModel
import com.velviren.driving.mvvm.MessageViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import status.PageHost

/**
 * 消息详情界面
 */
class DrivingMessageDetailActivity :
    BaseActivity<ActivityDrivingMessageDetailBinding>(),
    OnConfirmListener, PageHost {

    private val mTitle by lazy {
        intent.getStringExtra("title")
    }

    private val mMsgType by lazy {
        // Defaults to -1 when the extra is absent, and is sent to the view models as a decimal
        // string such as "-1".
        intent.getIntExtra("type", -1)
    }

    private val detailViewModel: MessageDetailViewModel by viewModels()
    private val messageViewModel: MessageViewModel by viewModels()

    private val mAdapter: DRivingMessageAdapter by lazy {
        DRivingMessageAdapter(mDatas, this).apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // 只有首页已满时才请求下一页
                if (data.size >= 20) {
                    // Marks this response as a further page, so handleMessageData appends it
                    // instead of replacing the list.
                    requestMore = true
                    detailViewModel.requestMessageByType(mMsgType.toString())
                } else {
                    loadMoreEnd()
                }
            }, mViewBinding.rvMsg)
        }
    }

    /**
     * Each response uses at most one flag, and isRefreshing is checked first.
     */
    private var requestMore = false
    private var isRefreshing = false
    var mDatas = ArrayList<MessageBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding.rvMsg.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvMsg.adapter = mAdapter

        mViewBinding.smartRefreshLayout.U {
            // Set before the request, so the response takes the replace branch.
            isRefreshing = true
            detailViewModel.refreshMessages(mMsgType.toString())
        }

        mViewBinding.smartRefreshLayout.apply {
            J(false)
            V(150)
            u(0.4f)
            Z(1.0f)
            f(true)
            A(true)
        }

        observeData()

        initListener()
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs only while the list is empty, so resuming with loaded data keeps it.
        if (mAdapter.data.isEmpty()) {
            mViewBinding.smartRefreshLayout.a0()
        }
    }

    private fun initListener() {
        getRightTextView()?.visibility = View.VISIBLE
        getRightImageView()?.visibility = View.VISIBLE
        getRightTextView()?.setOnClickListener {
            messageViewModel.requestAllMessage(mMsgType, this)
        }

        val disposable = RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .i6 { t ->
                t?.let {
                    when (it) {
                        "0", "1", "2", "3" -> {
                            // 将当前列表中的消息全部标记为已读
                            val newData2 = ArrayList<MessageBean>()
                            // Beans are changed in place, and notifyDataSetChanged below redraws
                            // them.
                            if (mAdapter.data.isNotEmpty()) {
                                mAdapter.data.forEach { bean ->
                                    bean.readType = "2"
                                    newData2.add(bean)
                                }
                            }

                            mAdapter.notifyDataSetChanged()
                        }
                        else -> {}
                    }
                }
            }

        // Ties the subscription to this activity, and RxNPBusUtils.unregister in onDestroy
        // releases it.
        disposable.registerInBus(this)
    }

    private fun observeData() {
        detailViewModel.messageDataEvent.observe(this) { data ->
            handleMessageData(data)
        }
    }

    private fun handleMessageData(data: MessageData?) {
        if (isRefreshing) {
            isRefreshing = false
            mViewBinding.smartRefreshLayout.q()

            // There are three outcomes: non-empty records replace the list, an empty list shows
            // the empty state, and null data or records shows an error with a retry.
            val list = data?.records
            if (!list.isNullOrEmpty()) {
                mAdapter.setNewData(list)

                showComplete()
            } else if (list != null) {
                // 数据为空, 空布局
                showEmpty()
            } else {
                // 数据获取失败
                showError {
                    showLoading()
                    // The retry sets the flag again, so its response also replaces the list.
                    isRefreshing = true
                    detailViewModel.refreshMessages(mMsgType.toString())
                }
            }
        } else if (requestMore) {
            requestMore = false
            // Null records append nothing, but loading is still marked complete.
            mAdapter.addData(data?.records ?: emptyList())
            mAdapter.loadMoreComplete()
        }

        // This check runs after either branch, and a null total counts as 0, which ends load-more.
        // For example, with a total of 45, 40 items keep it open and 45 items end it.
        if (mAdapter.data.size >= (data?.total ?: 0)) {
            mAdapter.loadMoreEnd()
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.messageDetailStatus
    }

    override fun onCancel() {
    }

    override fun onConfirm(id: String?) {
        // 确认已读指定消息
        val newData = ArrayList<MessageBean>()
        mAdapter.data.forEach {
            if (it.id == id) {
                // Only the matching message changes, and the other items are left as they are.
                it.readType = "2"
            }

            newData.add(it)
        }

        mAdapter.notifyDataSetChanged()
        // A null id is sent as an empty string.
        detailViewModel.confirmMessage(id ?: "", mMsgType.toString())
    }

    /**
     * If the title extra is missing, toString on the null value gives the text "null".
     */
    override fun getTitleTitle() = mTitle.toString()

}
