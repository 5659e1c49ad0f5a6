/*
 * Shows one vehicle's registration details. The id from the launching intent goes to the view
 * model, whose detail flow is collected while the screen is at least started and drawn into the
 * image banner, type icon and field rows. The shown record is kept in carInfo, which the throttled
 * submit button turns into JSON and hands to one of two edit screens, chosen by vehicle type. An
 * event-bus subscription reloads the detail when an edit reports success, and onDestroy
 * unregisters the bus.
 */
package com.velviren.driving.sgc.activities.tools

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityDriverCarDetailBinding
import com.velviren.driving.sgc.activities.reg.PlatformCommonCarRegActivity
import com.velviren.driving.sgc.activities.reg.PlatformResentCarRegActivity
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import banner.CarBannerItem
import app.device.JsonUtils
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.concurrent.TimeUnit

class DriverCarDetailActivity : BaseActivity<ActivityDriverCarDetailBinding>(ActivityDriverCarDetailBinding::inflate) {

    /**
     * Falls back to -1 when the "id" extra is absent, and that value is still passed to
     * loadVehicleDetail.
     */
    private val carId by lazy {
        intent.getIntExtra("id", -1)
    }

    private val carViewModel: CarRegViewModel by viewModels()

    override fun getTitleTitle() = "车辆详情"

    override fun initView(savedInstanceState: Bundle?) {}


    override fun initData() {
        // The progress dialog opened here is closed only when the detail flow emits, inside the
        // collector below.
        showPD()
        carViewModel.loadVehicleDetail(carId)
        lifecycleScope.launch {
            // Collection stops when the screen is stopped and restarts on each start, so a flow
            // that replays its value redraws the screen on return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                carViewModel.carRegDetail.flow.collect {
                    dismissPD()
                    showCarInfo(it)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {

        // throttleFirst ignores further clicks for one second after an accepted one, so a double
        // tap opens a single edit screen.
        viewBinding.btnSubmit.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onSubmitClicked)

        RxNPBusUtils.rxBus
            .ofType(RxApplicationEvent::class.java)
            .subscribe(
                {
                    if (it != null) {
                        // Only event type 1001 with a true status reloads the detail; other types,
                        // or a false status, are ignored, and errors reach the empty handler.
                        if (it.type == 1001) {
                            //修改车辆信息刷新
                            if (it.status)
                                carViewModel.loadVehicleDetail(carId)
                        }
                    }
                }, { }).addTo(this)

        // Each banner model is a CarBannerItem, whose url is loaded center-cropped into the item
        // view.
        viewBinding.bannerDriver.loadImage { banner, model, view, position ->
            val car = model as CarBannerItem
            Glide.with(this)
                .load(car.url)
                .centerCrop()
                .into(view as ImageView)
        }
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()

    }

    /**
     * Does nothing until showCarInfo has stored a record. Types 0 and 1 open the common edit
     * screen and types 2 and 3 open the resent one; any other type opens nothing. Both routes pass
     * the record as JSON with isUpdate set to true.
     */
    private fun onSubmitClicked(unit: Unit) {
        if (carInfo != null) {
            when (carInfo?.type) {
                0, 1 -> startWithExtras(
                    PlatformCommonCarRegActivity::class.java,
                    "title" to "修改车辆信息",
                    "carInfo" to JsonUtils.toJson(carInfo!!),
                    "carType" to carInfo?.type,
                    "isUpdate" to true
                )

                3, 2 -> startWithExtras(
                    PlatformResentCarRegActivity::class.java,
                    "title" to "修改车辆信息",
                    "carInfo" to JsonUtils.toJson(carInfo!!),
                    "carType" to carInfo?.type,
                    "isUpdate" to true
                )
            }
        }
    }

    // Copies each pair into the intent extras according to the value's runtime type, then starts the activity.
    private fun startWithExtras(target: Class<out Activity>, vararg params: Pair<String, Any?>) {
        val intent = Intent(this, target)
        // Branch order matters: String is matched before CharSequence, and Parcelable before
        // Serializable. Arrays and ArrayList are cast to Serializable. A null value matches no
        // branch and is left out, so a null carType adds no extra.
        for ((name, value) in params.toList()) {
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }

    /**
     * Written only by showCarInfo and read by the submit handler.
     */
    var carInfo: CarRegDTO? = null

    /**
     * A null emission is ignored, which leaves the previous display and carInfo unchanged.
     */
    private fun showCarInfo(carInfo: CarRegDTO?) {
        if (carInfo == null) return
        this.carInfo = carInfo

        // Only attachments with fileType 2 become banner images. If none match, the banner keeps
        // whatever it already showed.
        val imageUrls = carInfo.attachments?.filter { it.fileType == 2 }?.map { it.url }
        if (!imageUrls.isNullOrEmpty()) {
            val linkedList = imageUrls.map { CarBannerItem(it) }
            viewBinding.bannerDriver.setBannerData(R.layout.layout_car_banner, linkedList)
        }

        // Types 2 and 3 share an icon but get different labels; any other type leaves the icon and
        // label untouched.
        when (carInfo.type) {
            0 -> {
                viewBinding.ivCar.setImageResource(R.mipmap.ic_platform_car_business)
                viewBinding.viewCarType.setContent("公车")
            }

            1 -> {
                viewBinding.ivCar.setImageResource(R.mipmap.ic_platform_car_privacy)
                viewBinding.viewCarType.setContent("私家车")
            }

            2 -> {
                viewBinding.ivCar.setImageResource(R.mipmap.ic_platform_car_resent)
                viewBinding.viewCarType.setContent("长租车")
            }

            3 -> {
                viewBinding.ivCar.setImageResource(R.mipmap.ic_platform_car_resent)
                viewBinding.viewCarType.setContent("短租车")
            }
        }
        // toString turns a null field into the text "null". The same holds for the rows below that
        // use toString.
        viewBinding.tvLicense.text = carInfo.licensePlate.toString()


        viewBinding.viewBrand.setContent(carInfo.brandModel.toString())

        viewBinding.viewSeat.setContent(carInfo.seatCount.toString())

        // A missing date sends an empty string to convertPattern, with yyyy-MM-dd HH:mm as the
        // target pattern.
        viewBinding.viewFactoryDate.setContent(DateUtils2.convertPattern(carInfo.manufactureDate ?: "","yyyy-MM-dd HH:mm"))

        viewBinding.viewDept.setContent(carInfo.deptName.toString())

        viewBinding.viewInsuranceDate.setContent(DateUtils2.convertPattern(carInfo.insuranceExpiryDate ?: "","yyyy-MM-dd HH:mm"))

        viewBinding.viewCarManager.setContent(carInfo.vehicleManager.toString())

        viewBinding.viewPhone.setContent(carInfo.contactNumber.toString())

        // The mileage is followed by the kilometre unit, so a null mileage shows as "null公里".
        viewBinding.viewDistance.setContent("${carInfo.mileage}公里")

    }

}
