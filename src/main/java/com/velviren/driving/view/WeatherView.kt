/*
 * Compound view that shows a disaster-weather warning text with a collapse/expand toggle and a
 * tappable city header that opens a province-city-county picker. The init block inflates
 * layout_weather, makes the toggle controls visible and wires the clicks: the bottom area switches
 * between the short and full text views through onClick, and the top area opens the picker. The
 * picker only appears once bindAddress has stored an activity, and the picked result goes to the
 * callback stored there. setWeatherInfo fills both text views and, through hasNoData, hides the
 * toggle controls when there is no warning. Child views are fetched through findCachedView and its
 * viewCache map.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.LeakAddressPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * 气象灾害自定义View
 */

class WeatherView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet?,
                                            defStyle : Int= 0): ConstraintLayout(context, attrs, defStyle), View.OnClickListener, OnAddressPickedListener {

    /**
     * The two values of expandState; only onClick switches between them.
     */
    companion object {
        const val STATE_COLLAPSED = 1 // 折叠状态
        const val STATE_EXPANDED = 2 // 展开状态
    }

    /**
     * Read and flipped only by onClick; setWeatherInfo leaves it alone, so new text keeps the
     * current expanded or collapsed state.
     */
    private var expandState = STATE_COLLAPSED // 当前展开状态，初始为折叠状态
    /**
     * Set by bindAddress; receives the picked county name and the picked city's code.
     */
    private var callback: ((String?, String?) -> Unit)? = null // 回调函数，处理地址选择
    /**
     * Null until bindAddress is called, and while null a tap on the header does nothing.
     */
    private var activity: Activity? = null // 活动引用
    /**
     * Set by setWeatherInfo, true after a null info and false otherwise, and read by
     * updateExpandVisibility.
     */
    private var hasNoData = false
    /**
     * Seeds the picker's preselected province, city and district; null fields fall back to the
     * Beijing defaults.
     */
    private var address: AddressBean? = null // 地址数据
    private val viewCache = mutableMapOf<Int, View?>() // 用于缓存视图

    init {
        // 通过 LayoutInflater 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.layout_weather, this) // 使用自定义布局文件
        // At this point hasNoData is still false, so the toggle text and icon start visible.
        refreshExpandViews() // 刷新展开或折叠视图
        bindListeners() // 绑定监听器
    }

    private fun updateExpandVisibility() {
        // INVISIBLE rather than GONE hides the toggle controls while keeping their space in the
        // layout.
        if (hasNoData) {
            findCachedView(R.id.tv_expand_coll)?.let { view ->
                (view as? TextView)?.visibility = View.INVISIBLE
            }
            findCachedView(R.id.iv_coll_expand)?.let { view ->
                (view as? AppCompatImageView)?.visibility = View.INVISIBLE
            }
        } else {
            findCachedView(R.id.tv_expand_coll)?.let { view ->
                (view as? TextView)?.visibility = View.VISIBLE
            }
            findCachedView(R.id.iv_coll_expand)?.let { view ->
                (view as? AppCompatImageView)?.visibility = View.VISIBLE
            }
        }

    }

    // 绑定视图的监听器
    @SuppressLint("CheckResult")
    private fun bindListeners() {
        // 为底部布局设置点击事件
        findCachedView(R.id.cl_weather_bottom)?.let { view ->
            (view as? ConstraintLayout)?.setOnClickListener(this) // 设置点击监听
        }

        // 设置地址选择的点击事件
        val constraintLayoutForTop = findCachedView(R.id.cl_weather_top) as? ConstraintLayout // 获取顶部的约束布局
        // The !! makes a ConstraintLayout with id cl_weather_top in the layout a precondition,
        // otherwise construction throws. throttleFirst passes the first tap and drops further ones
        // for a second, e.g. taps at 0.0s, 0.4s and 1.2s open the picker at 0.0s and 1.2s.
        constraintLayoutForTop!!.clicks().throttleFirst(1L, TimeUnit.SECONDS) // 防止频繁点击
            .subscribe {
                showAddressPicker() // 展示地址选择器
            }
    }

    // 刷新展开或折叠的视图
    private fun refreshExpandViews() {
        updateExpandVisibility()
    }

    // 显示地址选择器
    private fun showAddressPicker() {
        activity?.let {
            // A new picker is built on each tap, loaded from "city.json" with the parser keys
            // below naming the code, name and child-list fields of each province, city and area
            // entry.
            val picker = LeakAddressPicker(it)
            // 设置选择器的数据源
            picker.setData(
                "city.json",
                AddressMode.PROVINCE_CITY_COUNTY, AddressJsonParser.Builder().setProvinceCodeKey("code").setProvinceNameKey("name").setCityListKey("city").setCityCodeKey("code").setCityNameKey("name").setAreaListKey("area").setAreaCodeKey("code")
                    .setAreaNameKey("name").build()
            )

            // 设置默认值
            picker.setSelectedItem(
                address?.province ?: "北京市",
                address?.city ?: "北京市市辖区",
                address?.district ?: "东城区"
            )
            // Registering this view routes the confirmed selection to onAddressPicked.
            picker.setOnAddressPickedListener(this) // 设置选择回调
            picker.titleView?.setTextSize(14f) // 设置字体大小
            picker.subtitleView?.setTextSize(14f) // 同上
            // Text sizes given in dp are converted to pixels with DensityUtil before being passed
            // to the wheel layout.
            picker.wheelLayout?.setSelectedTextSize(DensityUtil.dip2px(context, 18f)) // 设置选中字体大小
            picker.wheelLayout?.setTextSize(DensityUtil.dip2px(context, 16f)) // 设置字体大小
            picker.wheelLayout.setOnLinkageSelectedListener { index1, index2, index3 ->
                //monitor selector changing if you need

            }
            picker.show() // 显示地址选择器
        }
    }

    // 地址选择的回调
    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // 更新选择的城市名称
        (findCachedView(R.id.tv_city) as? TextView)?.text = county?.name
        // Only the county name and the city code reach the caller; the province and the county
        // code are dropped, and a null city gives a null code.
        callback?.invoke(county?.name, city?.code ?: null) // 调用回调
    }

    // 绑定地址数据
    fun bindAddress(activity: Activity, address: AddressBean?, callback: (String?, String?) -> Unit) {
        // Must run before the header is tapped, since it supplies the activity the picker needs
        // and the callback it reports to.
        this.callback = callback // 设置回调
        this.activity = activity // 设置活动引用
        // The stored address only seeds later picker selections; the header shows its district, or
        // empty text when the address or district is null.
        this.address = address // 设置地址数据

        // 更新显示地址
        (findCachedView(R.id.tv_city) as? TextView)?.text = address?.district
    }

    // 处理点击事件
    override fun onClick(v: View?) {
        // The direct casts to TextView require both text views to exist in the layout, otherwise
        // the tap throws; each tap swaps which one is GONE and updates the label and icon to match
        // the new state.
        if (expandState == STATE_COLLAPSED) {
            (findCachedView(R.id.tv_weather_coll) as TextView).visibility = View.GONE // 隐藏折叠的内容
            (findCachedView(R.id.tv_weather_expand) as TextView).visibility = View.VISIBLE // 显示展开的内容
           (findCachedView(R.id.tv_expand_coll) as? TextView)?.text = "收起"
            expandState = STATE_EXPANDED // 更新状态为已展开
            findCachedView(R.id.iv_coll_expand)?.let { view ->
                (view as? AppCompatImageView)?.setImageResource(R.mipmap.ic_coll)
            }
        } else {
            (findCachedView(R.id.tv_weather_expand) as TextView).visibility = View.GONE // 隐藏展开的内容
            (findCachedView(R.id.tv_weather_coll) as TextView).visibility = View.VISIBLE // 显示折叠的内容
            (findCachedView(R.id.tv_expand_coll) as? TextView)?.text = "详情"
            expandState = STATE_COLLAPSED // 更新状态为折叠
            findCachedView(R.id.iv_coll_expand)?.let { view ->
                (view as? AppCompatImageView)?.setImageResource(R.mipmap.ic_expand)
            }
        }
    }

    // 更新天气信息
    fun setWeatherInfo(newValue: DistasterWeatherInfo?) {
        // 更新折叠和展开的内容文本
        if (newValue == null) {
            (findCachedView(R.id.tv_weather_coll) as? TextView)?.text = "暂无气象灾害预警数据"
            (findCachedView(R.id.tv_weather_expand) as? TextView)?.text = "暂无气象灾害预警数据"
            // True here makes updateExpandVisibility hide the toggle text and icon.
            hasNoData = true
        } else {
            (findCachedView(R.id.tv_weather_coll) as? TextView)?.text = newValue.content?.replace("||", "")
            (findCachedView(R.id.tv_weather_expand) as? TextView)?.text = newValue.content?.replace("||", "")
            // False restores the toggle; before this, both views received the content with every
            // "||" removed, e.g. "A||B" becomes "AB", and a null content leaves empty text.
            hasNoData = false
        }
        updateExpandVisibility()
    }

    // 清除视图缓存
    fun clearViews() {
        // Forces later findCachedView calls to search the hierarchy again.
        viewCache.clear() // 清空视图缓存
    }

    // 查找缓存中的视图
    fun findCachedView(viewId: Int): View? {
        // On a miss findViewById searches this view's children; only non-null results are stored,
        // so ids absent from layout_weather are searched for on every call.
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId) // 从布局中查找视图
            if (view != null) {
                viewCache[viewId] = view // 将视图存入缓存
            }
        }
        return view // 返回找到的视图
    }
}
