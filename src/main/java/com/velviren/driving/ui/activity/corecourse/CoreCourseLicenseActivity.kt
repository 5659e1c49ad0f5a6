/*
 * Shows a pull-to-refresh, paged list of license records, each carrying an image URL, fed by a
 * view model flow that is collected only while the screen is started. Refresh and load-more
 * listeners set the `refreshing` or `loadingMore` flag before asking the view model for data. The
 * single collector reads those flags to decide whether a result replaces the list, is appended to
 * it, or switches the status layout to empty or error. Tapping an item's child view saves that
 * record's image straight away when storage management permission is already granted; otherwise a
 * confirmation dialog asks for the permission first.
 */
package com.velviren.driving.ui.activity.corecourse

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseRecord
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.widget.LoadMoreView
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.CommonMessageDialog
import com.velviren.driving.databinding.ActivityCoreCourseLicenseBinding
import com.velviren.driving.ui.adapter.corecourse.CoreCourseLicenseAdapter
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.CourseCenterViewModel
import kotlinx.coroutines.launch
import image.ImageSaver
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import app.listener.DecisionListener
import app.listener.StatusTitleHost

/*
 * @ Description：结业证
 */
class CoreCourseLicenseActivity :
    BaseActivity<ActivityCoreCourseLicenseBinding>(ActivityCoreCourseLicenseBinding::inflate),
    StatusTitleHost {

    override fun getTitleTitle(): String = resources.getString(R.string.course_10)

    override fun getStatusLayout(): StatusLayout = viewBinding.corecourseLicenseStatus

    /**
     * Built lazily on first use, which happens in `initView` when the adapter is attached.
     * `setPreLoadNumber(3)` lets the load-more callback fire a few rows before the end of the
     * list.
     */
    private val mAdapter: CoreCourseLicenseAdapter by lazy {
        CoreCourseLicenseAdapter().apply {
            setLoadMoreView(LoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Only ask for more pages once the first page has been filled
                if (data.size >= 20) {
                    // Set before the request so that the collector appends the next emission
                    // instead of replacing the list.
                    loadingMore = true
                    viewModel.requestLicenseMore()
                } else {
                    // Fewer than 20 rows means the first page came back short, for example 12
                    // records, so the footer is closed and no further request is made.
                    loadMoreEnd()
                }
            }, viewBinding.rvCorecourseLicense)
        }
    }

    private val viewModel by viewModels<CourseCenterViewModel>()

    override fun initData() {
        // Shows the refresh header and fires the refresh listener, which starts the first request.
        viewBinding.corecourseLicenseRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again on the next start,
            // so results arriving while stopped are not applied.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel.courseLicenseListModel) {
                    flow().collect {
                        dismissPD()
                        // A null result is treated as a failed request, and null records are
                        // treated as an empty page.
                        val list = it?.records ?: emptyList()
                        // `refreshing` is checked before `loadingMore`. An emission with neither
                        // flag set skips both branches and only reaches the end-of-data check
                        // below.
                        if (refreshing) {
                            refreshing = false
                            viewBinding.corecourseLicenseRefresh.finishRefresh()
                            if (it != null && list.isNotEmpty()) {
                                mAdapter.setNewData(list)
                                showContent()
                            } else if (it != null && list.isEmpty()) {
                                showEmpty(R.string.status_layout_no_license)
                            } else {
                                // The retry shows the loading state and sets `refreshing`, so the
                                // next emission is handled as a refresh.
                                showError(object : StatusLayout.OnRetryListener {
                                    override fun onRetry(layout: StatusLayout) {
                                        showLoading()
                                        refreshing = true
                                        viewModel.coreCourseScoreList()
                                    }
                                })
                            }
                        } else if (loadingMore) {
                            loadingMore = false
                            // Appends the page, and `loadMoreComplete` returns the footer to its
                            // idle state for the next load.
                            mAdapter.addData(list)
                            mAdapter.loadMoreComplete()
                        }

                        // Runs after either branch. With 20 rows and a total of 20 the footer
                        // ends. A null result gives a total of 0, so it always ends there.
                        if (mAdapter.data.size >= (it?.total ?: 0)) {
                            mAdapter.loadMoreEnd()
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.corecourseLicenseRefresh.setOnRefreshListener { refreshLayout ->
            refreshing = true
            viewModel.requestLicense()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val record = adapter.data[position] as CoreCourseLicenseRecord
            if (XXPermissions.isGranted(
                    this@CoreCourseLicenseActivity, "android.permission.MANAGE_EXTERNAL_STORAGE"
                )
            ) {
                ImageSaver.save(this@CoreCourseLicenseActivity, 0, record.imgUrl)
            } else {
                // A null image URL is passed on as an empty string.
                showSaveImageDialog(record.imgUrl ?: "")
            }
        }
    }

    /**
     * Shared between the listeners and the collector. Each flag is cleared by the collector once
     * the matching emission has been handled.
     */
    private var refreshing = false
    private var loadingMore = false

    override fun initView(savedInstanceState: Bundle?) {
        with(viewBinding.corecourseLicenseRefresh) {
            // Paging is done by the adapter's load-more footer, so the refresh layout's own
            // load-more is turned off.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1.0f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }
        with(viewBinding.rvCorecourseLicense) {
            layoutManager = LinearLayoutManager(this@CoreCourseLicenseActivity)
            adapter = mAdapter
        }
    }

    private fun showSaveImageDialog(url: String) {
        val title = resources.getString(R.string.dialog_1)
        val todayDate = resources.getString(R.string.dialog_9)
        CommonMessageDialog.newInstance(title, todayDate, object : DecisionListener {
            override fun onConfirm() {
                XXPermissions.with(this@CoreCourseLicenseActivity)
                    // 申请单个权限
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // The image is saved only when every requested permission was granted;
                            // a partial grant only shows a toast.
                            if (all) {
                                ImageSaver.save(this@CoreCourseLicenseActivity, 0, url)
                            } else ToastUtils.showToast(
                                this@CoreCourseLicenseActivity,
                                "获取部分权限成功，但部分权限未正常授予"
                            )
                        }

                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            // For a permanent denial the system permission settings page is
                            // opened, because asking again would not show a prompt.
                            if (never) {
                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.startPermissionActivity(
                                    this@CoreCourseLicenseActivity,
                                    permissions
                                )
                            } else ToastUtils.showToast(this@CoreCourseLicenseActivity, "获取权限失败")
                        }
                    })
            }

            // Cancelling only closes the dialog, so nothing is saved.
            override fun onCancel() {
            }
        }).show(supportFragmentManager, "CommonMessageDialog")
    }
}
