/*
 * Builds the platform tab, which shows two lists of fixed menu entries, two badge counters and two
 * entries that open the approval list screen. initData fills the menus and asks the view models
 * for the API key, the approval counts, the auth status and the company texts. It then collects
 * approval-count emissions into the badges while the lifecycle is at least STARTED. initListeners
 * wires the clicks and two event-bus subscriptions that query auth status and counts again;
 * addTo(this) ties those subscriptions to the fragment, and onDestroy releases them. When the
 * fragment is shown again after being hidden, it fetches the API key again and reloads the company
 * texts at most once per minute.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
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
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.bean.ApprovalCount
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.gyf.cactus.core.net.driving.bean.PlatFormBean
import com.gyf.cactus.core.net.driving.bean.PlatFormItemBean
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.FragmentPlatformBinding
import com.velviren.driving.sgc.activities.auth.SubmitOrApprovalActivity
import com.velviren.driving.sgc.adapter.PlatformAdapter
import com.velviren.driving.sgc.viewmodel.AuthViewModel
import com.velviren.driving.sgc.viewmodel.PlatformViewModel
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlatFormFragment : BaseFragment<FragmentPlatformBinding>() {

    /**
     * Time in milliseconds of the last company-text reload done by onHiddenChanged. It starts at 0
     * and initData never sets it, so the first show after a hide always reloads.
     */
    private var lastRefreshTime: Long = 0
    /**
     * Lazy, so initView and loadMenuData share the same instance whichever of them touches it
     * first.
     */
    private val carAdapter by lazy { PlatformAdapter() }
    private val toolsAdapter by lazy { PlatformAdapter() }

    /**
     * Fragment-scoped view models: each one lives until this fragment is destroyed for good, not
     * just until its view is destroyed.
     */
    private val authViewModel: AuthViewModel by viewModels()
    private val platformViewModel: PlatformViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    /**
     * Runs the first load of every data source; the collector below is the only place where the
     * count results reach the UI.
     */
    override fun initData() {
        loadMenuData()
        userViewModel.getApiKey()
        authViewModel.fetchApprovalsCount()
        authViewModel.checkAuthStatus()

        platformViewModel.loadCompanyStatement()
        platformViewModel.loadCompanyGoldenRule()

        // 监听审批数量变化
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels this block when the lifecycle drops below STARTED and
            // starts it again on return, each time wrapping the channel with asFlow again, so
            // badges are not touched while the fragment is stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                authViewModel.approvalsCountChannel.asFlow().collect(ApprovalCountCollector())
            }
        }
    }

    // 导航到待审批页面
    private fun navigateToApproval(v: View) {
        // The gate is a preference flag; when it is false, the user gets a toast and nothing is
        // launched.
        if (!DrivingPreferences.isOpenPlatform) {
            ToastUtils.showToast(requireContext(), getString(R.string.platform_2))
            return
        }

        // activity is null once the fragment is detached, so a late click starts nothing.
        activity?.let {
            val bundle = bundleOf(
                "title" to "待我审批",
                "approvalType" to "APPROVAL"
            )
            val intent = Intent(it, SubmitOrApprovalActivity::class.java)
                .putExtras(bundle)
            startActivity(intent)
        }
    }

    // 导航到我发起的页面
    private fun navigateToApplication(v: View) {
        // Same gate as the approval entry; only the title and the "APPLICATION" mode passed to
        // SubmitOrApprovalActivity differ.
        if (!DrivingPreferences.isOpenPlatform) {
            ToastUtils.showToast(requireContext(), getString(R.string.platform_2))
            return
        }

        activity?.let {
            val bundle = bundleOf(
                "title" to "我发起的",
                "approvalType" to "APPLICATION"
            )

            val intent = Intent(it, SubmitOrApprovalActivity::class.java)
                .putExtras(bundle)
            startActivity(intent)
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // The method references fit View.OnClickListener's (View) -> Unit shape, which is why both
        // handlers take a View.
        binding.clApproval.setOnClickListener(this::navigateToApproval)
        binding.clApplication.setOnClickListener(this::navigateToApplication)

        // 监听应用事件
        RxNPBusUtils.rxBus.ofType(RxApplicationEvent::class.java).subscribe(
            Consumer<RxApplicationEvent> {
                // A type of 0 checks auth status again, and a status of true refreshes counts; one
                // event can do both. A null event does neither. ThrowableConsumer drops any stream
                // error, so it is not passed to RxJava's global error handler.
                if (it?.type == 0) {
                    authViewModel.checkAuthStatus()
                }
                if (it?.status == true) {
                    authViewModel.fetchApprovalsCount()
                }
            }, ThrowableConsumer
        ).addTo(this)

        // 监听审批完成和取消事件
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe(Consumer<String> { event ->
                if (event == "BACKGROUND_TO_FRONT"
                    || event == "APPROVAL_COMPLETE"
                    || event == "APPROVAL_CANCEL"
                ) {
                    // 应用回到前台或审批完成、取消后刷新审批角标数
                    authViewModel.checkAuthStatus()
                    // Each of the three string events runs the auth check and then the count
                    // fetch, so both badges and auth state follow approvals made on other screens
                    // or while the app was in the background.
                    authViewModel.fetchApprovalsCount()
                }
            }).addTo(this)
    }

    override fun initView(sharedView: View, savedInstanceState: Bundle?) {
        // Transparent status bar with dark icons, with ivPlatform as the title bar view. The same
        // chain runs again in onHiddenChanged, so the style is set each time this tab is shown.
        immersionBar.statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBarView(binding.ivPlatform)
            .recoverBar()

        binding.tvTitle1.text = resources.getString(R.string.platform_1)
        // Both lists are vertical; each row is one PlatFormBean group holding its own item list.
        binding.rvPlatformCar.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = carAdapter
        }
        binding.rvPlatformTools.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = toolsAdapter
        }
    }

    /**
     * Unregisters every bus subscription added with addTo(this) before the base class tears down.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * Called only on hide and show changes, not on first display, so initData covers the first
     * load.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            userViewModel.getApiKey()

            immersionBar.statusBarColor(R.color.tran)
                .statusBarDarkFont(true)
                .titleBarView(binding.ivPlatform)
                .recoverBar()

            val currentTime = System.currentTimeMillis()
            // Example: with the last reload at 1,000,000 ms, a show at 1,050,000 gives 50,000,
            // which is not over 60,000, so nothing reloads. A show at 1,061,000 gives 61,000, so
            // the texts reload and 1,061,000 is stored.
            if (currentTime - lastRefreshTime > 60 * 1000) {
                lastRefreshTime = currentTime
                platformViewModel.loadCompanyStatement()
                platformViewModel.loadCompanyGoldenRule()
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPlatformBinding {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return FragmentPlatformBinding.inflate(inflater, container, false)
    }

    /**
     * Builds fixed menu data locally: three groups go to carAdapter and one group goes to
     * toolsAdapter. Nothing here depends on the server or on the user.
     */
    private fun loadMenuData() {
        val platformCarList = mutableListOf<PlatFormBean>()
        val platformToolsList = mutableListOf<PlatFormBean>()

        // 定义复用的PlatFormItemBean创建函数，carType为空时不设置
        fun createPlatformItem(name: String, type: String, carType: Int?, iconRes: Int) =
            PlatFormItemBean().apply {
                this.name = name
                this.type = type
                // With a null carType, the item keeps PlatFormItemBean's own default; every entry
                // in the management and tool groups passes null.
                if (carType != null) this.carType = carType
                this.icon = iconRes
            }

        // 授权与车辆登记
        val platformCarUser = PlatFormBean().apply {
            this.name = "授权与车辆登记"
            // The type string names each entry. Across both car groups, the same carType goes with
            // the same car kind, for example 0 for both business-car entries and 2 for both
            // long-term rental entries.
            this.items = listOf(
                createPlatformItem("驾驶员授权", "platform_car_auth", 1, R.mipmap.ic_platform_car_auth),
                createPlatformItem("公车登记", "platform_car_business_reg", 0, R.mipmap.ic_platform_car_business),
                createPlatformItem("私家车登记", "platform_car_privacy_reg", 1, R.mipmap.ic_platform_car_privacy),
                createPlatformItem("长租车登记", "platform_car_resent", 2, R.mipmap.ic_platform_car_resent)
            )
        }
        platformCarList.add(platformCarUser)

        // 车辆使用
        val platformCarUse = PlatFormBean().apply {
            this.name = "用车申请"
            this.items = listOf(
                createPlatformItem("公车使用", "platform_car_business_use", 0, R.mipmap.ic_platform_car_business),
                createPlatformItem("私家车使用", "platform_car_privacy_use", 1, R.mipmap.ic_platform_car_privacy),
                createPlatformItem("短期租车", "platform_car_short_resent_use", 3, R.mipmap.ic_platform_car_short_resent_use),
                createPlatformItem( "长期租车", "platform_car_resent_use", 2, R.mipmap.ic_platform_car_long_resent_use)
            )
        }
        platformCarList.add(platformCarUse)

        // 综合管理
        val platformDriverCarManager = PlatFormBean().apply {
            this.name = "综合管理"
            this.items = listOf(
                createPlatformItem(
                    "驾驶员管理",
                    "platform_manager_driver",
                    null,
                    R.mipmap.ic_platform_manager_driver
                ),
                createPlatformItem(
                    "车辆管理",
                    "platform_manager_car",
                    null,
                    R.mipmap.ic_platform_manager_car
                ),
                createPlatformItem(
                    "工作中的车辆",
                    "platform_manager_working_car",
                    null,
                    R.mipmap.ic_platform_manager_working_car
                )
            )
        }
        platformCarList.add(platformDriverCarManager)

        // 日常工具
        val platformTools = PlatFormBean().apply {
            this.name = "日常工具"
            this.items = listOf(
                createPlatformItem(
                    "车辆检查",
                    "platform_tools_check_car",
                    null,
                    R.mipmap.ic_platform_tools_checkcar
                ),
                createPlatformItem(
                    "灾害气象查询",
                    "platform_tools_weather",
                    null,
                    R.mipmap.ic_platform_tools_weather
                ),
                createPlatformItem(
                    "事故上报",
                    "platform_tools_accident",
                    null,
                    R.mipmap.ic_platform_tools_accident
                ),
                createPlatformItem(
                    "未遂事件上报",
                    "platform_tools_near_miss",
                    null,
                    R.mipmap.ic_platform_tools_near_miss
                ),
                createPlatformItem(
                    "证照管理",
                    "platform_tools_license",
                    null,
                    R.mipmap.ic_platform_tools_license
                ),
                createPlatformItem(
                    "月报",
                    "platform_tools_report",
                    null,
                    R.mipmap.ic_platform_tools_report
                ),
                createPlatformItem(
                    "安全观察",
                    "platform_tools_bbs",
                    null,
                    R.mipmap.ic_platform_tools_bbs
                ),
                createPlatformItem(
                    "生成里程报告",
                    "platform_tools_distance_report",
                    null,
                    R.mipmap.ic_platform_tools_distance_report
                ),
                createPlatformItem(
                    "车辆归还",
                    "platform_tools_return_car",
                    null,
                    R.mipmap.ic_platform_tools_return_car
                ),
                createPlatformItem(
                    "车辆关联",
                    "platform_tools_associate_car",
                    null,
                    R.mipmap.ic_platform_tools_associate_car
                ),
                createPlatformItem(
                    "京东E卡兑换",
                    "platform_tools_goods",
                    null,
                    R.mipmap.ic_goods
                )
            )
        }
        platformToolsList.add(platformTools)

        // setNewData replaces each adapter's contents, so running loadMenuData again shows the
        // same lists instead of adding to them.
        carAdapter.setNewData(platformCarList)
        toolsAdapter.setNewData(platformToolsList)
    }

    // 封装审批计数更新的逻辑
    private inner class ApprovalCountCollector : FlowCollector<ApprovalCount?> {
        /**
         * emit runs in the lifecycleScope coroutine, which runs on the main thread, so it can set
         * TextViews directly.
         */
        override suspend fun emit(value: ApprovalCount?) {
            updateCounts(value)
        }

        private fun updateCounts(count: ApprovalCount?) {
            // A null emission leaves both badges as they are, and a null field counts as 0.
            count?.let {
                val myApprovals = it.myApprovalsCount ?: 0
                val pendingApprovals = it.pendingApprovalsCount ?: 0

                // 超过99时在数字后加"+"
                binding.tvApplicationNum.text = when {
                    myApprovals > 99 -> "$myApprovals+"
                    else -> myApprovals.toString()
                }

                binding.tvApprovalNum.text = when {
                    pendingApprovals > 99 -> "$pendingApprovals+"
                    else -> pendingApprovals.toString()
                }
            }
        }
    }
}
