/*
 * Shows a weather warning card whose top area opens a province, city and county picker, at most
 * once per second. setupAddress must run first: it supplies the Activity, the current address and
 * a callback, and without an Activity the picker never opens. A pick updates the city label and
 * passes the county name and the city code to the callback. setWeatherInfo switches between a
 * no-data view and the warning text.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.jakewharton.rxbinding4.view.clicks
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.comm.dialog.LeakAddressPicker
import com.velviren.driving.databinding.LayoutNewWeatherBinding
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import java.util.concurrent.TimeUnit

class NewWeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, OnAddressPickedListener {
    companion object {
        const val MODE_PRIMARY = 1
        const val MODE_SECONDARY = 2
    }

    private lateinit var binding: LayoutNewWeatherBinding

    /**
     * 模式
     */
    private var displayMode: Int = MODE_PRIMARY

    /**
     * 是否定位权限
     */
    private var locationEnabled: Boolean = false

    /**
     * 地址信息
     */
    private var address: AddressBean? = null

    /**
     * Receives the picked county name and city code, in that order.
     */
    private var addressCallback: ((String?, String?) -> Unit)? = null

    /**
     * 当前页
     */
    private var activity: Activity? = null


    init {
        binding = LayoutNewWeatherBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        setupClickListener()
    }


    /**
     * 初始化View
     */
    fun initViews() {
    }


    @SuppressLint("CheckResult")
    fun setupClickListener() {
        // throttleFirst passes on the first tap and drops any more taps within one second, so a
        // quick double tap opens only one picker.
        binding.clWeatherTop.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                showAddressPicker()
            }
    }

    /**
     * The label shows the district. A null address or district leaves the label empty, and the
     * picker then falls back to its defaults.
     */
    fun setupAddress(
        activity: Activity,
        address: AddressBean?,
        callback: ((String?, String?) -> Unit)
    ) {
        this.addressCallback = callback
        this.activity = activity
        this.address = address
        binding.tvCity?.text = address?.district
    }

    /**
     * 显示地址选择器
     */
    fun showAddressPicker() {
        // Nothing happens until setupAddress has provided an Activity.
        activity?.also {
            val picker = LeakAddressPicker(it)
            // The parser keys describe city.json: each province has code, name and a "city" list,
            // and each city has code, name and an "area" list of counties.
            picker.setData(
                "city.json",
                AddressMode.PROVINCE_CITY_COUNTY,
                AddressJsonParser.Builder()
                    .setProvinceCodeKey("code")
                    .setProvinceNameKey("name")
                    .setCityListKey("city")
                    .setCityCodeKey("code")
                    .setCityNameKey("name")
                    .setAreaListKey("area")
                    .setAreaCodeKey("code")
                    .setAreaNameKey("name")
                    .build()
            )
            // Each level falls back on its own. For example, an address with a province but no
            // city keeps that province and uses the default city and county.
            picker.setSelectedItem(
                address?.province ?: "北京市",
                address?.city ?: "北京市市辖区",
                address?.district ?: "东城区"
            )
            picker.setOnAddressPickedListener(this)
            picker.titleView?.setTextSize(14f)
            picker.subtitleView?.setTextSize(14f)
            // Text sizes are given in dp and converted to pixels for this device: 18dp for the
            // selected item and 16dp for the other items.
            picker.wheelLayout?.setSelectedTextSize(
                DensityUtil.dip2px(context, 18f).toFloat()
            )
            picker.wheelLayout?.setTextSize(
                DensityUtil.dip2px(context, 16f).toFloat()
            )
            picker.wheelLayout
                .setOnLinkageSelectedListener { first, second, third ->

                }
            picker.show()
        }
    }

    override fun onClick(v: View?) {}

    /**
     * 地址选择器的回调
     */
    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // The label gets the county name, but the callback gets the city's code, not the county's.
        binding.tvCity?.text = county?.name
        addressCallback?.invoke(county?.name, city?.code)
    }

    /**
     * 设置预警信息
     */
    fun setWeatherInfo(info: DistasterWeatherInfo?) {
        if (info == null) {
            binding.weatherNoData?.visibility = View.VISIBLE
            binding.tvWeatherExpand?.visibility = View.GONE
        } else {
            binding.weatherNoData?.visibility = View.GONE
            binding.tvWeatherExpand?.visibility = View.VISIBLE
            // Every "||" is removed, so "A||B" is shown as "AB". Null content shows an empty
            // string while the text view stays visible.
            binding.tvWeatherExpand?.text = info.content?.replace("||", "").orEmpty()
        }
    }
}
