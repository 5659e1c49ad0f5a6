/*
 * Shows a certificate management screen that splits the list from LicenseViewModel into added and
 * not-added sections. Pull-to-refresh, including the automatic refresh on every resume, calls
 * queryCertificate. The licenseList flow then chooses between a retry hook, the empty state or the
 * content state. Adapter callbacks show a progress dialog and start add, delete or update calls.
 * When operationResult emits true, the list is queried again, so both flows are collected only
 * while the activity is at least STARTED.
 */
package com.velviren.driving.ui.activity.license

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.CertificateListener
import app.listener.CertificateResultListener
import app.listener.StatusTitleHost
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityLicenseBinding
import com.velviren.driving.mvvm.viewmodel.LicenseViewModel
import com.velviren.driving.ui.adapter.license.LicenseAddedAdapter
import com.velviren.driving.ui.adapter.license.LicenseNotAddedAdapter
import com.velviren.driving.view.widget.StatusLayout
import kotlinx.coroutines.launch

/**
 * description: 证照管理
 */
class LicenseActivity : BaseActivity<ActivityLicenseBinding>(ActivityLicenseBinding::inflate),
    StatusTitleHost {
    val viewModel: LicenseViewModel by viewModels()

    val addedAdapter by lazy {
        LicenseAddedAdapter()
    }

    val notAddedAdapter by lazy {
        LicenseNotAddedAdapter()
    }

    override fun initListeners() {
        // The refresh listener only starts a query; the new data arrives later through the
        // licenseList flow collected in initData.
        viewBinding.licenseRefresh.setOnRefreshListener {
            onLicenseRefresh(it)
        }
        // refresh layout behaviour: no load-more, rebound and drag settings
        viewBinding.licenseRefresh?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
        }
        // Tapping a not-added certificate starts an add; the "添加中" dialog stays up until either
        // flow emits and calls dismissPD.
        notAddedAdapter.setListener(object : CertificateListener {
            override fun onCertificateSelected(info: CertificateInfo?) {
                showPD("添加中")
                viewModel.addLicense(info)
            }
        })
        // The added adapter reports deletes by index and updates by certificate, and each shows
        // its own progress text.
        addedAdapter.setListener(object : CertificateResultListener {
            override fun onIndexSelected(index: Int?) {
                showPD("删除中")
                viewModel.deleteLicense(index)
            }

            override fun onCertificateSelected(info: CertificateInfo?) {
                showPD("更新中")
                viewModel.updateLicense(info)
            }

        })
        viewBinding.tvManager?.setOnClickListener {
            toggleDeleteMode(it)
        }
    }

    private fun onLicenseRefresh(it: RefreshLayout) {
        // The header is closed at once instead of after the query finishes, so loading feedback
        // comes only from the flows.
        viewBinding.licenseRefresh.finishRefresh()
        viewModel.queryCertificate()
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null list is treated as a failure: it only installs a retry action that runs
                // the query again.
                viewModel.licenseList.flow.collect {
                    dismissPD()
                    when (it) {
                        null -> {
                            setOnRetryListener { viewModel.queryCertificate() }
                        }

                        // The when branch compares with equals, so any empty list matches this
                        // case, not just this particular instance.
                        emptyList<LicenseBean>() -> {
                            showEmpty()
                        }

                        else -> {
                            showContent()
                            showLicenses(it)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A false or null result only closes the dialog; only true reloads the list.
                viewModel.operationResult.flow.collect {
                    dismissPD()
                    if (it == true) {
                        viewModel.queryCertificate()
                    }
                }
            }
        }
    }

    /**
     * Each item's deleteStatus is flipped separately, so items that start with different values
     * stay different after the toggle.
     */
    private fun toggleDeleteMode(view: View) {
        addedAdapter.getData().forEach {
            it.deleteStatus = !it.deleteStatus
        }
        // The whole list is rebound because every row may have changed.
        addedAdapter.notifyDataSetChanged()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val addedLayoutManager = LinearLayoutManager(this)
        val notAddedLayoutManager = LinearLayoutManager(this)
        viewBinding.rvLicenseAdded?.apply {
            layoutManager = addedLayoutManager
            adapter = this@LicenseActivity.addedAdapter
        }
        viewBinding.rvLicenseNotAdded?.apply {
            layoutManager = notAddedLayoutManager
            adapter = this@LicenseActivity.notAddedAdapter
        }
    }

    override fun getStatusLayout(): StatusLayout = viewBinding.licenceStatus

    override fun onResume() {
        super.onResume()
        // autoRefresh fires the refresh listener, so each return to the screen queries the
        // certificates again.
        viewBinding.licenseRefresh?.autoRefresh()
    }

    fun showLicenses(list: List<LicenseBean>) {
        // Items are split by isAdd; a value other than 0 or 1 lands in neither list. For example,
        // isAdd values [1, 0, 2] give one added item and one not-added item, and the third is
        // dropped.
        val addedList = list.filter { it.isAdd == 1 }
        val notAddedList = list.filter { it.isAdd == 0 }
        // A section is hidden when its list is empty, so only non-empty groups are visible.
        if (notAddedList.isEmpty()) {
            viewBinding.llNotAdded?.visibility = View.GONE
        } else {
            viewBinding.llNotAdded?.visibility = View.VISIBLE
        }
        if (addedList.isEmpty()) {
            viewBinding.llAdded?.visibility = View.GONE
        } else {
            viewBinding.llAdded?.visibility = View.VISIBLE
        }
        addedAdapter.setNewData(addedList)
        notAddedAdapter.setNewData(notAddedList)

    }

    override fun getTitleTitle(): String = "证照管理"
}
