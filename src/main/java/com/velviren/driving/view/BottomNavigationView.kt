/*
 * Draws a six-tab bottom bar and turns taps into numeric tab positions for a registered listener,
 * while the selected look is driven separately by setSelectedItem. A click restyles nothing by
 * itself, because onClick only reports the position; the highlight moves only when setSelectedItem
 * is called. setSelectedItem remembers the last highlighted tab and resets just that one rather
 * than all six. The Mine tab carries a message badge. Only one of the Analyse and Platform tabs is
 * shown at a time, chosen from the enterprise-user flag.
 */
package com.velviren.driving.view

import app.driving.prefs.DrivingPreferences
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.LayoutBottomNavigationBinding
import kotlin.jvm.JvmOverloads

/**
 * 底部导航栏视图
 * 功能：
 * - 自定义底部导航栏，支持首页、平台、课程、分析、路线和我的六个标签的切换。
 * - 提供点击事件监听和选中状态的视觉更新。
 * - 动态调整分析和平台标签的显示状态。
 */
class BottomNavigationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
), View.OnClickListener {
    /**
     * Attached directly to this FrameLayout during construction, before init runs, since property
     * initialisers and init blocks execute in declaration order.
     */
    private val binding: LayoutBottomNavigationBinding =
        LayoutBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 底部导航栏选中事件监听接口
     * 功能：定义标签选中时的回调方法。
     */
    interface NavigationItemListener {
        /**
         * 标签选中回调
         * @param position 选中的标签索引（0:首页, 1:平台, 2:分析, 3:路线, 4:我的, 5:课程）
         */
        fun onItemSelected(position: Int)
    }

    /**
     * 初始化控件和点击事件
     */
    init {
        // !MainManager.isEnterpriseUser() is read once here. Call refreshVisibility after that state changes to
        // update the tabs.
        refreshVisibility()
        // All six tabs share this view as their listener, and onClick tells them apart by view id.
        setupClickListeners()
    }

    /**
     * 更新消息数量
     * @param count 消息数量
     * @param iconIndex 图标索引（4:我的）
     */
    fun updateMsgCount(count: Int, iconIndex: Int) {
        // Only index 4 is handled; any other index changes nothing.
        when (iconIndex) {
            // 设置消息数量
            4 -> {
                // The badge stays hidden while DrivingPreferences.isPassenger is true, even when count is
                // positive. The text below is still updated while it is hidden.
                if (count > 0 && !DrivingPreferences.isPassenger) {
                    binding.tvMineMsgCount.visible()
                } else {
                    binding.tvMineMsgCount.gone()
                }

                // For example, 150 shows 99+ and 7 shows 7; a count of 0 still writes 0 even
                // though the badge is gone.
                if (count > 99) {
                    binding.tvMineMsgCount.text = "99+"
                } else {
                    binding.tvMineMsgCount.text = count.toString()
                }

            }
        }
    }

    /** 设置点击事件监听 */
    private fun setupClickListeners() {
        binding.itemHome.setOnClickListener(this)
        binding.itemPlatform.setOnClickListener(this)
        binding.itemCourse.setOnClickListener(this)
        binding.itemAnalyse.setOnClickListener(this)
        binding.itemRoute.setOnClickListener(this)
        binding.itemMine.setOnClickListener(this)
    }

    /**
     * 应用选中状态样式
     * @param position 选中的标签索引（0:首页, 1:平台, 2:分析, 3:路线, 4:我的, 5:课程）
     */
    private fun applySelectedStyle(position: Int) {
        // Positions outside 0 to 5, including the initial -1, match no branch and leave every tab
        // unchanged.
        when (position) {
            0 -> {
                binding.ivHomeIcon.setImageResource(R.mipmap.ic_home_selected)
                binding.tvHomeTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            1 -> {
                binding.ivPlatformIcon.setImageResource(R.mipmap.icon_platform_select)
                binding.tvPlatformTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            2 -> {
                binding.ivAnalyseIcon.setImageResource(R.mipmap.icon_anayle_select)
                binding.tvAnalyseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            3 -> {
                binding.ivRouteIcon.setImageResource(R.mipmap.icon_rount_select)
                binding.tvRouteTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            4 -> {
                binding.ivMineIcon.setImageResource(R.mipmap.icon_me_select)
                binding.tvMineTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }

            5 -> {
                binding.ivCourseIcon.setImageResource(R.mipmap.icon_course_select)
                binding.tvCourseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_selected))
            }
        }
    }

    /**
     * 应用未选中状态样式
     * @param position 未选中的标签索引（0:首页, 1:平台, 2:分析, 3:路线, 4:我的, 5:课程）
     */
    private fun applyNormalStyle(position: Int) {
        when (position) {
            0 -> {
                binding.ivHomeIcon.setImageResource(R.mipmap.ic_home_default)
                binding.tvHomeTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }

            1 -> {
                binding.ivPlatformIcon.setImageResource(R.mipmap.icon_platform_no_select)
                binding.tvPlatformTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }

            2 -> {
                binding.ivAnalyseIcon.setImageResource(R.mipmap.icon_anayle_no_select)
                binding.tvAnalyseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }

            3 -> {
                binding.ivRouteIcon.setImageResource(R.mipmap.icon_rount_no_select)
                binding.tvRouteTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }

            4 -> {
                binding.ivMineIcon.setImageResource(R.mipmap.icon_me_no_select)
                binding.tvMineTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }

            5 -> {
                binding.ivCourseIcon.setImageResource(R.mipmap.icon_course_no_select)
                binding.tvCourseTitle.setTextColor(context.resources.getColor(R.color.navigation_text_normal))
            }
        }
    }

    /**
     * 更新分析和平台标签的可见性
     * 功能：根据 MainManager 的状态动态显示或隐藏分析和平台标签。
     */
    private fun updateAnalyseAndPlatformVisibility() {
        // Exactly one of the two tabs is visible: non-enterprise users see Analyse and enterprise
        // users see Platform. Both use gone, so the hidden tab frees its space.
        if (!MainManager.isEnterpriseUser()) {
            binding.itemAnalyse.visible()
            binding.itemPlatform.gone()
        } else {
            binding.itemAnalyse.gone()
            binding.itemPlatform.visible()
        }
    }

    override fun onClick(v: View?) {
        // Course reports 5 rather than its place in this list. A null view or an unknown id
        // reports nothing, as does any tap made while no listener is set.
        when (v?.id) {
            R.id.item_home -> {
                navigationListener?.onItemSelected(0)
            }

            R.id.item_platform -> {
                navigationListener?.onItemSelected(1)
            }

            R.id.item_course -> {
                navigationListener?.onItemSelected(5)
            }

            R.id.item_analyse -> {
                navigationListener?.onItemSelected(2)
            }

            R.id.item_route -> {
                navigationListener?.onItemSelected(3)
            }

            R.id.item_mine -> {
                navigationListener?.onItemSelected(4)
            }
        }
    }

    /**
     * These are declared after init, so their initialisers run after it; anything init assigned to
     * them would be reset here.
     */
    private var selectedItem = -1
    private var previousItem = -1
    private var navigationListener: NavigationItemListener? = null

    /**
     * Trace: from the start, setSelectedItem(2) highlights tab 2, resets -1 (no effect) and
     * remembers 2; a later setSelectedItem(4) highlights 4 and resets 2; calling it with 4 again
     * returns at once.
     */
    fun setSelectedItem(position: Int) {
        if (position == selectedItem) {
            return
        }
        selectedItem = position
        applySelectedStyle(selectedItem)
        // Styling runs before previousItem is updated, so this still resets the tab highlighted by
        // the last call.
        applyNormalStyle(previousItem)
        previousItem = selectedItem
    }

    /**
     * Reapplies the Analyse/Platform choice after the enterprise flag changes; it does not touch
     * the selection or the badge.
     */
    fun refreshVisibility() {
        updateAnalyseAndPlatformVisibility()
    }

    fun setOnNavigationItemSelectedListener(listener: NavigationItemListener) {
        navigationListener = listener
    }
}
