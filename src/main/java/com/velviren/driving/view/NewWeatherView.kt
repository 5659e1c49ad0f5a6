package com.velviren.driving.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import b7.g_2
import ce.f
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.gyf.cactus.core.bean.AddressBean
import com.gyf.cactus.core.bean.DistasterWeatherInfo
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.driving.comm.dialog.LeakAddressPicker
import com.velviren.driving.databinding.LayoutNewWeatherBinding
import d7.a_2
import java.util.concurrent.TimeUnit

class NewWeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, g_2 {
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


    /**
     * The value returned by the chain is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    fun setupClickListener() {
        binding.clWeatherTop
            .f()
            .n6(1L, TimeUnit.SECONDS)
            .A5 {
                showAddressPicker()
            }
    }

    fun setupAddress(
        activity: Activity,
        address: AddressBean?,
        callback: ((String?, String?) -> Unit)
    ) {
        this.addressCallback = callback
        this.activity = activity
        this.address = address
        // Only the district is shown. A null address or a null district leaves the label empty.
        binding.tvCity?.text = address?.district
    }

    /**
     * 显示地址选择器
     */
    fun showAddressPicker() {
        // Nothing is shown until setupAddress has supplied an activity.
        activity?.also {
            val picker = LeakAddressPicker(it)
            picker.x0(
                "city.json",
                0,
                a_2.a_3()
                    .p("code")
                    .q("name")
                    .o("city")
                    .k("code")
                    .l("name")
                    .j("area")
                    .m("code")
                    .n("name")
                    .i()
            )
            // Each field falls back on its own. A partial address can therefore mix saved values
            // with the 北京市/东城区 defaults.
            picker.m0(
                address?.province ?: "北京市",
                address?.city ?: "北京市市辖区",
                address?.district ?: "东城区"
            )
            picker.z0(this)
            picker.V()?.setTextSize(14f)
            picker.S()?.setTextSize(14f)
            // The 18 and 16 sizes are converted from dp to pixels, while the 14f sizes above are
            // passed as they are.
            picker.k0()?.setSelectedTextSize(
                DensityUtil.dip2px(context, 18f).toFloat()
            )
            picker.k0()?.setTextSize(
                DensityUtil.dip2px(context, 16f).toFloat()
            )
            picker.k0()
                .setOnLinkageSelectedListener { first, second, third ->

                }
            picker.show()
        }
    }

    override fun onClick(v: View?) {}

    /**
     * 地址选择器的回调
     */
    override fun b(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        // The label shows the county name, but the callback receives the county name together with
        // the city code, not the county code.
        binding.tvCity?.text = county?.name
        addressCallback?.invoke(county?.name, city?.code)
    }

    /**
     * 设置预警信息
     */
    fun setWeatherInfo(info: DistasterWeatherInfo?) {
        // A null info shows the no-data view and hides the text.
        if (info == null) {
            binding.weatherNoData?.visibility = View.VISIBLE
            binding.tvWeatherExpand?.visibility = View.GONE
        } else {
            binding.weatherNoData?.visibility = View.GONE
            binding.tvWeatherExpand?.visibility = View.VISIBLE
            // The "||" separators are removed with nothing put in their place, so "a||b" becomes
            // "ab".
            binding.tvWeatherExpand?.text = info.content?.replace("||", "").toString()
        }
    }
}
