/*
 * Searches company users by a typed query and hands the chosen one back to the calling screen. A
 * search click checks that the trimmed text is not empty, shows a progress dialog and asks the
 * view model to query. Results arrive through userChannel, which either fills the list or shows a
 * toast when null. Tapping an item child returns that user as JSON with result code 200.
 */
package com.velviren.driving.sgc.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityAprBinding
import com.velviren.driving.sgc.adapter.DriverAdapter
import com.velviren.driving.sgc.viewmodel.SearchViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.device.JsonUtils

class SearchAprActivity : BaseActivity<ActivityAprBinding>(ActivityAprBinding::inflate) {

    private val viewModel: SearchViewModel by viewModels()

    private val adapter: DriverAdapter by lazy {
        DriverAdapter()
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection restarts whenever the screen reaches STARTED and pauses below it, so
            // results are not applied while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userChannel.flow().collect(object : FlowCollector<List<UserInfoData>?> {
                    override suspend fun emit(value: List<UserInfoData>?) {
                        // Dismissed on every emission, including null, so the dialog opened by
                        // onSearchClick always closes.
                        dismissPD()
                        if (value != null) {
                            // Replaces the whole list rather than appending.
                            this@SearchAprActivity.adapter.setNewData(value)
                        } else {
                            ToastUtils.showToast(this@SearchAprActivity, "暂无信息")
                        }
                    }
                })
            }
        }
    }

    override fun initListeners() {
        viewBinding.tvSearch.setOnClickListener {
            onSearchClick(it)
        }
        // Only clicks on child views of a row reach this handler.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onAdapterItemClick(adapter, view, position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvSearch.layoutManager = LinearLayoutManager(this)
        viewBinding.rvSearch.adapter = adapter
    }

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: "选择审批人"
    }

    /**
     * 搜索点击
     */
    private fun onSearchClick(v: View) {
        val etStr = viewBinding.etQuery.text.toString().trim()
        if (TextUtils.isEmpty(etStr)) {
            ToastUtils.showToast(this, "请输入审批人信息")
            return
        }
        showPD()
        viewModel.getCompanyUserByQuery(etStr)
    }

    /**
     * 列表点击
     */
    private fun onAdapterItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        val info = adapter.data[position] as UserInfoData
        intent.putExtra("userInfo", JsonUtils.toJson(info))
        // The incoming intent is reused as the result, so the caller gets back its own extras plus
        // userInfo.
        setResult(200, intent)
        finish()
    }
}
