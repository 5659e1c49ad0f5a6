/*
 * Provides a form view that collects a start city, an end city and a departure date, and hands the
 * date to the host when the user searches. Tapping the start or end row records which side is
 * being edited in pickTarget and reports it through onTypeSelected. The host then fills that side
 * with setStartAddress or setEndAddress, or opens the address picker, whose result onAddressPicked
 * writes to the side held in pickTarget. setup must run before the date or address picker can
 * open, because both need the stored activity.
 */
package com.velviren.driving.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser
import com.velviren.stepcounter.utils.RetrofitHolder
import com.jakewharton.rxbinding4.view.clicks
import cn.hutool.core.date.DateTime
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.gyf.cactus.core.bean.AddressBean
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.comm.dialog.LeakAddressPicker
import com.velviren.driving.comm.dialog.LeakDatePicker
import com.velviren.driving.databinding.LayoutWeatherSearchBinding
import com.velviren.driving.mvvm.bean.AddressInfo
import com.velviren.stepcounter.utils.DateUtils2
import callback.PickerCallback
import com.github.gzuliyujiang.wheelpicker.annotation.AddressMode
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import java.util.concurrent.TimeUnit

class WeatherSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), OnAddressPickedListener {

    /**
     * Inflated with attachToRoot true in init, so the layout's views become children of this
     * ConstraintLayout; it is assigned before bindClickListeners runs, which reads it.
     */
    lateinit var binding: LayoutWeatherSearchBinding
    private var onTypeSelected: ((Int) -> Unit)? = null
    private var onConfirmed: ((String?) -> Unit)? = null


    /**
     * Kept as yyyy-MM-dd text. setup sets it to today, onDatePicked replaces it, and onSearchClick
     * passes it to onConfirmed.
     */
    private var departureTime: String? = null

    // 字段声明
    private var startCity: String? = null       // 起点
    private var endCity: String? = null         // 终点
    private var startDistrict: String? = null
    private var endDistrict: String? = null
    /**
     * Preselects the address picker; any null field falls back to the default names in
     * showAddressPicker.
     */
    private var selectedAddress: AddressBean? = null
    /**
     * The codes and districts are set only by onAddressPicked; setStartAddress and setEndAddress
     * leave them unchanged.
     */
    private var startCityCode: String? = null
    private var endCityCode: String? = null
    private var activity: Activity? = null
    private var pickerCallback: PickerCallback? = null
    /**
     * Stays -1 until a start or end row is tapped; while it is neither 1 nor 2, onAddressPicked
     * ignores the picked address.
     */
    private var pickTarget = -1//1：起点 2：终点

    /**
     * The layout must be inflated first, since the click bindings look up views through binding.
     */
    init {
        // 1. 绑定布局（ConstraintLayout 自己就是容器，无需 addView）
        binding = LayoutWeatherSearchBinding.inflate(
            LayoutInflater.from(context),
            this,   // ← 核心！ConstraintLayout 自己就是 root
            true    // ← attachToRoot = true
        )

        // 2. 初始化内部逻辑
        initView()

        bindClickListeners()
    }


    /**
     * Stores the activity that the pickers need and resets the departure date to today, shown at
     * once in tvStartTime.
     */
    fun setup(activity: Activity, selectedAddress: AddressBean?) {
        this.activity = activity
        this.selectedAddress = selectedAddress
        departureTime = DateTime().toString("yyyy-MM-dd")
        binding.tvStartTime.setText(departureTime)
    }

    fun initView() {

    }

    /**
     * onTypeSelected receives 1 for the start side and 2 for the end side; onConfirmed receives
     * the departure date string.
     */
    fun setSelectListeners(onTypeSelected: (type: Int) -> Unit, onConfirmed: (startTime: String?) -> Unit) {
        this.onTypeSelected = onTypeSelected
        this.onConfirmed = onConfirmed
    }

    /**
     * throttleFirst passes the first click and drops any further clicks on the same view within
     * the next second, so a double tap opens one action.
     */
    @SuppressLint("CheckResult")
    fun bindClickListeners() {
        //起点
        binding.clStartPoint.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onStartPointClick(it) }

