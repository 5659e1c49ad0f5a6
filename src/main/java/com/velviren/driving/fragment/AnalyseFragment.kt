/*
 * Shows the analysis list. initView builds the adapter and view model, sets up the refresh layout,
 * list and title bar, starts a load and then wires the listeners. Every load goes through
 * viewModel.loadData, whether it comes from pull-to-refresh, an empty-state retry, a bus event or
 * resuming with an empty list. The single listData observer then decides between content and the
 * empty state. The title bar's right area opens the monthly report.
 */
package com.velviren.driving.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviren.core.base.BaseFragment
import com.velviren.driving.R
import com.velviren.driving.activity.MonthReportActivity
import com.velviren.driving.adapter.AnalyseAdapter
import com.velviren.driving.databinding.FragmentNewAnalyseBinding
import com.velviren.driving.mvvm.AnalyseNewViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.bindLifecycle
import status.PageHost

/**
 * @Description : 分析
 */
class AnalyseFragment : BaseFragment<FragmentNewAnalyseBinding>(), PageHost {

    var adapter: AnalyseAdapter? = null

    private lateinit var viewModel: AnalyseNewViewModel

    private fun retryLoad(statusView: StatusLayout?) {
        showLoading()
        viewModel.loadData()
    }


    override fun getStatusLayout(): StatusLayout {

        return viewBinding.analyseStatus

    }

    override fun initView() {
        super.initView()
        adapter = AnalyseAdapter()
        viewModel = ViewModelProvider(this).get(AnalyseNewViewModel::class.java)
        viewBinding.refreshLayout?.apply {
            J(false)
            c0(false)
            V(150)
            u(0.4f)
            Z(1f)
            U {
                viewModel.loadData()
            }
        }
        viewBinding.rvAnalyse?.apply {
            layoutManager = LinearLayoutManager(context)
            // This is qualified because inside apply, an unqualified adapter would mean the
            // RecyclerView's own property.
            adapter = this@AnalyseFragment.adapter
        }
        viewBinding.titleLayout.tvTitle.text = "分析"
        viewBinding.titleLayout.tvLeft?.visibility = View.INVISIBLE
        viewBinding.titleLayout.tvRight?.visibility = View.VISIBLE
        viewBinding.titleLayout.ivRight?.visibility = View.VISIBLE
        viewBinding.titleLayout.tvRight?.text = "月报"
        viewBinding.titleLayout.tvRight?.setTextColor(Color.WHITE)
        viewBinding.titleLayout.ivRight?.setImageResource(R.mipmap.ic_month_report)
        // Loading before the observer is added still works, because LiveData hands its latest
        // value to an observer when it becomes active.
        viewModel.loadData()
        initListener()
    }

    private fun initListener() {
        viewModel.listData.observe(this) { list ->
            hideLoading()
            viewBinding.refreshLayout?.q()
            if (list.isNullOrEmpty()) {
                // An empty or null result keeps any rows already shown. Only a list that has never
                // been filled switches to the empty state with a retry.
                if (adapter?.data?.isEmpty() == true) {
                    showEmpty {
                        retryLoad(it)
                    }
                }
            } else {
                adapter?.setNewData(list)
                showContent()
            }
        }
        // Only these three string events trigger a reload, and any other string on the bus is
        // ignored.
        val subscribe = RxNPBusUtils.bus().ofType(String::class.java).subscribe {
            when (it) {
                "INSERT_JOURNEY_SUCCESS",
                "ANALYSE_FINISH",
                "NET_STATUS" -> {
                    viewModel.loadData()
                }
            }
        }
        subscribe.bindLifecycle(this)
        viewBinding.titleLayout.clRight?.setOnClickListener {
            openMonthReport(it)
        }
    }

    /**
     * @description: 跳转月报界面
     */
    private fun openMonthReport(view: View) {
        // If currentActivity gives null, the tap does nothing.
        val activity = currentActivity() ?: return
        startActivity(Intent(activity, MonthReportActivity::class.java))

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        immersionBar().L(R.color.tran).O(true)
            .R(viewBinding.titleLayout.root).t()
        // This reloads on resume only while the adapter holds no rows, for example after the first
        // load came back empty. A filled list is left as it is.
        if (adapter?.data?.isEmpty() == true) {
            showLoadingDialog()
            viewModel.loadData()
        }
    }

    override fun onViewCreated(view: View) {

    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentNewAnalyseBinding {

        return FragmentNewAnalyseBinding.inflate(inflater, container, false)
    }
}
