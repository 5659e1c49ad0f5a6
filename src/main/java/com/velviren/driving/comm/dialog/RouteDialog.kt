/*
 * Bottom sheet with two tabs for a recorded route: a detail page and an appeal page, both child
 * fragments built from the route and icon given to newInstance. onViewCreated fills the titles
 * first, then initIndicator builds the tab strip from them and calls initPager, which creates the
 * pages and binds the strip to the ViewPager. Titles and pages must therefore be added in matching
 * order. The dialog also subscribes to RxNPBusUtils.rxBus and closes itself on any AppealType
 * event; onDestroy calls RxNPBusUtils.unregister with this fragment, the same object passed to
 * addTo.
 */
package com.velviren.driving.comm.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogRouteBinding
import com.velviren.driving.mvvm.bean.AppealType
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.ui.fragment.RouteAppealFragment
import com.velviren.driving.ui.fragment.RouteDetailFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class RouteDialog : BaseDialogFragment() {

    /**
     * Nullable, so every access is null-safe and silently does nothing without a view.
     */
    private var binding: DialogRouteBinding? = null

    private var route: RecordRoute? = null
    /**
     * newInstance always overwrites this, null included, so the default applies only to an
     * instance made without newInstance.
     */
    private var iconRes: Int? = R.mipmap.icon_map_address_main
    private var pageAdapter: NPViewPageAdapter? = null
    private val titles: MutableList<String> = arrayListOf()
    private val fragments: MutableList<Fragment> = arrayListOf()

    private fun initPager() {
        // Uses childFragmentManager because the pages live inside this dialog; only the visible
        // page is moved to resumed.
        pageAdapter = NPViewPageAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Position 0 is the detail page and 1 the appeal page, matching the order of titles added
        // in onViewCreated.
        fragments.add(RouteDetailFragment.create(route))
        fragments.add(RouteAppealFragment.newInstance(route, iconRes))
        pageAdapter?.replaceFragments(fragments)
        binding?.routeViewPager?.currentItem = 0
        binding?.routeViewPager?.adapter = pageAdapter
        // Forwards the pager's scroll and selection to the tab strip so the indicator line follows
        // swipes.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.routeViewPager)
    }

    private fun initIndicator() {
        val navigator = CommonNavigator(requireContext()).apply {
            // Adjust mode spreads the tabs evenly across the strip's width instead of letting them
            // scroll.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                // The count comes from titles, not fragments, so the two lists must stay the same
                // length.
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = SimplePagerTitleView(context)
                    titleView.text = titles[index]
                    // The size is 6dp converted to pixels, then passed to textSize as is.
                    titleView.textSize = DensityUtil.dip2px(context, 6f).toFloat()
                    titleView.normalColor = this@RouteDialog.resources.getColor(R.color.indicator_text_normal)
                    titleView.selectedColor = this@RouteDialog.resources.getColor(R.color.indicator_text_selected)
                    titleView.setOnClickListener {
                        // Tapping a tab moves the pager, and the bound indicator then updates
                        // through ViewPagerHelper.
                        binding?.routeViewPager?.currentItem = index
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY draws the line at lineWidth rather than stretching it to the
                    // title's width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = DensityUtil.dip2px(context, 2f).toFloat()
                    indicator.lineWidth = DensityUtil.dip2px(context, 16f).toFloat()
                    indicator.roundRadius = DensityUtil.dip2px(context, 2f).toFloat()
                    indicator.setColors(indicator.resources.getColor(R.color.color_0D5F64))
                    return indicator
                }
            }
        }
        binding?.magicIndicator?.navigator = navigator
        initPager()
        // Any AppealType posted anywhere on the bus closes this dialog, whatever its contents.
        RxNPBusUtils.rxBus
                .ofType(AppealType::class.java)
                .subscribe { dismissAllowingStateLoss() }
                .addTo(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        // Unlike the report dialogs, this one can be cancelled with back or an outside tap.
        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRouteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Unregisters before super so the bus subscription cannot fire on a fragment being torn
        // down.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Titles must be added before initIndicator, whose navigator adapter reads them for count
        // and labels.
        titles.add(resources.getString(R.string.route_40))
        titles.add(resources.getString(R.string.route_41))
        initIndicator()
    }

    companion object Launcher {

        /**
         * Route and icon are kept in fields rather than arguments, so they are not restored if the
         * fragment is recreated.
         */
        fun newInstance(route: RecordRoute?, iconRes: Int?) = RouteDialog().apply {
            setRoute(route)
            setIconRes(iconRes)
        }
    }

    private fun setRoute(r: RecordRoute?) {
        this.route = r
    }

    private fun setIconRes(r: Int?) {
        this.iconRes = r
    }
}