        //查询
        binding.btnSearchWeather.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onSearchClick(it) }

        //终点
        binding.clEndPoint.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onEndPointClick(it) }

        //时间
        binding.clTime.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { onTimeClick(it) }
    }


    /**
     * Pads month and day to two digits so the text matches the yyyy-MM-dd form used by setup; for
     * example, month 3 and day 12 become "03" and "12". Values of 10 and above are left as they
     * are.
     */
    private fun onDatePicked(year: Int, month: Int, day: Int) {
        var month = month.toString()
        var day = day.toString()
        if (month.toInt() <= 9) {
            month = "0$month"
        }
        if (day.toInt() <= 9) {
            day = "0$day"
        }
        departureTime = "$year-$month-$day"
        binding.tvStartTime.setText("$year-$month-$day")
    }

    /**
     * A null item sets startCity to null, so a later search stops with the "select start point"
     * toast.
     */
    fun setStartAddress(item: AddressInfo?) {
        startCity = item?.address
        binding.tvStartCity.setText(item?.address)

    }

    fun setEndAddress(item: AddressInfo?) {
        endCity = item?.address
        binding.tvEndCity.setText(item?.address)
    }

    /**
     * Does nothing while setup has not supplied an activity. The selectable range runs from today
     * to four days later: 1000 * 60 * 60 * 24 * 4 is 345,600,000 ms, which fits in an Int and is
     * added to the Long current time.
     */
    fun showDatePicker() {
        activity?.also {
            val datePicker = LeakDatePicker(it)
            val wheelLayout = datePicker.dateWheelLayout
            wheelLayout.setDateFormatter(RetrofitHolder())
            datePicker.setOnDatePickedListener { year, month, day ->
                onDatePicked(year, month, day)
            }
            wheelLayout.setDateMode(DateMode.YEAR_MONTH_DAY)
            val startMillis = System.currentTimeMillis()
            val startDate: String = DateUtils2.formatWithPattern(startMillis, "yyyy-MM-dd")
            // 可选范围：今天起 4 天
            val endDate: String =
                DateUtils2.formatWithPattern(startMillis + 1000 * 60 * 60 * 24 * 4, "yyyy-MM-dd")

            // A yyyy-MM-dd string splits into three parts; if either string has fewer, no range is
            // set and the picker opens without limits.
            val startParts = startDate.split("-")
            val endParts = endDate.split("-")
            if (startParts.size > 2 && endParts.size > 2) {
                wheelLayout.setRange(
                    DateEntity.target(
                        startParts[0].toInt(),
                        startParts[1].toInt(),
                        startParts[2].toInt()
                    ), DateEntity.target(
                        endParts[0].toInt(),
                        endParts[1].toInt(),
                        endParts[2].toInt()
                    )
                )
            }
            datePicker.show()
        }
    }

    /**
     * Loads "city.json" as province, city and county levels, where each level has "code" and
     * "name" keys and the child lists sit under "city" and "area". This view is registered as the
     * listener, so the chosen address arrives in onAddressPicked.
     */
    fun showAddressPicker() {
        activity?.also {
            val addressPicker = LeakAddressPicker(it)
            addressPicker.setData(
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
            val provinceName = selectedAddress?.province ?: "北京市"
            val cityName = selectedAddress?.city ?: "北京市市辖区"
            val districtName = selectedAddress?.district ?: "东城区"

            addressPicker.setSelectedItem(provinceName, cityName, districtName)
            addressPicker.setOnAddressPickedListener(this)
            addressPicker.titleView?.setTextSize(14f)
            addressPicker.subtitleView?.setTextSize(14f)
            // Sizes are given in dp and converted to pixels for the current screen density.
            addressPicker.wheelLayout?.setSelectedTextSize(
                DensityUtil.dip2px(
                    context,
                    18f
                )
            )
            addressPicker.wheelLayout?.setTextSize(DensityUtil.dip2px(context, 16f))
            // Scroll changes are forwarded to onLinkageSelected, which ignores them; only the
            // confirmed pick updates this view.
            addressPicker.wheelLayout.setOnLinkageSelectedListener { index1, index2, index3 -> onLinkageSelected(index1, index2, index3) }
            addressPicker.show()
        }
    }

    // 滚动联动时不做处理
    private fun onLinkageSelected(index1: Any?, index2: Any?, index3: Any?) {

    }

    /**
     * Only the city and county are used; the province is ignored. The label reads "city・county",
     * or the city name alone when the county name is null or empty. The name, district and code
     * are stored for whichever side pickTarget names.
     */
    override fun onAddressPicked(
        province: ProvinceEntity?,
        city: CityEntity?,
        county: CountyEntity?
    ) {
        val cname: String? = city?.name
        val dname: String? = county?.name

        if (pickTarget == 1) {
            if (dname.isNullOrEmpty()) {
                binding.tvStartCity.setText(cname.toString())
            } else {
                binding.tvStartCity.setText("$cname・$dname")
            }
            startCity = cname
            startDistrict = dname
            startCityCode = city?.code

        } else if (pickTarget == 2) {
            if (dname.isNullOrEmpty()) {
                binding.tvEndCity.setText(cname.toString())
            } else {
                binding.tvEndCity.setText("$cname・$dname")
            }
            endCity = cname
            endDistrict = dname
            endCityCode = city?.code
        }
    }

    fun setPickerCallback(pickerCallback: PickerCallback? = null) {
        this.pickerCallback = pickerCallback
    }


    /**
     * pickTarget is set before the callback runs, so an address picker opened by the host from
     * that callback writes to the start side.
     */
    private fun onStartPointClick(unit: Any?) {
        pickTarget = 1
        onTypeSelected?.invoke(1)
    }

    private fun onEndPointClick(unit: Any?) {
        pickTarget = 2
        onTypeSelected?.invoke(2)
    }

    private fun onTimeClick(unit: Any?) {
        showDatePicker()
    }

    /**
     * Checks the start city, then the end city, then the date; the first missing value shows its
     * toast and stops. Only the date is passed on, while the cities stay in this view.
     */
    private fun onSearchClick(unit: Any?) {
        if (startCity.isNullOrEmpty()) {
            ToastUtils.showToast(context, "请选择起点")
            return
        }
        if (endCity.isNullOrEmpty()) {
            ToastUtils.showToast(context, "请选择终点")
            return
        }

        if (departureTime.isNullOrEmpty()) {
            ToastUtils.showToast(context, "请选择出发时间")
            return
        }
        onConfirmed?.invoke(departureTime)
    }

}
