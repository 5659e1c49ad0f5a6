/*
 * Shows the risk sources of one category so the user can pick one or add a custom one. initData
 * asks the view model for the category's list, then collects two view-model flows while the screen
 * is started: list results refill the adapter, and add results trigger a reload. A tap on an item
 * child sends that item back to the caller. The button opens a dialog whose three text fields are
 * saved through the view model.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.RRARiskSourceBean
import com.gyf.cactus.core.bean.RRARiskSourceBody
import com.velviren.core.base.BaseActivity
import com.velviren.driving.comm.dialog.RRAAddRiskSourceDialog
import com.velviren.driving.databinding.ActivityRraRiskSourceSelectBinding
import com.velviren.driving.sgc.adapter.RRARiskSourceAdapter
import com.velviren.driving.viewmodel.RRAViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RRARiskSourceSelectActivity : BaseActivity<ActivityRraRiskSourceSelectBinding>(ActivityRraRiskSourceSelectBinding::inflate) {

    /**
     * Read once on first use and -1 when the caller passed no "id" extra; this value is used both
     * for loading the list and for saving new sources.
     */
    val categoryId: Int by lazy {
       intent.getIntExtra("id", -1)
    }

    val viewModel: RRAViewModel by viewModels()
    val adapter by lazy {
        RRARiskSourceAdapter()
    }

    /**
     * The title comes from the "title" extra and is an empty string when that extra is absent.
     */
    override fun getTitleTitle() = intent.getStringExtra("title").orEmpty()

    override fun initData() {
        viewModel.getRiskSourceCategory(categoryId)

        lifecycleScope.launch {
            // repeatOnLifecycle stops collecting when the screen stops and starts again on the
            // next start, so emissions are handled only while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Nulls are dropped, so the collector only ever gets a true or false save result.
                viewModel.rraAddRiskSourcetModel.flow().filterNotNull().collect(RiskSourceAddResultCollector(this@RRARiskSourceSelectActivity))
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.rraRiskSourceListModel.flow().collect(RiskSourceListCollector(this@RRARiskSourceSelectActivity))
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        adapter.setOnItemChildClickListener { adapter, view, position ->
            returnSelectedSource(adapter, view, position)
        }

        // throttleFirst lets through only the first click in each one-second window, so a quick
        // double tap opens a single dialog.
        viewBinding.btnNext.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            showAddRiskSourceDialog(it)
        }
    }

    override fun initView(bundle: Bundle?) {
        viewBinding.rvCategory.apply {
            adapter = this@RRARiskSourceSelectActivity.adapter
            layoutManager = LinearLayoutManager(this@RRARiskSourceSelectActivity)
        }
    }

    private fun showAddRiskSourceDialog(it: Any?) {
        RRAAddRiskSourceDialog.factory.newInstance { riskSourceContent: String, riskResult: String, riskMethod: String ->
                val body = RRARiskSourceBody()
                // The id is sent as text; for example, 12 becomes "12".
                body?.categoryId = categoryId.toString()
                body?.name = riskSourceContent
                body?.potentialFallout = riskResult
                body?.measure = riskMethod
                viewModel.saveCustomCategory(body)
            }.showSafely(supportFragmentManager, "RRAAddRiskSourceDialog")
    }
    // Hands the chosen risk source back to the caller through the incoming intent
    private fun returnSelectedSource(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, and the cast expects every row to hold
        // an RRARiskSourceBean.
        val bean = adapter.data[position] as RRARiskSourceBean
        intent.run {
            putExtra("name", bean.name)
            putExtra("id", bean.id)
            putExtra("imgUrl", bean.imgUrl)
            putExtra("measure", bean.measure)
            putExtra("potentialFallout", bean.potentialFallout)
        }
        // The caller has to check for result code 200 to read these extras.
        setResult(200, intent)
        finish()
    }
}
