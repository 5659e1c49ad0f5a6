/*
 * Shows one recorded journey's driving-behaviour breakdown as ten tabs in a MagicIndicator, bound
 * to a ViewPager of DangerousDetailFragment pages, with a count badge on each tab. The journey
 * detail is requested from RouteViewModel by the intent "id". The routeDetailChannel collector
 * then either rebuilds the pager or, when fragments exist and a reload flag is set, refreshes the
 * existing fragments in place and updates the badges. RxNPBusUtils events set those flags and
 * query again. Two more collectors apply the results of journey-type updates and approval requests
 * to the shared records object and post it back on the bus. IndicatorAdapter stores each tab's
 * views in index-keyed maps on the activity, which updateBadges and TitleChangeListener read back.
 */
package com.velviren.driving.ui.activity.route

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.viewModels
import app.driving.prefs.DrivingPreferences
import app.listener.ConfirmListener
import app.listener.TextInputListener
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ApproveDialog
import com.velviren.driving.comm.dialog.UpdateJourneyTypeDialog
import com.velviren.driving.databinding.ActivityRouteDangerousBehaviorBinding
import com.velviren.driving.mvvm.bean.AppealType
import com.velviren.driving.mvvm.viewmodel.RouteViewModel
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.DangerousDetailFragment
import com.velviren.driving.utils.RouteHolder
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

/**
 * 行程中的危险驾驶行为统计
 */
class RouteDangerousBehaviorActivity : BaseActivity<ActivityRouteDangerousBehaviorBinding>(ActivityRouteDangerousBehaviorBinding::inflate) {

    /**
     * Taken from each detail result and passed to every new DangerousDetailFragment in
     * setupViewPager; fragments refreshed in place do not receive new values.
     */
    private var tiredConfig: TiredConfig? = null
    private var analyseConfig: List<AnalyseNewBean>? = null
    private var adapter: NPViewPageAdapter? = null

    /**
     * Set by any AppealType bus event; together with forceReload it picks an in-place refresh over
     * a full pager rebuild for the next detail result.
     */
    private var needReload = false

    /**
     * Internal so the nested collectors can change and repost it; loaded from RouteCacheManager in
     * loadRouteInfo, and its isDeal == 1 gates every count badge.
     */
    internal var records: Records? = null
    private var routeModel: RouteDetailModel? = null

    /**
     * Filled once by initTabs; its size sets both the tab count and the page count, so index i in
     * titles, fragments and the view maps all refer to the same tab.
     */
    private val titles: MutableList<String> = arrayListOf()
    /**
     * -1 means no tab has been selected since the last rebuild; TitleChangeListener compares it
     * with the incoming index to decide whether to restyle neighbours.
     */
    private var selectedTab: Int = -1
    /**
     * Keyed by tab index and filled in IndicatorAdapter.getTitleView; these stay empty until the
     * navigator has built its title views, and a rebuild overwrites entries under the same keys.
     */
    private val dangerousBgViews: MutableMap<Int, View> = mutableMapOf()
    private val numberViews: MutableMap<Int, TextView> = mutableMapOf()
    private val pointViews: MutableMap<Int, TextView> = mutableMapOf()
    private val fragments: MutableList<Fragment> = arrayListOf()

    private val viewModel by viewModels<RouteViewModel>()

    /**
     * Lazy so the intent is read on first use; a missing extra gives -1, which is still sent to
     * queryJourneyDetail.
     */
    private val routeId by lazy {
        intent.getIntExtra("id", -1)
    }

    // 为true时在已有的Fragment上刷新数据
    private var forceReload = true
    // 待处理的类型
    private var pendingType = -1

