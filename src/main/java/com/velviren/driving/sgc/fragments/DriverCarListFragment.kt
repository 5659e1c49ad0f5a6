/*
 * Shows one page's list of cars in a RecyclerView under a pull-to-refresh layout. A refresh
 * gesture, or an automatic refresh on resume while the list is empty, calls loadData, which asks
 * the view model for the page. Results come back through the view model's carRegList, collected
 * while the view is started. handleCars then ends the refresh, picks the status view and hands the
 * list to the adapter. Tapping a child view of an item opens the detail screen with that car's id.
 */
package com.velviren.driving.sgc.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.StatusTitleHost
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.base.BaseFragment
import com.velviren.driving.databinding.FragmentDriverCarListBinding
import com.velviren.driving.sgc.activities.tools.DriverCarDetailActivity
import com.velviren.driving.sgc.adapter.DriverCarAdapter
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.launch

/**
 * 含义：车辆列表页内容区。
 */
class DriverCarListFragment : BaseFragment<FragmentDriverCarListBinding>(), StatusTitleHost {

    /**
     * 含义：页码。
     * Kept in the arguments, so a fragment the system recreates keeps it.
     */
    private val page: Int get() = arguments?.getInt("page") ?: 0

    override fun getStatusLayout(): StatusLayout = binding.viewStatus

    companion object {
        /**
         * 函数说明：创建实例。
         * 参数说明：page 页码。
         * 返回值说明：DriverCarListFragment 实例。
         * 异常说明：无。
         */
        fun newInstance(page: Int): DriverCarListFragment {
            return DriverCarListFragment().apply {
                // The page getter reads this same "page" key, so both must match; with no
                // arguments the page is 0.
                arguments = bundleOf("page" to page)
            }
        }
    }

    private val viewModel: CarRegViewModel by viewModels()
    /**
     * Lazy, so one adapter instance serves every view this fragment creates; initView attaches it
     * to the list.
     */
    private val adapter by lazy { DriverCarAdapter() }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentDriverCarListBinding {
        return FragmentDriverCarListBinding.inflate(inflater, container, false)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.rvCar.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // The qualifier is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@DriverCarListFragment.adapter
        }
        binding.viewRefresh?.apply {
            // Only pull-to-refresh is enabled here, so every load replaces the whole list rather
            // than appending to it.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, and asFlow hands the
            // current value to each new collector, so handleCars may see the same list again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carRegList.asFlow().collect { res ->
                    handleCars(res)
                }
            }
        }
    }

    override fun initListeners() {
        adapter.setOnItemChildClickListener { adp, view, position ->
            val car = adp.data[position] as CarRegDTO
            activity?.let {
                val intent = Intent(it, DriverCarDetailActivity::class.java)
                // A car with a null id opens the detail screen without an "id" extra.
                car.id?.let { id -> intent.putExtra("id", id) }
                startActivity(intent)
            }
        }
        binding.viewRefresh?.setOnRefreshListener {
            onRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        if (adapter.data.isEmpty()) {
            // autoRefresh fires the refresh listener, which leads to loadData; a list that already
            // has rows is not reloaded on resume.
            binding.viewRefresh?.autoRefresh()
        }
    }

    /**
     * 函数说明：刷新车辆列表。
     * 参数说明：无。
     * 返回值说明：无。
     * 异常说明：无。
     */
    private fun onRefresh() {
        binding.rvCar?.scrollToPosition(0)
        loadData()
    }

    /**
     * 函数说明：加载车辆列表数据。
     * 参数说明：无。
     * 返回值说明：无。
     * 异常说明：无。
     */
    fun loadData() {
        viewModel.loadVehicleList(page)
    }

    /**
     * 函数说明：处理车辆列表结果。
     * 参数说明：result 数据结果。
     * 返回值说明：无。
     * 异常说明：无。
     */
    private fun handleCars(result: List<CarRegDTO>?) {
        val refreshLayout = binding.viewRefresh
        // The refresh indicator is stopped before the network check, so it also stops when the
        // result is dropped offline.
        refreshLayout.finishRefresh()
        adapter.loadMoreEnd()
        // While offline the received result is not shown; only the error view with a retry
        // appears.
        if (!NetWorkUtils.isNetworkAvailable()) {
            showError(object : StatusLayout.OnRetryListener {
                override fun onRetry(layout: StatusLayout) {
                    showEmpty(-1)
                    // The reloaded result returns through handleCars again.
                    loadData()
                }
            })
            return
        }
        // The empty view appears when the result is null or empty; a list clears the retry's status.
        if (result.isNullOrEmpty()) {
            showComplete()
            showEmpty(-1)
        } else {
            showComplete()
        }
        adapter.setNewData(result)
    }
}
