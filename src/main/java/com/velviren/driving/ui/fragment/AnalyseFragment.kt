/*
 * Displays the driving analysis list with pull-to-refresh, a membership blur overlay and a monthly
 * report entry. Every load goes through viewModel.requestAnalyse. It is triggered at start, on
 * pull-down, on retry, on certain bus events, and on resume while the list is empty. Results come
 * back through analyseChannel and are pushed into AnalyseAdapter. The adapter field is the shared
 * state: the collector and onResume read its current data to decide whether to show an error or
 * request again. MainManager.isVipOrTrial decides both whether the overlay shows and whether the
 * report button opens the report or a tip dialog.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.VipTipsDialog
import com.velviren.driving.databinding.FragmentNewAnalyseBinding
import com.velviren.driving.mvvm.viewmodel.AnalyseNewViewModel
import com.velviren.driving.pay.DrivingPayActivity
import com.velviren.driving.ui.activity.common.MonthReportActivity
import com.velviren.driving.ui.adapter.common.AnalyseAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.jakewharton.rxbinding4.view.clicks
import app.listener.StatusTitleHost

class AnalyseFragment : BaseFragment<FragmentNewAnalyseBinding>(), StatusTitleHost {

    private val viewModel: AnalyseNewViewModel by viewModels()

    /**
     * Created in initView and null until then, so the null-safe calls on it do nothing before
     * that.
     */
    private var adapter: AnalyseAdapter? = null

    override fun getStatusLayout(): StatusLayout = binding.analyseStatus

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentNewAnalyseBinding {
        return FragmentNewAnalyseBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // 首次请求
        viewModel.requestAnalyse()

        // 监听分析数据变化
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the lifecycle is at least STARTED and restarts each time
            // it returns there, so results are not applied to the views while stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.analyseChannel.asFlow()
                    .collect { list ->
                        dismissProgressDialog()
                        binding.refreshLayout?.finishRefresh()

                        // A null or empty result shows the error page only when nothing is
                        // displayed yet. For example, a refresh that returns nothing while five
                        // items are shown keeps those five and just closes the refresh header.
                        if (list.isNullOrEmpty()) {
                            if (adapter?.data?.isEmpty() == true) {
                                showError {
                                    showLoading()
                                    viewModel.requestAnalyse()
                                }
                            }
                        } else {
                            adapter?.setNewData(list)
                            showContent()
                        }
                    }
            }
        }
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun initListeners() {
        binding.refreshLayout?.setOnRefreshListener { onRefresh(it) }

        // throttleFirst lets through only the first click in each one-second window, so taps at 0
        // ms and 400 ms open the pay page once.
        binding.btnConfirm
            .clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .forEach {
                startPayActivity(it)
            }

        // Only these three string events trigger a reload; any other string is ignored. The
        // subscription is tied to this fragment through addTo, and onDestroy hands the same
        // fragment to RxNPBusUtils.unregister.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "NET_STATUS", "INSERT_JOURNEY_SUCCESS", "ANALYSE_FINISH" -> {
                    viewModel.requestAnalyse()
                }

                else -> {}
            }
        }.addTo(this)

        binding.titleLayout.clRight?.setOnClickListener { onReportClick(it) }

        // Returning true consumes every touch on the overlay, so the content under it cannot be
        // tapped or scrolled.
        binding.blurView.setOnTouchListener { _, _ ->
                true
            }
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.requestAnalyse()
    }

    /**
     * Members and trial users open the monthly report; everyone else gets the tip dialog instead.
     */
    private fun onReportClick(it: View) {
        if (MainManager.isVipOrTrial()) {
            start<MonthReportActivity>()
        } else {
            showVipDialog()
        }
    }

    private fun showVipDialog() {
        VipTipsDialog.newInstance(
            "很遗憾",
            "您还不是付费会员，请开通付费会员。"
        ).showSafely(
            childFragmentManager,
            "VipTipsDialog"
        )
    }

    private fun startPayActivity(it: Any?) {
        start<DrivingPayActivity>()
    }

    // 按值的类型把键值对写入 Intent 后启动页面
    private inline fun <reified T : Any> start(vararg pairs: Pair<String, Any?>) {
        // If the fragment is not attached to an activity, nothing is started.
        val activity = activity ?: return
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(activity, T::class.java)
        for ((name, value) in list) {
            // String is matched before CharSequence so it takes the String overload, and arrays
            // and ArrayLists are cast to Serializable to select that overload. A null value
            // matches no branch and is left out of the intent.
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
                else -> Unit
            }
        }
        startActivity(intent)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        updateBlurView()

        immersionBar.statusBarColor(R.color.color_0F6368)
            .statusBarDarkFont(true)
            .titleBarView(binding.titleLayout.root)
            .init()

        adapter = AnalyseAdapter()

        // Only pull-down refresh is enabled. A drag rate of 0.4 moves the header 40 px for 100 px
        // of finger travel, and a trigger rate of 1.0 means the full header height must be pulled
        // to start a refresh.
        binding.refreshLayout?.apply {
            setEnableLoadMore(false)
            setEnableOverScrollBounce(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
        }

        binding.rvAnalyse?.apply {
            layoutManager = LinearLayoutManager(context)
            // Inside apply, a bare adapter would refer to the RecyclerView's own property, so the
            // fragment's field is named explicitly.
            adapter = this@AnalyseFragment.adapter
        }

        binding.titleLayout.tvTitle.text =
            resources.getString(R.string.analyse_1)

        // INVISIBLE hides the left text but keeps its space in the title bar; the right text and
        // icon are shown for the report entry.
        binding.titleLayout.tvLeft?.visibility = View.INVISIBLE
        binding.titleLayout.tvRight?.visibility = View.VISIBLE
        binding.titleLayout.ivRight?.visibility = View.VISIBLE

        binding.titleLayout.tvRight?.text =
            resources.getString(R.string.analyse_2)
        binding.titleLayout.tvRight?.setTextColor(Color.WHITE)
        binding.titleLayout.ivRight?.setImageResource(R.mipmap.ic_month_report)

    }

    private fun updateBlurView() {
        // llBlur covers the content for users who are neither members nor on trial.
        if (MainManager.isVipOrTrial()) {
            binding.llBlur.gone()
        } else {
            binding.llBlur.visible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNPBusUtils.unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing a hidden fragment does not run initView again, so the overlay and status bar
        // settings are reapplied here each time it becomes visible.
        if (!hidden) {
            updateBlurView()

            immersionBar.statusBarColor(R.color.color_0F6368)
                .statusBarDarkFont(true)
                .titleBarView(binding.titleLayout.root)
                .init()
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloads only when the adapter exists and holds no items, so returning to a page that
        // already shows data makes no request.
        val needRefresh = adapter != null && adapter?.data?.isEmpty() == true
        if (needRefresh) {
            viewModel.requestAnalyse()
        }
    }
}
