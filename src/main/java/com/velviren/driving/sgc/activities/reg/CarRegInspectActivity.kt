/*
 * Shows a checklist of vehicle inspection items and a wrapping grid of approvers, then submits
 * them with a car registration record passed in as JSON. initData parses that record, starts
 * loading the inspection config and collects two view-model flows: the config list fills the
 * checklist adapter, and the submit result moves on to the completion screen. The approver grid
 * gets new people from SearchAprActivity results. The submit button checks the items and approvers
 * before it attaches approver ids and item data to the record and sends it through the view model.
 * A progress dialog is shown before each request and dismissed by the matching collector.
 */
package com.velviren.driving.sgc.activities.reg

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VehicleInspectConfig
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.rx.RxApplicationEvent
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivitySignCarInspectBinding
import com.velviren.driving.sgc.activities.SGCCompleteActivity
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.adapter.CarInspectConfigAdapter
import com.velviren.driving.sgc.viewmodel.CarRegViewModel
import com.velviren.driving.ui.adapter.common.GridPersonAdapter
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.device.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class CarRegInspectActivity: BaseActivity<ActivitySignCarInspectBinding>(ActivitySignCarInspectBinding::inflate) {

    private val viewModel by lazy {  CarRegViewModel() }

    private val inspectConfigAdapter by lazy { CarInspectConfigAdapter() }

    /**
     * Defaults to an empty string when the "dto" extra is absent; it is parsed only once, in
     * initData.
     */
    private val dtoJson by lazy { intent.getStringExtra("dto") ?: "" }

    /**
     * Stays null until initData runs; the safe calls at submit still pass it to requestDriverAuth
     * as it is.
     */
    private var carRegDto : CarRegDTO?=null

    private var approverAdapter: GridPersonAdapter?=null

    private val approvers = mutableListOf<UserInfoData>()

    override fun initView(savedInstanceState: Bundle?) {

        viewBinding.rvInspect.layoutManager = LinearLayoutManager(this)
        viewBinding.rvInspect.adapter = inspectConfigAdapter

        //setup审批人列表
        setupApproverList()
    }

    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    /**
     * Dismisses the progress dialog on every emission, including null or empty ones, which leave
     * the current list untouched. A non-empty list has each item's configValue set to 1 before it
     * replaces the adapter data.
     */
    class InspectConfigCollector(private val activity: CarRegInspectActivity) : FlowCollector<List<VehicleInspectConfig>?> {
        override suspend fun emit(configs: List<VehicleInspectConfig>?) {
            activity.dismissPD()
            if (!configs.isNullOrEmpty()) {
                configs.forEach {
                    it.configValue = 1
                }
                activity.inspectConfigAdapter.setNewData(configs)
            }
        }
    }

    override fun initData() {
        carRegDto = JsonUtils.fromJson(dtoJson, CarRegDTO::class.java)
        showPD()
        viewModel.loadCarConfig()
        // loadCarConfig is called before collection starts. repeatOnLifecycle cancels the
        // collection when the activity stops and restarts it on each return to STARTED.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carConfigList.flow.collect(InspectConfigCollector(this@CarRegInspectActivity))
            }
        }

        //监听提交结果
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.driverAuthResult.flow.collect(SubmitResultCollector(this@CarRegInspectActivity))
            }
        }

    }

    /**
     * Only an emitted true broadcasts the event and moves on. False or null just closes the dialog
     * and keeps the user on this screen to retry.
     */
    class SubmitResultCollector(private val activity: CarRegInspectActivity) : FlowCollector<Boolean?>{
        override suspend fun emit(value: Boolean?) {
            activity.dismissPD()
            if (value == true) {
                // The bus event with type 1 and status true is posted before this screen finishes.
                RxNPBusUtils.post(RxApplicationEvent().apply {
                    this.type=1
                    this.status=true
                })

                val intent = Intent(activity, SGCCompleteActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        approverAdapter?.setListener(object : GridPersonAdapter.PersonActionListener {
            override fun onItemClick(view: View?, position: Int) {

            }

            override fun onPersonRemoved(removedUserId: Int, updatedList: java.util.ArrayList<UserInfoData>?) {

            }

            // Request code 200 is used to open the approver search screen.
            override fun onAddClick() {
                val intent = Intent(this@CarRegInspectActivity, SearchAprActivity::class.java)
                startActivityForResult(intent, 200)
            }
        })

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap cannot send two requests.
        viewBinding.btnSubmit.clicks()
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val taskList = inspectConfigAdapter.data
                // Checks run in order: any item with a null configValue stops submission first,
                // then an empty approver grid, and only then is the request sent.
                val empty = taskList.find { it.configValue == null }   //检测配置项是否有遗漏的
                if (null != empty) {
                    ToastUtils.showToast(
                        this@CarRegInspectActivity,
                        "请先完成${empty.configValue}检查"
                    )
                } else {
                    val approverCount = approverAdapter?.data?.size ?: 0
                    if (0 == approverCount) {
                        ToastUtils.showToast(this@CarRegInspectActivity, "请选择审批人")
                        return@subscribe
                    }
                    // Only approver ids are sent, not the full user objects.
                    val list = approverAdapter?.data?.map { it.id }

                    showPD()
                    carRegDto?.approverList = list
                    carRegDto?.configValueList = inspectConfigAdapter.data
                    viewModel.requestDriverAuth(carRegDto)
                }

            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs only when the result code is 200. The returned "userInfo" JSON is parsed, appended
        // to the adapter's list and shown through a full refresh.
        if (resultCode == 200) {
            //自定义添加人
            if (resultCode == 200) {
                val userInfoJson = data?.getStringExtra("userInfo") ?: ""
                val approver: UserInfoData = JsonUtils.fromJson(userInfoJson, UserInfoData::class.java)
                approverAdapter?.data?.add(approver)
                approverAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun setupApproverList() {
        //设置为水平换行模式
        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        viewBinding.rvApr?.layoutManager = layoutManager
        // 获取 RecyclerView 的 ItemAnimator
        val anim = viewBinding.rvApr.itemAnimator
        // 将变化动画设置为 false
        if (anim != null) {
            (anim as SimpleItemAnimator).supportsChangeAnimations = false
        }

        approverAdapter = GridPersonAdapter(this, approvers)
        viewBinding.rvApr?.adapter = approverAdapter
    }

}