    /**
     * 更新行程类型
     */
    fun updateJourneyType(id: Int, type: Int) {
        // Stored before any request so RecordChangeCollector can copy it into records once the
        // update succeeds; if the dialog is dismissed without confirming, the value stays set but
        // no request is sent.
        pendingType = type
        if (DrivingPreferences.isRemindUpdate) {
            UpdateJourneyTypeDialog.newInstance(type, object : ConfirmListener {
                override fun onConfirm() {
                    viewModel.updateRouteState(id, type)
                }
            }).showSafely(this@RouteDangerousBehaviorActivity.supportFragmentManager, "UpdateJourneyTypeDialog")
        } else {
            viewModel.updateRouteState(id, type)
        }
    }

    override fun initData() {
        // The overlay stays visible until the first detail result reaches the collector in
        // initListeners, which hides it.
        viewBinding.flLoading?.visibility = View.VISIBLE
        viewModel.queryJourneyDetail(routeId)
    }

    override fun initListeners() {
        // Only pull-to-refresh is used; load-more is disabled, and the rebound time and drag rates
        // tune the pull gesture.
        viewBinding.refreshLayout?.setEnableLoadMore(false)
        viewBinding.refreshLayout?.setEnableAutoLoadMore(false)
        viewBinding.refreshLayout?.setReboundDuration(150)
        viewBinding.refreshLayout?.setDragRate(0.4f)
        viewBinding.refreshLayout?.setHeaderTriggerRate(1f)

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and starts it
        // again on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routeDetailChannel.asFlow().collect {
                    // Runs for every emission, including null, so a failed query still ends the
                    // pull-to-refresh and removes the loading overlay.
                    viewBinding.refreshLayout.finishRefresh()
                    viewBinding.flLoading?.visibility = View.GONE

                    it?.let {
                        val routeModel = it.routeModel
                        // Shared holder for this journey's detail; onDestroy sets it back to null.
                        RouteHolder.routeDetail = routeModel

                        tiredConfig = it.tiredConfig
                        analyseConfig = it.analyseConfig
                        // Trace: forceReload starts true and fragments are empty, so the first
                        // result rebuilds. forceReload is still true after that, so the next
                        // result refreshes in place and clears both flags. Later results rebuild
                        // unless a bus event has set a flag again.
                        if (fragments.isNotEmpty() && (needReload || forceReload)) {
                            needReload = false
                            forceReload = false
                            this@RouteDangerousBehaviorActivity.routeModel = routeModel
                            updateBadges()
                            // 不需要重新加载Fragment
                            adapter?.getFragments()?.let {
                                it.forEachIndexed { index, fragment ->
                                    if (fragment is DangerousDetailFragment) {
                                        // Each existing fragment receives the new model together
                                        // with its own tab index; the tiredConfig and
                                        // analyseConfig just stored are not passed here.
                                        fragment.refreshDetail(routeModel, index)
                                    }
                                }
                            }
                        } else {
                            this@RouteDangerousBehaviorActivity.routeModel = routeModel
                            // Resetting before the rebuild makes the next onSelected treat the tab
                            // as a fresh selection, so its neighbours are restyled.
                            selectedTab = -1
                            setupViewPager()
                        }
                    }
                }
            }
        }

        // setupViewPager needs titles filled, and the collector body above only runs once the
        // lifecycle reaches STARTED, after this call.
        initTabs()

        // Only these two strings trigger a re-query, and they take the forceReload path; any other
        // String on the bus is ignored.
        val journeySubscription = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "INSERT_JOURNEY_SUCCESS" || it == "ANALYSE_FINISH") {
                forceReload = true
                viewModel.queryJourneyDetail(routeId)
            }
        }
        // Ties the subscription to this activity so RxNPBusUtils.unregister in onDestroy can
        // dispose it.
        journeySubscription.addTo(this@RouteDangerousBehaviorActivity)

        // Any AppealType value triggers the reload; the payload itself is not read.
        val appealSubscription = RxNPBusUtils.rxBus.ofType(AppealType::class.java).subscribe {
            // 刷新行程详情
            needReload = true
            viewModel.queryJourneyDetail(routeId)
        }
        appealSubscription.addTo(this@RouteDangerousBehaviorActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadRouteInfo()
        // Bound here with the activity and released in onDestroy.
        viewBinding.popShadow.bindData(this)
    }

    /**
     * 变更行程状态通道数据收集者
     */
    class RecordChangeCollector(private val activity: RouteDangerousBehaviorActivity) :
        FlowCollector<Boolean?> {
        /**
         * Only true counts as success; false and null change nothing.
         */
        override suspend fun emit(value: Boolean?) {
            if (value == true) {
                // 更新成功后，重新设置行程状态
                if (activity.pendingType != -1) {
                    activity.records?.type = activity.pendingType
                }
                activity.records?.let {
                    // Posting the changed records lets other bus subscribers pick up the new type;
                    // the route view is then redrawn from the same object.
                    RxNPBusUtils.post(it)
                }
                activity.viewBinding.routeView?.updateRecords(activity.records)
            }
        }
    }

    /**
     * 修改行程状态通道数据收集者
     */
    class ApproveStatusCollector(private val activity: RouteDangerousBehaviorActivity) :
        FlowCollector<Boolean?> {
        /**
         * Only true counts as success. records.approveStatus is then set to 0 locally, without
         * querying again, before the view is redrawn, the object is reposted and the toast is
         * shown.
         */
        override suspend fun emit(value: Boolean?) {
            if (value == true) {
                activity.records?.approveStatus = 0
                activity.showRouteRecord(activity.records)
                activity.records?.let {
                    RxNPBusUtils.post(it)
                }
                ToastUtils.showToast(activity, "您的变更申请已提交")
            }
        }
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun getTitleTitle(): String {
        return "记录详情"
    }

    override fun statusBarColor(): Int {
        return R.color.color_0D5F64
    }

    /**
     * Discards the old pages completely: it clears the list, detaches the old adapter's fragments,
     * then creates one new fragment per title. Each fragment receives its index, the journey's
     * duration and isDeal, and both configs.
     */
    private fun setupViewPager() {
        fragments.clear()
        adapter?.detachFragments()
        adapter = NPViewPageAdapter(supportFragmentManager, 1)
        for (index in 0 until titles.size) {
            val fragment = DangerousDetailFragment.newInstance(
                index,
                records?.duration,
                records?.isDeal,
                tiredConfig,
                analyseConfig
            )
            fragments.add(fragment)
        }
        adapter?.replaceFragments(fragments)
        viewBinding.viewPager?.currentItem = 0
        viewBinding.viewPager?.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so neighbouring fragments
        // are not recreated while swiping.
        viewBinding.viewPager?.offscreenPageLimit = 2
        // 绑定ViewPager和MagicIndicator
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
        updateBadges()
    }

    /**
     * Every count is the size of one list in routeModel, with 0 when the model or list is null.
     * Fatigue is true when tiredTime or nightTiredTime is above 0.
     */
    private fun updateBadges() {
        val brakesCount = routeModel?.brakesList?.size ?: 0
        val emergencyBrakeCount = routeModel?.emergencyBrakeList?.size ?: 0
        val accelerateCount = routeModel?.rapidlyAccelerateList?.size ?: 0
        val quickTurnCount = routeModel?.quickTurnList?.size ?: 0
        val distractionCount = routeModel?.distractionList?.size ?: 0
        val overSpeedCount = routeModel?.overSpeedList?.size ?: 0
        val goodDriveCount = routeModel?.goodDriveList?.size ?: 0
        val goodBrakeCount = routeModel?.goodBrakeList?.size ?: 0
        val goodStartCount = routeModel?.goodStartList?.size ?: 0
        val isTired = (routeModel?.tiredTime ?: 0.0) > 0 ||
                (routeModel?.nightTiredTime ?: 0.0) > 0

        // Runs only once at least ten tab views exist, so an early call does nothing. Indices
        // follow the order in initTabs.
        if (numberViews.size > 9) {
            val brakesBadge = numberViews[0]
            val accelerateBadge = numberViews[1]
            val quickTurnBadge = numberViews[2]
            val overSpeedBadge = numberViews[3]
            val distractionBadge = numberViews[4]
            // Tabs 5 (emergency braking) and 6 (fatigue) use the small point view instead of the
            // number view.
            val emergencyBrakeBadge = pointViews[5]
            val tiredBadge = pointViews[6]
            val goodDriveBadge = numberViews[7]
            val goodBrakeBadge = numberViews[8]
            val goodStartBadge = numberViews[9]

            // Example: three entries in brakesList with isDeal 1 show "3" on tab 0. With isDeal 0
            // the text is still set to "3" but the badge is hidden.
            if (brakesCount > 0 && records?.isDeal == 1) {
                brakesBadge?.visibility = View.VISIBLE
            } else {
                brakesBadge?.visibility = View.GONE
            }
            brakesBadge?.text = brakesCount.toString()

            if (accelerateCount > 0 && records?.isDeal == 1) {
                accelerateBadge?.visibility = View.VISIBLE
            } else {
                accelerateBadge?.visibility = View.GONE
            }
            accelerateBadge?.text = accelerateCount.toString()

            if (quickTurnCount > 0 && records?.isDeal == 1) {
                quickTurnBadge?.visibility = View.VISIBLE
            } else {
                quickTurnBadge?.visibility = View.GONE
            }
            quickTurnBadge?.text = quickTurnCount.toString()

            if (overSpeedCount > 0 && records?.isDeal == 1) {
                overSpeedBadge?.visibility = View.VISIBLE
            } else {
                overSpeedBadge?.visibility = View.GONE
            }
            overSpeedBadge?.text = overSpeedCount.toString()

            if (distractionCount > 0 && records?.isDeal == 1) {
                distractionBadge?.visibility = View.VISIBLE
            } else {
                distractionBadge?.visibility = View.GONE
            }
            distractionBadge?.text = distractionCount.toString()

            if (emergencyBrakeCount > 0 && records?.isDeal == 1) {
                emergencyBrakeBadge?.visibility = View.VISIBLE
            } else {
                emergencyBrakeBadge?.visibility = View.GONE
            }
            emergencyBrakeBadge?.text = emergencyBrakeCount.toString()

            // Fatigue ignores isDeal and shows only a coloured point; its text is never set.
            if (isTired) {
                tiredBadge?.visibility = View.VISIBLE
                tiredBadge?.setBackgroundResource(R.drawable.circle_dangerous_15r)
            } else {
                tiredBadge?.visibility = View.GONE
            }

            if (goodDriveCount > 0 && records?.isDeal == 1) {
                goodDriveBadge?.visibility = View.VISIBLE
            } else {
                goodDriveBadge?.visibility = View.GONE
            }
            goodDriveBadge?.text = goodDriveCount.toString()

            if (goodBrakeCount > 0 && records?.isDeal == 1) {
                goodBrakeBadge?.visibility = View.VISIBLE
            } else {
                goodBrakeBadge?.visibility = View.GONE
            }
            goodBrakeBadge?.text = goodBrakeCount.toString()

            if (goodStartCount > 0 && records?.isDeal == 1) {
                goodStartBadge?.visibility = View.VISIBLE
            } else {
                goodStartBadge?.visibility = View.GONE
            }
            goodStartBadge?.text = goodStartCount.toString()
        }
    }

    /**
     * Records come from RouteCacheManager, which onDestroy clears. The two collectors started here
     * are the ones that feed RecordChangeCollector and ApproveStatusCollector.
     */
    private fun loadRouteInfo() {
        // 展示行程概览
        records = RouteCacheManager.routeRecords
        showRouteRecord(records)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routeStateChannel.asFlow().collect(RecordChangeCollector(this@RouteDangerousBehaviorActivity))
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.routeStateWithReasonChannel.asFlow().collect(ApproveStatusCollector(this@RouteDangerousBehaviorActivity))
            }
        }
    }

    /**
     * Bus subscriptions are dropped first, then the shared holders are emptied so they no longer
     * hold this journey, and the popup view is released before the base class tears down.
     */
    override fun onDestroy() {
        RxNPBusUtils.unregister(this@RouteDangerousBehaviorActivity)
        RouteHolder.routeDetail = null
        RouteCacheManager.clear()
        viewBinding.popShadow.release()
        super.onDestroy()
    }

    /**
     * The order of these titles fixes the index used by updateBadges, by the icon switch in
     * TitleChangeListener and by each fragment. Titles are appended, not replaced, and
     * initListeners calls this once.
     */
    private fun initTabs() {
        titles.add("急刹车")
        titles.add("急加速")
        titles.add("急转弯")
        titles.add("超速")
        titles.add("分神")
        titles.add("紧急制动")
        titles.add("疲劳驾驶")
        titles.add("平稳控速")
        titles.add("平稳停车")
        titles.add("平稳起步")

        // The adapter reads titles and fills the activity's view maps when the navigator builds
        // its tabs.
        val commonNavigator = CommonNavigator(this).apply {
            adapter = IndicatorAdapter(this@RouteDangerousBehaviorActivity)
        }

        viewBinding.magicIndicator.apply {
            navigator = commonNavigator
        }
    }

    /**
     * 显示修改理由
     */
    private fun showChangeReasonDialog(id: Int, type: Int) {
        ApproveDialog.newInstance("行程变更", "请填写您的变更理由", object : TextInputListener {
            override fun onTextConfirmed(content: String) {
                viewModel.updateRouteStateWithReason(id, type, content)
            }

            override fun onCancel() {
            }
        }).show(supportFragmentManager, "showApproveDialog")
    }

    /**
     * Public so ApproveStatusCollector can redraw the route view after changing records.
     */
    fun showRouteRecord(records: Records?) {
        viewBinding.routeView?.setRecords(records)
    }

    class IndicatorAdapter(private val activity: RouteDangerousBehaviorActivity) :
        CommonNavigatorAdapter() {

        /**
         * Tab count follows titles, so it matches the number of pages setupViewPager creates.
         */
        override fun getCount(): Int {
            return activity.titles.size
        }

        /**
         * Builds one tab from layout_dangerous_pager_title and records its background, number and
         * point views under the tab index. A click moves the pager, and the bound indicator then
         * fires the selection callbacks.
         */
        override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
            val titleView = CommonPagerTitleView(context).apply {
                setContentView(R.layout.layout_dangerous_pager_title)
                // The icon is looked up with findViewById and may be null, which is why every use
                // is null-safe; the other views use requireViewById and throw if missing.
                val iconView = findViewById<ImageView>(R.id.iv_dangerous_title)
                val titleText = requireViewById<TextView>(R.id.tv_dangerous_title)
                val dangerousBg = requireViewById<View>(R.id.cl_dangerous_bg)
                val rootBg = requireViewById<View>(R.id.fl_root_bg)
                val number = requireViewById<TextView>(R.id.tv_number)
                val tvPoint = requireViewById<TextView>(R.id.tv_number_point)

                activity.dangerousBgViews[index] = dangerousBg
                activity.numberViews[index] = number
                activity.pointViews[index] = tvPoint

                titleText.text = activity.titles[index]

                onPagerTitleChangeListener = TitleChangeListener(titleText, rootBg, activity, dangerousBg, iconView)
                setOnClickListener {
                    switchPage(activity,index, it)
                }
            }
            return titleView
        }

        /**
         * One instance per tab, holding that tab's own views plus the activity, so it can restyle
         * neighbouring tabs through dangerousBgViews.
         */
        class TitleChangeListener(
            private val titleView: TextView,
            private val bgView: View,
            private val activity: RouteDangerousBehaviorActivity,
            private val tabBgView: View,
            private val iconView: ImageView?
        ) : CommonPagerTitleView.OnPagerTitleChangeListener {

            /**
             * Text and underline turn to the theme colour. The selected top background is applied
             * only after some tab has been selected before.
             */
            override fun onSelected(index: Int, totalCount: Int) {
                titleView.setTextColor(Color.parseColor("#0D5F64"))
                bgView.setBackgroundColor(Color.parseColor("#0D5F64"))
                if (activity.selectedTab != -1) {
                    tabBgView.setBackgroundResource(R.drawable.shape_tab_top_selected)
                }
                // Example: selecting tab 3 stores 3 and gives tab 2 shape_tab_default_2 and tab 4
                // shape_tab_default_1. For tab 0 or 9, the missing key -1 or 10 gives null and
                // that side is skipped.
                if (activity.selectedTab != index) {
                    activity.selectedTab = index
                    // 前一个
                    activity.dangerousBgViews[index-1]?.let {
                        it.setBackgroundResource(R.drawable.shape_tab_default_2)
                    }
                    // 下一个
                    activity.dangerousBgViews[index+1]?.let {
                        it.setBackgroundResource(R.drawable.shape_tab_default_1)
                    }
                }

                // Picks the selected icon for each index; indices outside 0..9 keep the current
                // icon.
                when (index) {
                    0 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_1_selected)
                    }

                    1 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_2_selected)
                    }

                    2 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_3_selected)
                    }

                    3 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_4_selected)
                    }

                    4 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_5_selected)
                    }

                    5 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_em_selected)
                    }

                    6 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_6_selected)
                    }

                    7 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_7_selected)
                    }

                    8 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_8_selected)
                    }

                    9 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_9_selected)
                    }
                }
            }

            /**
             * Resets this tab's text, underline and icon to the unselected look.
             */
            override fun onDeselected(index: Int, totalCount: Int) {
                titleView.setTextColor(Color.parseColor("#FFFFFF"))
                bgView.setBackgroundColor(Color.parseColor("#fafafa"))
                when (index) {
                    0 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_1_default)
                    }

                    1 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_2_default)
                    }

                    2 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_3_default)
                    }

                    3 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_4_default)
                    }

                    4 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_5_default)
                    }

                    5 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_em_default)
                    }

                    6 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_6_default)
                    }

                    7 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_7_default)
                    }

                    8 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_8_default)
                    }

                    9 -> {
                        iconView?.setImageResource(R.mipmap.ic_dangerous_9_default)
                    }
                }

                // Every tab that is neither selectedTab nor next to it falls back to
                // shape_tab_default_3. Example: with selectedTab 3, tabs 0, 1 and 5 to 9 are
                // reset, while tabs 2 to 4 keep their styles.
                activity.dangerousBgViews.forEach {
                    val tabIndex = it.key
                    val bgView = it.value
                    if (tabIndex != activity.selectedTab && tabIndex != activity.selectedTab - 1 && tabIndex != activity.selectedTab + 1) {
                        bgView.setBackgroundResource(R.drawable.shape_tab_default_3)
                    }
                }
            }

            /**
             * No styling changes while pages are mid-scroll; only the final select and deselect
             * callbacks restyle tabs.
             */
            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }
        }

        /**
         * Returning null draws no sliding indicator; selection is shown only through the title
         * views.
         */
        override fun getIndicator(context: Context?): IPagerIndicator? {
            return null
        }

        companion object {
            /**
             * Sets the pager's current item only; the ViewPagerHelper binding passes the change on
             * to the indicator.
             */
            fun switchPage(activity: RouteDangerousBehaviorActivity, index: Int, view: View) {
                activity.viewBinding.viewPager?.currentItem = index
            }
        }
    }
}
