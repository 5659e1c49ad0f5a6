/*
 * Shows a vehicle-use inspection checklist and an approver picker, then submits a use request
 * built from a DTO passed in the intent. initData parses the DTO, asks the view model for the
 * inspection config and collects two view-model flows while the screen is at least started. One
 * collector fills the checklist and the other reacts to the submission result. The add-approver
 * listener is attached only if initView has already created personAdapter. Submitting reads route
 * data from RouteStore and converts its coordinates; a true result clears RouteStore and opens the
 * completion screen.
 */
package com.velviren.driving.sgc.activities.use

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.jakewharton.rxbinding4.view.clicks
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.dto.CarUseDTO
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivityUseCarInspectBinding
import com.velviren.driving.manager.RouteStore
import com.velviren.driving.sgc.activities.SGCCompleteActivity
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.adapter.CarInspectConfigAdapter
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.ui.adapter.common.GridPersonAdapter
import com.velviren.stepcounter.utils.CoordinateConverter
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.device.JsonUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class UseCarInspectActivity :
    BaseActivity<ActivityUseCarInspectBinding>(ActivityUseCarInspectBinding::inflate) {

    /**
     * Created in initApproverList and null until then, so every use goes through safe calls that
     * silently do nothing before initView.
     */
    private var personAdapter: GridPersonAdapter? = null

    /**
     * Null when the "dto" extra is missing or does not parse; every later assignment is then
     * skipped and requestUsageVehicle receives null.
     */
    private var carUseDto: CarUseDTO? = null
    val configAdapter by lazy { CarInspectConfigAdapter() }
    /**
     * Backing list handed to GridPersonAdapter when it is built.
     */
    private val approvers = ArrayList<UserInfoData>()

    val viewModel by viewModels<CarUseViewModel>()


    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initData() {
        val dto = intent.getStringExtra("dto") ?: ""
        carUseDto = JsonUtils.fromJsonOrNull(dto, CarUseDTO::class.java)
        viewModel.fetchVehicleUsageInspectConfig()
        // Each collection restarts whenever the activity returns to STARTED and is cancelled when
        // it stops, so the collectors only touch views while they are visible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.requestUseResult.flow.collect(ResultCollector(this@UseCarInspectActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.inspectConfig.flow.collect(ConfigListCollector(this@UseCarInspectActivity))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        personAdapter?.setListener(object : GridPersonAdapter.PersonActionListener {
            override fun onAddClick() {
                val intent = Intent(this@UseCarInspectActivity, SearchAprActivity::class.java)
                this@UseCarInspectActivity.startActivityForResult(
                    intent,
                    200
                )
            }

            override fun onPersonRemoved(position: Int, persons: ArrayList<UserInfoData>?) {}
            override fun onItemClick(view: View?, position: Int) {}
        })
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap sends one submission.
        viewBinding.btnSubmit.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe { onSubmitClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvInspect.run {
            layoutManager = LinearLayoutManager(this@UseCarInspectActivity)
            adapter = configAdapter
        }
        initApproverList()
    }


    private fun onSubmitClick(unit: Unit) {
        // The first item still holding a null configValue blocks submission, and its name goes
        // into the toast. Items delivered by ConfigListCollector already start at 1.
        val notSelected = configAdapter.data.firstOrNull { item -> item.configValue == null }
        if (notSelected != null) {
            ToastUtils.showToast(this@UseCarInspectActivity, "请先完成${notSelected.configName}检查")
            return
        }
        if ((personAdapter?.data?.size ?: 0) == 0) {
            ToastUtils.showToast(this@UseCarInspectActivity, "请选择审批人")
            return
        }
        // Approver ids sent as approverList, in the order they were added.
        val ids = personAdapter?.data?.map { it.id }
        // The progress dialog is dismissed by ResultCollector whenever the result flow emits.
        showPD()
        // convert the stored route coordinates before submitting
        val originalWayCoordinates = RouteStore.wayPoints?.map { it?.let { p -> p.latitude to p.longitude } }
        val waypoints = RouteStore.wayPoints?.map { point ->
            val latLngValue = CoordinateConverter.convert(
                point?.latitude ?: 0.0,
                point?.longitude ?: 0.0
            )
            // Both coordinates are overwritten only when the converter returns at least two
            // values; otherwise the point is kept unchanged. The points are changed in place while
            // the JSON is built, then get their original coordinates back.
            if (latLngValue.size >= 2) {
                // For example, if the converter returns [a, b], the point holds a,b only while
                // toJson runs. A null point takes the 0.0,0.0 conversion, but nothing is assigned
                // and it stays null in the list.
                point?.latitude = latLngValue[0]
                point?.longitude = latLngValue[1]
            }
            point
        }
        if (!waypoints.isNullOrEmpty()) {
            carUseDto?.wayPoints = JsonUtils.toJson(waypoints)
        }
        RouteStore.wayPoints?.forEachIndexed { index, p ->
            originalWayCoordinates?.getOrNull(index)?.let { o ->
                p?.latitude = o.first
                p?.longitude = o.second
            }
        }

        // Only the riskPoint string is rewritten, for example to "a,b" from [a, b]. Its latitude
        // and longitude are left as they are. Unlike the waypoints, these stored objects are not
        // restored afterwards.
        val riskPoints = RouteStore.riskPoints?.values?.map { point ->
            val latLngValue = CoordinateConverter.convert(
                point?.latitude?.toDouble() ?: 0.0,
                point?.longitude?.toDouble() ?: 0.0
            )
            if (latLngValue.size >= 2) {
                point?.riskPoint = "${latLngValue[0]},${latLngValue[1]}"
            }
            point
        }

        if (!riskPoints.isNullOrEmpty()) {
            carUseDto?.riskPoints = riskPoints
        }

        carUseDto?.approverList = ids
        carUseDto?.configValueList = configAdapter.data
        viewModel.requestUsageVehicle(carUseDto)
    }

    /**
     * Parses the "userInfo" extra into a UserInfoData, appends it to the adapter's data and
     * redraws the whole list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 200 && resultCode == 200) {
            val dataString = data?.getStringExtra("userInfo") ?: ""
            val fromJson = JsonUtils.fromJsonOrNull(dataString, UserInfoData::class.java)
            personAdapter?.data?.add(fromJson)
            personAdapter?.notifyDataSetChanged()
        }
    }

    fun initApproverList() {
        // Row direction with wrapping lays the approver chips out left to right and breaks onto
        // new lines as needed.
        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        viewBinding.rvApr?.layoutManager = layoutManager
        (viewBinding.rvApr.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false

        personAdapter = GridPersonAdapter(this, approvers)
        viewBinding.rvApr?.adapter = personAdapter
    }

    class ResultCollector(private val activity: UseCarInspectActivity) :
        FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            handleResult(value)
        }

        /**
         * The dialog is dismissed on every emission, including false and null. Only true posts the
         * type-2 event, clears RouteStore, opens SGCCompleteActivity and finishes this screen.
         */
        private fun handleResult(value: Boolean?) {
            activity.dismissPD()
            if (value == true) {
                RxNPBusUtils.post(RxApplicationEvent().apply {
                    type = 2
                    status = true
                })
                RouteStore.clear()
                val intent = Intent(activity, SGCCompleteActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    class ConfigListCollector(private val activity: UseCarInspectActivity) :
        FlowCollector<List<VehicleInspectConfig>?> {
        override suspend fun emit(value: List<VehicleInspectConfig>?) {
            handleConfigs(value)
        }

        /**
         * An empty or null list still dismisses the dialog but leaves the current checklist
         * unchanged. Otherwise each config is preset to value 1 before it is shown.
         */
        private fun handleConfigs(list: List<VehicleInspectConfig>?) {
            activity.dismissPD()
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    it.configValue = 1
                }
                activity.configAdapter.setNewData(list)
            }
        }
    }
}
