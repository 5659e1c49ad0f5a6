/*
 * Shows the user's certificates split into an added list and a not-added list, each in its own
 * RecyclerView and section. onCreate wires the lists, then the listeners, then the LiveData
 * observers. The license-list observer picks the error, empty or content state and fills both
 * adapters. Add, update and delete from the adapters open a progress dialog and call the view
 * model. The operation-result observer closes that dialog, then either re-queries, which flows
 * back through the license-list observer, or shows a toast.
 */
package com.velviren.driving.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.driving.bean.CertificateInfo
import com.gyf.cactus.core.net.driving.bean.LicenseBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.adapter.LicenseAddedAdapter
import com.velviren.driving.adapter.LicenseNotAddedAdapter
import com.velviren.driving.databinding.ActivityLicenseBinding
import com.velviren.driving.mvvm.LicenseViewModel
import com.velviren.driving.view.widget.StatusLayout
import ab.CertificateAddListener
import ab.CertificateEditListener
import xa.PageHost

class LicenseActivity : BaseActivity<ActivityLicenseBinding>(), PageHost {
    override val titleTitle: String
        get() = "证照管理"

    override val statusLayout: StatusLayout
        get() = mViewBinding.licenceStatus

    private val viewModel by viewModels<LicenseViewModel>()
    private val addedAdapter by lazy { LicenseAddedAdapter() }
    private val notAddedAdapter by lazy { LicenseNotAddedAdapter() }

    /**
     * Registered as the refresh callback in initListeners; it closes any open progress dialog and
     * asks the view model to query again, and the new data arrives through the license-list
     * observer.
     */
    fun onRefreshComplete() {
        mViewBinding.licenseRefresh.q()
        dismissPD()
        viewModel.queryCertificate()
    }

    /**
     * Flips deleteStatus on each added item separately, so items already out of step stay out of
     * step; the whole adapter is notified because every row may change.
     */
    fun onManagerClick(view: View) {
        for (info in addedAdapter.data) {
            info.deleteStatus = !info.deleteStatus
        }
        addedAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initListeners()
        initData()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.licenseRefresh?.a0()
    }

    /**
     * Sorts by isAdd: 1 goes to added, 0 to not added, and any other value is dropped. For
     * example, isAdd values 1, 0 and 2 give one added item, one not-added item, and one item shown
     * nowhere.
     */
    fun showLicenses(licenseBeans: MutableList<LicenseBean>) {
        val addedList: MutableList<LicenseBean> = ArrayList()

        for (bean in licenseBeans) {
            if (bean.isAdd == 1) {
                addedList.add(bean)
            }
        }

        val notAddedList: MutableList<LicenseBean> = ArrayList()

        for (bean in licenseBeans) {
            if (bean.isAdd == 0) {
                notAddedList.add(bean)
            }
        }

        // A section is hidden when its list is empty, so only headers with rows stay visible.
        if (notAddedList.isEmpty()) {
            mViewBinding.llNotAdded?.visibility = View.GONE
        } else {
            mViewBinding.llNotAdded?.visibility = View.VISIBLE
        }

        if (addedList.isEmpty()) {
            mViewBinding.llAdded?.visibility = View.GONE
        } else {
            mViewBinding.llAdded?.visibility = View.VISIBLE
        }

        addedAdapter.setNewData(addedList)
        notAddedAdapter.setNewData(notAddedList)
    }

    fun initData() {
        // Both observers are bound to this activity's lifecycle; a null list counts as a failed
        // load, and the retry action queries again.
        viewModel.getLicenseList().observe(this,
            FunctionObserver { licenseBeans: MutableList<LicenseBean>? ->
                dismissPD()
                if (licenseBeans == null) {
                    showError { viewModel.queryCertificate() }
                } else if (licenseBeans.isEmpty()) {
                    showEmpty()
                } else {
                    showContent()
                    showLicenses(licenseBeans)
                }
            })
        // Closes the dialog opened by the add, update or delete listener; on success the re-query
        // refreshes both lists.
        viewModel.getOperationResult()
            .observe(this, FunctionObserver<Boolean> { success: Boolean ->
                dismissPD()
                if (success) viewModel.queryCertificate() else ToastUtils.showToast(
                    this,
                    "服务出错啦～"
                )
            })
    }

    @SuppressLint("CheckResult")
    fun initListeners() {
        mViewBinding.licenseRefresh.U { onRefreshComplete() }
        mViewBinding.licenseRefresh?.apply {
            J(false)
            V(150)
            u(0.4f)
            Z(1.0f)
            f(true)
            A(true)
        }

        // Each edit action shows its progress dialog before the view-model call, and the
        // operation-result observer is what closes it.
        notAddedAdapter.setOnAddListener(object : CertificateAddListener {
            override fun onAdd(info: CertificateInfo?) {
                showPD("添加中")
                viewModel.addLicense(info)
            }
        })

        addedAdapter.setOnEditListener(object : CertificateEditListener {
            override fun onUpdate(info: CertificateInfo?) {
                showPD("更新中")
                viewModel!!.updateLicense(info)
            }

            override fun onDelete(id: Int?) {
                showPD("删除中")
                viewModel!!.deleteLicense(id)
            }
        })

        mViewBinding.tvManager?.setOnClickListener {
            onManagerClick(it)
        }
    }

    /**
     * Each RecyclerView gets its own LinearLayoutManager because a layout manager can be attached
     * to only one RecyclerView at a time.
     */
    fun initRecyclerView() {
        val addedLayoutManager = LinearLayoutManager(this)
        val notAddedLayoutManager = LinearLayoutManager(this)
        mViewBinding.rvLicenseAdded?.apply {
            layoutManager = addedLayoutManager
            adapter = addedAdapter
        }
        mViewBinding.rvLicenseNotAdded?.apply {
            layoutManager = notAddedLayoutManager
            adapter = notAddedAdapter
        }
    }
}
