/*
 * Shows the risk categories for the risk id passed in the launch intent, and returns the picked
 * category's name and id to the caller. The user can also add a custom category through a dialog.
 * initData requests the list and, while the screen is STARTED, collects two view-model streams:
 * one fills the adapter, the other reports add results. A successful add triggers a reload, which
 * arrives through the first stream.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding4.view.clicks
import com.gyf.cactus.core.bean.RRACategoryBody
import com.gyf.cactus.core.bean.RRARiskCategoryBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.comm.dialog.RRAAddCategoryDialog
import com.velviren.driving.databinding.ActivityRraRiskTypeSelectBinding
import com.velviren.driving.sgc.adapter.RRARiskCategoryAdapter
import com.velviren.driving.viewmodel.RRAViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class RRARiskTypeSelectActivity : BaseActivity<ActivityRraRiskTypeSelectBinding>(
    ActivityRraRiskTypeSelectBinding::inflate
) {

    /**
     * Defaults to -1 when the extra is absent, and that value is still sent to getRiskCategory.
     */
    private val idLazy = lazy { intent.getIntExtra("id", -1) }
    /**
     * A value of 1 saves a category without a parent. Any other value, including the missing-extra
     * -1, makes the new category a child of riskId.
     */
    private val typeLazy = lazy { intent.getIntExtra("type", -1) }
    private val viewModelLazy = viewModels<RRAViewModel>()
    private val adapterLazy = lazy { RRARiskCategoryAdapter() }

    private val categoryAdapter by adapterLazy
    private val riskId by idLazy
    private val riskViewModel by viewModelLazy
    private val selectType by typeLazy

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initData() {
        riskViewModel.getRiskCategory(riskId)
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and resumes when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                riskViewModel.rraRiskCategoryListModel.asFlow().collect {
                    categoryAdapter.setNewData(it)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                riskViewModel.rraAddCategorytModel.asFlow().collect {
                    // A null or false result both take the failure branch.
                    if (it == true) {
                        // Refetches the list so the new category shows up in the adapter.
                        riskViewModel.getRiskCategory(riskId)
                        ToastUtils.showToast(
                            this@RRARiskTypeSelectActivity,
                            "添加成功"
                        )
                    } else {
                        ToastUtils.showToast(this@RRARiskTypeSelectActivity, "网络错误")
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvCategory.run {
            adapter = categoryAdapter
            layoutManager = LinearLayoutManager(this@RRARiskTypeSelectActivity)
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        categoryAdapter.setOnItemChildClickListener { adapter, _, position ->
            val risk = adapter.data[position] as RRARiskCategoryBean
            // Puts the result into the activity's own launch intent, so its incoming "id" is
            // replaced by the category id.
            intent.putExtra("name", risk.name)
            intent.putExtra("id", risk.id)
            // The caller must check for code 200 rather than RESULT_OK.
            setResult(200, intent)
            finish()
        }
        // throttleFirst ignores further taps for one second, so a double tap opens only one
        // dialog.
        viewBinding.btnNext.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            RRAAddCategoryDialog.newInstance(selectType) {
                val category = RRACategoryBody()
                if (selectType == 1) {
                    category.name = it
                } else {
                    category.parentId = riskId
                    category.name = it
                }
                riskViewModel.saveCustomCategory(category)
            }.showSafely(supportFragmentManager, "RRAAddCategoryDialog")
        }
    }
}
