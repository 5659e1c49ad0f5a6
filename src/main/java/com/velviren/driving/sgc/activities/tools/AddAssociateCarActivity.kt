/*
 * Lets the user pick a vehicle and one or more approvers, then submits a request associating them.
 * The vehicle and approver searches open as sub-screens with request codes 201 and 200, and their
 * JSON results come back through onActivityResult into carInfo or the adapter's list. Submitting
 * checks both are present, builds a CombineCarDTO of ids and passes it to the view model. The
 * outcome is collected from applyAssocResult while the screen is started, and a true result closes
 * the screen.
 */
package com.velviren.driving.sgc.activities.tools

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.gyf.cactus.core.bean.dto.CombineCarDTO
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityCombineCarAddBinding
import com.velviren.driving.sgc.activities.SearchAprActivity
import com.velviren.driving.sgc.activities.SearchLicenseActivity
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.ui.adapter.common.GridPersonAdapter
import com.velviren.stepcounter.utils.DateUtils2
import app.device.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding4.view.clicks

class AddAssociateCarActivity : BaseActivity<ActivityCombineCarAddBinding>(
    ActivityCombineCarAddBinding::inflate
) {
    /**
     * Vehicle chosen in the license search; stays null until a request-code 201 result arrives,
     * and submission stops while it is null.
     */
    private var carInfo: CarRegDTO ?= null
    private var mPersonAdapter: GridPersonAdapter? = null
    /**
     * Backing list handed to the adapter; later approvers are appended through the adapter's data.
     */
    private val personList: MutableList<UserInfoData> = mutableListOf()
    private val viewModel: CarUseViewModel by viewModels()
    override fun getTitleTitle(): String = "添加车辆关联"
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化审批人员列表
        initApproverList()
    }

    override fun initData() {
        // repeatOnLifecycle starts collection each time the activity reaches STARTED and cancels
        // it when it drops below, so results are only handled while visible.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.applyAssocResult.flow.collect(
                    ResultCollector(this@AddAssociateCarActivity)
                )
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst ignores further taps within one second of the first, so rapid taps open
        // one search screen.
        viewBinding.viewLicense.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { openLicenseSearch() }

        // The ?. call attaches the listener only if initView has already built the adapter;
        // otherwise the add tile gets no handler.
        mPersonAdapter?.setListener(object : GridPersonAdapter.PersonActionListener {
            override fun onAddClick() {
                startActivityForResult(
                    Intent(
                        this@AddAssociateCarActivity,
                        SearchAprActivity::class.java
                    ), 200
                )
            }

            override fun onPersonRemoved(position: Int, updatedList: java.util.ArrayList<UserInfoData?>?) {}
            override fun onItemClick(view: View?, position: Int) {}
        })

        viewBinding.btnSubmit.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe { submitAssociation() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both sub-screens must return result code 200; any other code, such as a cancel, leaves
        // the form unchanged.
        if(resultCode == 200){
            when(requestCode){
                200 -> {
                    // A missing extra becomes an empty string before parsing, and whatever
                    // fromJsonOrNull returns is appended as is.
                    val user = data?.getStringExtra("userInfo")?:""
                    val s = JsonUtils.fromJsonOrNull(user, UserInfoData::class.java)
                    mPersonAdapter?.data?.add(s)
                    mPersonAdapter?.notifyDataSetChanged()
                }
                201 -> {
                    val user = data?.getStringExtra("carInfo")?:""
                    carInfo = JsonUtils.fromJsonOrNull(user, CarRegDTO::class.java)
                    viewBinding.viewLicense.setContent(carInfo?.licensePlate.toString())
                    viewBinding.viewDept.setContent(carInfo?.deptName.toString())
                    viewBinding.viewInsuranceDate.setContent(DateUtils2.convertPattern(carInfo?.insuranceExpiryDate.toString(),"yyyy-MM-dd HH:mm","yyyy-MM-dd HH:mm:ss"))
                    viewBinding.viewContract.setContent(carInfo?.vehicleManager.toString())
                    viewBinding.viewMileage.setInputTextAndColor(
                        carInfo?.mileage.toString(),
                        getColor(R.color.black)
                    )
                }
            }
        }
    }
    /** 初始化审批人员列表 */
    private fun initApproverList() {
        // Row direction with wrapping lets approver tiles flow onto further lines as more are
        // added.
        val layoutManager = FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP)
        viewBinding.rvApr.layoutManager = layoutManager
        (viewBinding.rvApr.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        mPersonAdapter = GridPersonAdapter(this, personList)
        viewBinding.rvApr.adapter = mPersonAdapter
    }

    // ==================== 交互逻辑 ====================

    private fun openLicenseSearch() {
        val intent = Intent(this, SearchLicenseActivity::class.java)
        startActivityForResult(intent, 201)
    }

    private fun submitAssociation() {
        // The progress dialog is shown before the checks, so each early return must dismiss it.
        showPD()
        if (mPersonAdapter?.data.isNullOrEmpty()) {
            dismissPD()
            ToastUtils.showToast(this, "请选择审批人")
            return
        }
        if (carInfo == null) {
            dismissPD()
            ToastUtils.showToast(this, "请选择车辆")
            return
        }
        val combineCarDTO = CombineCarDTO()
        combineCarDTO.requestId = carInfo?.requestId
        combineCarDTO.vehicleId = carInfo?.id
        // Approvers become a list of their ids in display order; a null entry maps to a null id.
        combineCarDTO.approverList = mPersonAdapter?.data?.map {
            it?.id
        }
        // The result arrives later through applyAssocResult and is handled by ResultCollector, not
        // here.
        viewModel.applyAssoc(combineCarDTO)
    }

    // ==================== 回调类 ====================

    private class ResultCollector(private val activity: AddAssociateCarActivity) : FlowCollector<Boolean?> {
        override suspend fun emit(value: Boolean?) {
            activity.onLoadResult(value == true)
        }
    }
    /**
     * Dismisses the dialog for every result; only success finishes the screen, while failure
     * leaves the form open for another try.
     */
    private fun onLoadResult(value: Boolean) {
        dismissPD()
        if (value) {
            finish()
        }
    }
}
