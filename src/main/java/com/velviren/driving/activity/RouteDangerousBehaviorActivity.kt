/*
 * Shows the dangerous-driving breakdown of one route: a summary built from route JSON in the
 * intent, a strip of seven title tabs, and a pager with one DangerousDetailFragment per tab.
 * onCreate shows the loading view and asks RouteViewModel for the route detail, parses the
 * summary, then registers observers and builds the tab strip, which also fills the per-tab view
 * maps. The first detail to arrive builds the pages and badge counts. Later details, flagged by
 * pull-to-refresh, bus events or appeals through dataStale and appealReload, are pushed into the
 * existing fragments instead. RouteTitleChangeListener reads and writes the activity's selectedTab
 * and dangerousBgViews to style each tab and its neighbours.
 */
package com.velviren.driving.activity

import android.graphics.Color
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.google.gson.Gson
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.adapter.NPViewPageAdapter
import com.velviren.driving.databinding.ActivityRouteDangerousBehaviorBinding
import com.velviren.driving.fragment.DangerousDetailFragment
import com.velviren.driving.mvvm.RouteViewModel
import com.velviren.driving.mvvm.bean.AppealType
import com.velviren.driving.utils.RouteDetailStore
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class RouteDangerousBehaviorActivity : BaseActivity<ActivityRouteDangerousBehaviorBinding>() {
    /**
     * Filled once by initIndicator; its size sets both the tab count and the number of fragments
     * refreshTabs creates.
     */
    private var titles: MutableList<String> = mutableListOf()
    /**
     * Keyed by tab index (0 to 6) as getTitleView creates each title; the listener restyles
     * neighbours through these keys.
     */
    private val dangerousBgViews: MutableMap<Int, View> = mutableMapOf()
    private val numberViews: MutableMap<Int, TextView> = mutableMapOf()
    private val pointViews: MutableMap<Int, TextView> = mutableMapOf()
    private val fragments: MutableList<Fragment> = mutableListOf()
    private val viewModel by viewModels<RouteViewModel>()
    /**
     * Route type last picked on the route view; -1 means none, so the original type is kept.
     */
    private var selectedType : Int = -1
    /**
     * Set by an appeal bus event so the next detail updates the fragments in place instead of
     * rebuilding the tabs.
     */
    private var appealReload = false
    /**
     * Starts true but only matters once fragments exist; the first detail always goes to the
     * rebuild branch and leaves it true, so the second one refreshes in place.
     */
    private var dataStale = true

    /**
     * Read from the intent on first use; -1 if the extra is absent, and it is still sent to
     * queryJourneyDetail.
     */
    private val routeId by lazy {
        intent.getIntExtra("id", -1)
    }
    private val routeData by lazy {
        intent.getStringExtra("route")
    }
    private var records: Records? = null
    private var pagerAdapter: NPViewPageAdapter? = null
    private var routeDetail: RouteDetailModel? = null

    /**
     * Observers registered here get LiveData values only once the activity is started, by which
     * time initIndicator has filled titles and refreshTabs can size the pager.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        //请求行程详情
        fetchRouteDetail()
        //初始化行程概览数据
        initRouteView(routeData)
        initListeners()
    }

    override fun onDestroy() {
        // Paired with the registerInBus(this) calls in initListeners, so the bus subscriptions end
        // with the activity.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    private fun initView() {
        mViewBinding.refreshLayout?.apply {
            J(false)
            c0(true)
            V(150)
            u(0.4f)
            Z(1.0f)
            f(true)
            A(false)
        }
        // The lambda given to U marks the data stale before querying, so the reply goes to the
        // in-place refresh branch.
        mViewBinding.refreshLayout?.U {
            dataStale = true
            fetchRouteDetail()
        }
    }

    /**
     * Any parse or view exception is swallowed, which also skips registering the routeStateResult
     * observer.
     */
    private fun initRouteView(routeJson: String?) {
        try {
            if (!TextUtils.isEmpty(routeJson)) {
                records = Gson().fromJson(routeJson, Records::class.java)
                // Picking a type on the route view stores it before the request, so the success
                // handler below can apply it.
                mViewBinding.routeView?.setRouteData(records) { id, type, _ ->
                    selectedType = type
                    viewModel.updateRouteState(id, type)
                }
            }
            // On success the JSON is parsed again rather than reusing the records field, and the
            // chosen type is applied to that copy. For example, picking type 2 sends
            // updateRouteState(id, 2), and on success a Records with type 2 is posted on the bus
            // and drawn on the route view.
            viewModel.routeStateResult.observe(this) { success ->
                if (success) {
                    val records = Gson().fromJson(routeJson, Records::class.java)
                    selectedType.takeIf {
                        it != -1
                    }?.let {
                        records.type = it
                    }
                    RxNPBusUtils.post(records)
                    mViewBinding.routeView?.updateRoute(records)
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * The loading view stays up until the routeDetail observer hides it.
     */
    private fun fetchRouteDetail() {
        mViewBinding.flLoading?.visibility = View.VISIBLE
        viewModel.queryJourneyDetail(routeId)
    }

    /**
     * Throws away the old fragments and adapter and builds one page per title, each told its
     * index, the route duration and isDeal, then recomputes the tab badges from routeDetail.
     */
    fun refreshTabs() {
        fragments.clear()
        pagerAdapter?.clear()
        pagerAdapter = NPViewPageAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        for (i in titles.indices) {
            DangerousDetailFragment.newInstance(i, records?.duration, records?.isDeal).apply {
                fragments.add(this)
            }
        }
        pagerAdapter?.setFragments(fragments)
        // The pager is reset to the first page before the new adapter is set.
        mViewBinding.viewPager.currentItem = 0
        mViewBinding.viewPager.adapter = pagerAdapter
        mViewBinding.viewPager.offscreenPageLimit = 3
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.viewPager)

        // Missing lists count as 0, and a missing tiredTime counts as 0.0.
        val brakesSize = routeDetail?.brakesList?.size?:0
        val accelerationSize = routeDetail?.rapidlyAccelerateList?.size?:0
        val turnSize = routeDetail?.quickTurnList?.size?:0
        val distractionSize = routeDetail?.distractionList?.size?:0
        val speedSize = routeDetail?.overSpeedList?.size?:0
        val tiredSize = routeDetail?.tiredTime?:0.0

        // More than six entries means all seven title views, keys 0 to 6, exist. Indices 1 to 5
        // follow the title order (brakes, acceleration, turns, speeding, distraction), and index 0
        // has no badge.
        if (numberViews.size > 6) {
            val tvNumber1 = numberViews[1]
            val tvNumber2 = numberViews[2]
            val tvNumber3 = numberViews[3]
            val tvNumber4 = numberViews[4]
            val tvNumber5 = numberViews[5]
            val tvNumber6 = pointViews[6]
            // Badges 1 to 5 show only when isDeal is 1 and the count is positive. For example, 3
            // brakes with isDeal 1 shows "3" on tab 1, and with isDeal 0 the badge is hidden. The
            // text is still set either way.
            val isDeal =
                records?.isDeal==1

            if (brakesSize > 0 && isDeal) {
                tvNumber1?.visibility = View.VISIBLE
            } else {
                tvNumber1?.visibility = View.GONE
            }
            tvNumber1?.text = "$brakesSize"
            if (accelerationSize > 0 && isDeal) {
                tvNumber2?.visibility = View.VISIBLE
            } else {
                tvNumber2?.visibility = View.GONE
            }
            tvNumber2?.text = "$accelerationSize"

            if (turnSize > 0 && isDeal) {
                tvNumber3?.visibility = View.VISIBLE
            } else {
                tvNumber3?.visibility = View.GONE
            }
            tvNumber3?.text = "$turnSize"

            if (speedSize > 0 && isDeal) {
                tvNumber4?.visibility = View.VISIBLE
            } else {
                tvNumber4?.visibility = View.GONE
            }
            tvNumber4?.text = "$speedSize"

            if (distractionSize > 0 && isDeal) {
                tvNumber5?.visibility = View.VISIBLE
            } else {
                tvNumber5?.visibility = View.GONE
            }
            tvNumber5?.text = "$distractionSize"

            // The last tab uses the point view instead of a number, is driven by tiredTime alone
            // without the isDeal check, and gets no text.
            if (tiredSize > 0) {
                tvNumber6?.visibility = View.VISIBLE
                tvNumber6?.setBackgroundResource(R.drawable.circle_dangerous_15r)
            } else {
                tvNumber6?.visibility = View.GONE
            }

        }
    }

    private fun initListeners() {
        // Every detail is saved to RouteDetailStore first, so fragments can read the latest copy.
        // Only the rebuild branch updates routeDetail and the badge counts.
        viewModel.routeDetail.observe(this) { detail ->
            mViewBinding.refreshLayout.q()
            mViewBinding.flLoading?.visibility = View.GONE
            detail?.let {
                RouteDetailStore.save(it)
                // The in-place branch clears both flags and hands the new detail to each
                // DangerousDetailFragment with its page index.
                if (fragments.isNotEmpty() && (appealReload || dataStale)) {
                    appealReload = false
                    dataStale = false
                    pagerAdapter?.getFragments()?.forEachIndexed { index, fragment ->
                        if (fragment is DangerousDetailFragment) {
                            fragment.refreshData(it, index)
                        }
                    }
                } else {
                    routeDetail = it
                    // Resetting selectedTab makes the next onSelected skip the selected top
                    // background and restyle the neighbours from scratch.
                    selectedTab = -1
                    refreshTabs()
                }
            }
        }
        //tab标签
        initIndicator()

        //监听行程新增或分析完成后刷新
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            // Only these two string events re-query; any other string posted on the bus is
            // ignored.
            if (it == "INSERT_JOURNEY_SUCCESS" || it == "ANALYSE_FINISH") {
                dataStale = true
                viewModel.queryJourneyDetail(routeId)
            }
        }.registerInBus(this)

        //监听申诉完成后刷新
        RxNPBusUtils.rxBus.ofType(AppealType::class.java).subscribe {
            // Any AppealType event triggers a reload, whatever its value.
            appealReload = true
            viewModel.queryJourneyDetail(routeId)
        }.registerInBus(this)
    }

    private var pendingIndex = -1

    /**
     * Shared with RouteTitleChangeListener, which updates it as tabs are selected.
     */
    var selectedTab = -1
    private fun initIndicator() {
        titles.add("轨迹")
        titles.add("急刹车")
        titles.add("急加速")
        titles.add("急转弯")
        titles.add("超速")
        titles.add("分神")
        titles.add("疲劳驾驶")
        // No indicator is drawn (getIndicator returns null); selection is shown only by the title
        // views' colours and backgrounds.
        mViewBinding.magicIndicator.navigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount() = titles.size

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }

                // Each title view registers its background, number and point views under its
                // index, which the badge code and the listener look up later.
                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val view =
                        CommonPagerTitleView(context).apply {
                            setContentView(R.layout.layout_dangerous_pager_title)
                            val ivDangerousTitle = findViewById<ImageView>(R.id.iv_dangerous_title)
                            val tvDangerousTitle = findViewById<TextView>(R.id.tv_dangerous_title)
                            val clDangerousBg = findViewById<View>(R.id.cl_dangerous_bg)
                            val flRootBg = findViewById<View>(R.id.fl_root_bg)
                            val tvNumber = findViewById<TextView>(R.id.tv_number)
                            val tvNumberPoint = findViewById<TextView>(R.id.tv_number_point)
                            dangerousBgViews[index] = clDangerousBg
                            numberViews[index] = tvNumber
                            pointViews[index] = tvNumberPoint
                            tvDangerousTitle.text = titles[index]
                            // Each title gets its own listener holding that title's views plus the
                            // activity, for the shared selection state.
                            onPagerTitleChangeListener =
                                RouteTitleChangeListener(tvDangerousTitle, flRootBg, this@RouteDangerousBehaviorActivity, clDangerousBg, ivDangerousTitle)
                            setOnClickListener {
                                switchToPage(index)
                            }
                        }
                    return view
                }

                private fun switchToPage(index: Int) {
                    mViewBinding.viewPager
                        ?.currentItem = index
                }
            }
        }
    }

    override val titleTitle: String
        get() = "记录详情"

    override fun isMainColor() = true

    /**
     * Styles one tab title as the pager selection changes: selected titles get the dark teal
     * colour and a selected icon, and deselected ones get white text and a default icon. Neighbour
     * backgrounds are worked out from the activity's selectedTab.
     */
    class RouteTitleChangeListener(private val title: TextView, private val rootBg: View, private val activity: RouteDangerousBehaviorActivity, private val dangerousBg: View, private val icon: ImageView?) :
        CommonPagerTitleView.OnPagerTitleChangeListener {

        public override fun onSelected(index: Int, totalCount: Int) {
            title.setTextColor(Color.parseColor("#0F6368"))
            rootBg.setBackgroundColor(Color.parseColor("#0F6368"))
            // After a rebuild selectedTab is -1, so the first selection keeps its current
            // background.
            if (activity.selectedTab != -1) {
                dangerousBg.setBackgroundResource(R.drawable.shape_tab_top_selected)
            }
            // The left and right neighbours get distinct backgrounds. At the ends, lookups at -1
            // or 7 find no map entry, so nothing is set.
            if (activity.selectedTab != index) {
                activity.selectedTab = index
                activity.dangerousBgViews[index - 1]?.setBackgroundResource(R.drawable.shape_tab_default_2)
                activity.dangerousBgViews[index + 1]?.setBackgroundResource(R.drawable.shape_tab_default_1)
            }
            // c0 is called with true for every tab, then again with false only for index 0.
            activity.mViewBinding.refreshLayout?.c0(true)
            when (index) {
                0 -> {
                    activity.mViewBinding.refreshLayout?.c0(false)
                    icon?.setImageResource(R.mipmap.ic_dangerous_0_selected)
                }

                1 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_1_selected)
                }

                2 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_2_selected)
                }

                3 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_3_selected)
                }

                4 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_4_selected)
                }

                5 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_5_selected)
                }

                6 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_6_selected)
                }
            }
        }

        public override fun onDeselected(index: Int, totalCount: Int) {
            title.setTextColor(Color.parseColor("#FFFFFF"))
            rootBg.setBackgroundColor(Color.parseColor("#fafafa"))
            when (index) {
                0 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_0_default)
                }

                1 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_1_default)
                }

                2 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_2_default)
                }

                3 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_3_default)
                }

                4 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_4_default)
                }

                5 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_5_default)
                }

                6 -> {
                    icon?.setImageResource(R.mipmap.ic_dangerous_6_default)
                }
            }
            // Resets every tab except the selected one and its two neighbours, so the neighbour
            // styles set in onSelected survive.
            activity.dangerousBgViews.forEach { (i, u) ->
                if (i != activity.selectedTab
                    && i != activity.selectedTab - 1
                    && i != activity.selectedTab + 1
                ) {
                    u.setBackgroundResource(R.drawable.shape_tab_default_3)
                }
            }
        }

        /**
         * Only full selection changes restyle titles; scroll progress is ignored.
         */
        public override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            // no op
        }

        public override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            // no op
        }
    }

    override fun statusBarColor(): Int {
        return R.color.color_0F6368
    }
}
