/*
 * Shows a list of requests as a set of swipeable pages, either approvals or submissions depending
 * on the "approvalType" extra, with a tab strip above the pages and a horizontal row of status
 * filter chips. initData fills the status row, initView and setupViewPager build the tab titles
 * and the pager pages, and initListeners ties them together. Picking a chip stores its status in
 * selectedStatus and asks the current page's fragment to reload with it. Changing page unchecks
 * every chip and tells the page being left to reload with no status. The handlers share their
 * state through currentPage and lastPosition.
 */
package com.velviren.driving.sgc.activities.auth

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.gyf.cactus.core.bean.SgcApprovalStatus
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.scrollToItem
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivitySubmitOrApprovalBinding
import com.velviren.driving.sgc.adapter.SgcStatusAdapter
import com.velviren.driving.sgc.fragments.SubmitOrApprovalFragment
import com.velviren.driving.ui.adapter.common.NPViewPageAdapter
import com.velviren.driving.utils.DisplayUtils
import com.velviren.driving.utils.SpacesItemDecoration
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SubmitOrApprovalActivity :
    BaseActivity<ActivitySubmitOrApprovalBinding>(ActivitySubmitOrApprovalBinding::inflate) {

    // 使用Intent传递类型（"APPROVAL"=审批，否则为申请）
    private val approvalType by lazy {
        // A missing extra yields an empty string; initView compares this value with "APPROVAL",
        // while initData and setupViewPager compare it with "APPLICATION".
        intent.getStringExtra("approvalType") ?: ""
    }

    private val authType by lazy {
        // -1 means no starting tab; setupViewPager opens page authType + 1 for values 0 to 3 and
        // ignores any other value.
        intent.getIntExtra("authType", -1)
    }

    /**
     * Index of the last clicked chip, kept so scrollStatusTo can tell whether the user moved right
     * or left.
     */
    private var lastPosition: Int = 0
    private val statusAdapter by lazy { SgcStatusAdapter() }
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    /**
     * Pager position last handled by onPageSelected; it is also used as an index into fragments,
     * so the fragment casts in the listeners need setupViewPager to have filled that list.
     */
    private var currentPage = 0
    /**
     * Status of the checked chip, or null when no chip is checked; refreshFragmentStatus passes it
     * to the current page's fragment.
     */
    private var selectedStatus: String? = null
    private var pagerAdapter: NPViewPageAdapter? = null

    override fun initData() {

        // Four chips for every type and six for "APPLICATION"; the first chip gets no status here,
        // and every chip starts unchecked.
        val dataList = mutableListOf<SgcApprovalStatus>()
        dataList.add(SgcApprovalStatus().apply {
            text = "全部"
            isChecked = false
        })
        dataList.add(SgcApprovalStatus().apply {
            text = "待审批"
            status = "PENDING"
            isChecked = false
        })
        dataList.add(SgcApprovalStatus().apply {
            text = "已同意"
            status = "APPROVED"
            isChecked = false
        })
        dataList.add(SgcApprovalStatus().apply {
            text = "已拒绝"
            status = "REJECTED"
            isChecked = false
        })

        if (approvalType == "APPLICATION") {
            dataList.add(SgcApprovalStatus().apply {
                text = "已撤销"
                status = "CANCELLED"
                isChecked = false
            })
            dataList.add(SgcApprovalStatus().apply {
                text = "已还车"
                status = "RETURNED"
                isChecked = false
            })
        }

        statusAdapter.setNewData(dataList)
    }

    /**
     * The title comes from the "title" extra and is empty when that extra is absent.
     */
    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initListeners() {

        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // currentPage is updated only after this block, so fragments[currentPage] is still
                // the page being left, and it reloads with a null status; selectedStatus itself is
                // not reset here.
                if (position != currentPage) {
                    statusAdapter.data.forEach { status ->
                        status.isChecked = false; }
                    statusAdapter.notifyDataSetChanged()
                    (fragments[currentPage] as SubmitOrApprovalFragment).refreshData(null)
                }
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Clicking a checked chip unchecks it and sets selectedStatus to null. Clicking any other
        // chip checks it and unchecks the rest, so at most one chip is checked at a time.
        statusAdapter.setOnItemChildClickListener { adapter, _, position ->
            // 更新选中状态
            adapter.data.forEachIndexed { index, element ->
                val item = element as SgcApprovalStatus
                if (position == index) {
                    item.isChecked = !item.isChecked
                    adapter.notifyItemChanged(position)
                    if (item.isChecked == true) {
                        selectedStatus = item.status
                    } else {
                        selectedStatus = null
                    }
                } else {
                    item.isChecked = false
                    adapter.notifyDataSetChanged()
                }
            }

            // Scrolling and refreshing run after the loop, so selectedStatus already holds the new
            // choice when the fragment reloads.
            scrollStatusTo(position, adapter.data.size)
            refreshFragmentStatus()
        }
    }

    private fun refreshFragmentStatus(){
        (fragments[currentPage] as SubmitOrApprovalFragment).refreshData(selectedStatus)
    }

    /**
     * The target is two chips ahead of the click when moving right and two behind when moving left
     * or clicking the same chip. With 6 chips and lastPosition 1, clicking 3 gives 5; clicking 4
     * next gives itemCount, 6; clicking 1 next gives 0, because 1 - 2 is below zero.
     */
    private fun scrollStatusTo(position: Int, itemCount: Int) {
        val pos =  if (position - lastPosition > 0) {
            if (position + 2 < itemCount) position + 2 else itemCount
        } else {
            if (position - 2 <= 0) 0 else position - 2
        }
        viewBinding.rvStatus.scrollToItem(pos, 5f)
        lastPosition = position
    }

    /**
     * The titles are filled before the navigator is attached, because its adapter reads this list
     * for the tab count and the labels; "APPROVAL" gets five tabs and any other type gets six.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 根据类型设置标题
        if (approvalType == "APPROVAL") {
            titles.add("全部")
            titles.add("驾驶员授权审批")
            titles.add("车辆登记审批")
            titles.add("用车审批")
            titles.add("车辆关联审批")
        } else {
            titles.add("全部")
            titles.add("驾驶员授权申请")
            titles.add("车辆登记申请")
            titles.add("用车申请")
            titles.add("车辆关联申请")
            titles.add("车辆归还")
        }

        // 初始化状态列表
        viewBinding.rvStatus.apply {
            // This guard stops a second 8 dp spacing decoration from being added if this code runs
            // again on the same RecyclerView.
            if (itemDecorationCount == 0)
                addItemDecoration(SpacesItemDecoration(DisplayUtils.dpToPxInt(this@SubmitOrApprovalActivity, 8.0)))
            layoutManager = LinearLayoutManager(this@SubmitOrApprovalActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = statusAdapter
        }

        // 设置导航栏
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.normalColor = resources.getColor(R.color.navigation_text_normal)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.navigation_text_selected)
                simplePagerTitleView.setOnClickListener { navigateToTab(index, it) }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    // MODE_EXACTLY draws the line at the fixed lineWidth of 16 dp instead of the
                    // title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    lineHeight = DensityUtil.dip2px(context, 2f).toFloat()
                    lineWidth = DensityUtil.dip2px(context, 16f).toFloat()
                    roundRadius = DensityUtil.dip2px(context, 2f).toFloat()
                    // 直接设置颜色
                    setColors(resources.getColor(R.color.color_0D5F64))
                }
                return indicator
            }
        }

        viewBinding.magicIndicator.navigator = commonNavigator

        setupViewPager()
    }

    private fun setupViewPager() {
        val fragmentManager = supportFragmentManager
        pagerAdapter = NPViewPageAdapter(fragmentManager, 1)

        // 添加全部面板
        fragments.add(SubmitOrApprovalFragment.newInstance(approvalType, null))
        // 添加其他面板
        fragments.add(SubmitOrApprovalFragment.newInstance(approvalType, 0))
        // Page i, counting from 1, passes i - 1 to newInstance, while page 0 passes null; authType
        // below uses the same numbering.
        fragments.add(SubmitOrApprovalFragment.newInstance(approvalType, 1))
        fragments.add(SubmitOrApprovalFragment.newInstance(approvalType, 2))
        fragments.add(SubmitOrApprovalFragment.newInstance(approvalType, 3))
        if (approvalType == "APPLICATION") {
            fragments.add(SubmitOrApprovalFragment.newInstance(approvalType, 4))
        }

        // The fragments are handed over in page order, so a pager position is also an index into
        // fragments.
        pagerAdapter?.replaceFragments(fragments)

        viewBinding.viewPager.adapter = pagerAdapter
        // The pager keeps one page on each side of the current page alive.
        viewBinding.viewPager.offscreenPageLimit = 1
        // This links the tab strip to the pager's scroll and selection events, so the indicator
        // follows swipes as well as tab clicks.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)

        if (authType != -1) {
            when (authType) {
                // false switches pages without a scroll animation; authType n opens page n + 1.
                0 -> viewBinding.viewPager.setCurrentItem(1, false)
                1 -> viewBinding.viewPager.setCurrentItem(2, false)
                2 ->  viewBinding.viewPager.setCurrentItem(3, false)
                3 -> viewBinding.viewPager.setCurrentItem(4, false)
                else -> { }
            }
        }
    }
    /**
     * A tab click scrolls to that page with the default animation; a change of page then reaches
     * onPageSelected, which unchecks every chip.
     */
    private fun navigateToTab(index: Int, view: View) {
        // 切换到对应Tab
        viewBinding.viewPager.setCurrentItem(index)

    }
}
