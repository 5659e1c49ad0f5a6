/*
 * Shows disaster-weather text for one district and lets the user choose another district from a
 * province, city and county wheel picker. The host must call setAddress before a tap can open the
 * picker, because the picker needs the stored Activity and takes its first selection from the
 * stored address. A picked county updates the label and goes to the function given to setCallback
 * as the county name plus the city code. setWeatherInfo switches between the expandable text and
 * the no-data layout, depending on whether the content is empty.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.jakewharton.rxbinding4.view.clicks
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.comm.dialog.LeakAddressPicker
import com.velviren.driving.databinding.LayoutDisasterWeatherBinding
import java.util.concurrent.TimeUnit

class DisasterWeatheView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnAddressPickedListener {

    /**
     * Set only by setAddress; onAddressPicked does not change it, so the picker always reopens on
     * this address, or on the fixed defaults when it is null.
     */
    private var address: AddressBean? = null
    /**
     * Gets the county name first and the city code second, not the county code.
     */
    private var callback: ((code: String?, areaCode: String?) -> Unit)? = null
    private val binding: LayoutDisasterWeatherBinding =
        LayoutDisasterWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * When this is null, taps on the city row do nothing, because showAddressPicker runs only
     * inside activity?.let.
     */
    private var activity: Activity? = null

    init {
        initView()
        initListeners()
    }

    fun initView() {

    }

    /**
     * Both values are read with ?., so a null county clears the label and the callback gets null
     * for that value.
     */
    override fun onAddressPicked(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        // 更新UI显示
        binding.tvCity.text = county?.name
        // 调用回调函数，传递选中的地址信息
        callback?.invoke(county?.name, city?.code)
    }

    /**
     * A null info clears the district label and makes the next picker fall back to the default
     * names.
     */
    fun setAddress(activity: Activity, info: AddressBean?) {
        this.activity = activity
        address = info
        binding.tvCity.text = info?.district
    }

    @SuppressLint("CheckResult")
    fun initListeners() {
        binding.tvExpand.setClickListener(object : ExpandTextView.ClickListener {
            override fun onClick() {
            }

            override fun onExpand(isExpand: Boolean) {
                // Hands the inverse of the reported state back to the view, so each expand event
                // flips the text between its two states.
                binding.tvExpand.setExpand(!isExpand)
            }
        })

        // 点击城市时弹出地址选择器（1秒内只响应一次）
        binding.llCity.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            showAddressPicker()
        }
    }

    private fun showAddressPicker() {
        activity?.let {
            // A new picker is built on every tap, and it reads city.json each time.
            val picker = LeakAddressPicker(it)
            // 省、市、区三级在 city.json 中的字段名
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
            // The names must match entries in city.json for the wheels to preselect them; each
            // field falls back on its own, so a partly filled address mixes stored and default
            // names.
            picker.setSelectedItem(
                address?.province ?: "北京市",
                address?.city ?: "北京市市辖区",
                address?.district ?: "东城区"
            )
            // This view receives the result itself, and onAddressPicked forwards it to the
            // callback.
            picker.setOnAddressPickedListener(this)
            picker.titleView?.setTextSize(14f)
            picker.subtitleView?.setTextSize(14f)
            // dip2px turns dp into pixels, so the selected row is 18dp and other rows are 16dp,
            // whatever the screen density.
            picker.wheelLayout?.setSelectedTextSize(DensityUtil.dip2px(context, 18f).toFloat())
            picker.wheelLayout?.setTextSize(DensityUtil.dip2px(context, 16f).toFloat())
            picker.wheelLayout.setOnLinkageSelectedListener { _, _, _ ->

            }
            picker.show()
        }
    }

    fun setWeatherInfo(info: DistasterWeatherInfo?) {
        // A null info, or null content, becomes an empty string and so takes the no-data branch.
        val content: String = info?.content ?: ""
        if (!TextUtils.isEmpty(content)) {
            binding.tvExpand.visibility = VISIBLE
            binding.llNoData.visibility = GONE
            // Each "||" marks a line break, so "A||B" is shown as two lines.
            binding.tvExpand.setCurrentText(content.replace("||", "\r\n"))
        } else {
            binding.tvExpand.visibility = GONE
            binding.llNoData.visibility = VISIBLE
        }
    }

    fun setCallback(func: (code: String?, areaCode: String?) -> Unit) {
        this.callback = func
    }

}
