/*
 * Shows the cars associated with the user in a pull-to-refresh list and lets them add a car, open
 * a car's detail, start using a car or unbind it. Pull-to-refresh, the bus tag "ASSOCIATION_CAR"
 * and the status layout's retry all go through reloadCarList, which asks CarUseViewModel for the
 * list. CarListCollector receives assocList emissions and fills the adapter or switches the status
 * layout. Unbinding runs from a confirm dialog: the progress dialog opens, unbindAssoc is called,
 * and RefreshFlagCollector closes the progress dialog when unbindResult emits, reloading the list
 * on success. Both flows are collected only while the activity is at least STARTED.
 */
package com.velviren.driving.sgc.activities.tools

import com.scwang.smartrefresh.layout.api.RefreshLayout
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.DecisionListener
import app.listener.StatusTitleHost
import com.jakewharton.rxbinding4.view.clicks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.RRADeleteDialog
import com.velviren.driving.databinding.ActivityCombineCarListBinding
import com.velviren.driving.sgc.activities.GoldRulerActivity
import com.velviren.driving.sgc.adapter.AssociateCarAdapter
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class AssociateCarListActivity : BaseActivity<ActivityCombineCarListBinding>(ActivityCombineCarListBinding::inflate),
    StatusTitleHost {

    /**
     * Public so the nested listener and collector classes can reach it through their activity
     * reference.
     */
    val viewModel by viewModels<CarUseViewModel>()
    /**
     * Lazy, so the adapter is built on first access; initView attaches it and initListeners
     * registers its child click handler.
     */
    val mAdapter by lazy { AssociateCarAdapter() }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Runs on a manual pull and also on the autoRefresh call in initData.
        viewBinding.viewRefresh?.setOnRefreshListener(::onRefreshCar)
        // throttleFirst keeps the first click and drops the rest for one second, so a double tap
        // opens the add screen only once.
        layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::openAddCarActivity)
        //刷新车辆关联列表
        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe { tag ->
                if (tag == "ASSOCIATION_CAR") {
                    // Any other string on the bus is ignored; onDestroy unregisters this activity
                    // from RxNPBusUtils.
                    reloadCarList()
                }
            }
            .addTo(this)
        mAdapter.setOnItemChildClickListener(::onCarItemChildClick)
    }

    override fun initView(savedInstanceState: Bundle?) {
        icCommon.visible()
        icCommon.setImageResource(R.mipmap.ic_add_car)
        // Only pull-to-refresh is enabled; with a drag rate of 0.4 the header moves 0.4 of the
        // finger's travel.
        viewBinding.viewRefresh?.run {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDragRate(0.4f)
            setHeaderTriggerRate(1f)
            setEnableRefresh(true)
            setEnableAutoLoadMore(false)
        }

        viewBinding.rvCar.run {
            layoutManager = LinearLayoutManager(this@AssociateCarListActivity)
            adapter = mAdapter
        }
    }

    override fun initData() {
        // Triggers the refresh listener, so the first load goes through onRefreshCar like a manual
        // pull.
        viewBinding.viewRefresh.autoRefresh()
        // Each flow needs its own coroutine because collect suspends; repeatOnLifecycle cancels
        // collection below STARTED and starts it again on return.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.assocList.flow.collect(CarListCollector(this@AssociateCarListActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.unbindResult.flow
                    .collect(RefreshFlagCollector(this@AssociateCarListActivity))
            }
        }
    }

    override fun getTitleTitle(): String = "车辆关联"

    override fun getStatusLayout(): StatusLayout = viewBinding.viewCarStatus

    /**
     * 增加车辆
     */
    private fun openAddCarActivity(unit: Unit) {
        startActivity<AddAssociateCarActivity>()
    }

    private fun onCarItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Casts the tapped row's data to CarRegDTO; the adapter's data is expected to hold only
        // that type.
        val carDTO = adapter.data[position] as CarRegDTO
        when (view.id) {
            R.id.root_car -> {  //点击行车辅助中车辆详情
                startActivity<DriverCarDetailActivity>("id" to carDTO.id)
            }
            R.id.tv_use_car -> {  //点击行车辅助中立即使用
                // The rules screen opens the form of the vehicle's type by the platform menu's type
                // names. Any other car type does nothing.
                when (carDTO.type) {
                    0 -> {  //公车使用
                        startActivity<GoldRulerActivity>(
                            "title" to "公车使用",
                            "carType" to carDTO.type,
                            "type" to "platform_car_business_use"
                        )
                    }
                    1 -> {  //私家车使用
                        startActivity<GoldRulerActivity>(
                            "title" to "私家车使用",
                            "carType" to carDTO.type,
                            "type" to "platform_car_privacy_use"
                        )
                    }
                    2 -> {  //长期租车
                        startActivity<GoldRulerActivity>(
                            "title" to "长期租车",
                            "carType" to carDTO.type,
                            "type" to "platform_car_resent_use"
                        )
                    }
                    3 -> {  //短期租车
                        startActivity<GoldRulerActivity>(
                            "title" to "短期租车",
                            "carType" to carDTO.type,
                            "type" to "platform_car_short_resent_use"
                        )
                    }
                }
            }
            R.id.tv_unbind -> { //点击行车辅助中解绑
                // Nothing is unbound until the user confirms; the listener keeps the tapped car
                // for that moment.
                RRADeleteDialog.newInstance("确认解绑吗？", UnbindConfirmListener(this, carDTO))
                    .show(supportFragmentManager, "RRADeleteDialog")
            }
        }
    }

    /**
     * 按参数值的类型写入 Intent 后启动页面
     */
    private inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        // Each value's runtime type picks the matching putExtra overload, and order matters:
        // String is tested before CharSequence and Parcelable before Serializable. For example
        // "carType" to 0 takes the Int branch. A null value, such as a null carDTO.id, falls to
        // else and no extra is written.
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(this, T::class.java)
        for ((name, value) in list) {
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
                else -> Unit
            }
        }
        // The argument is an Intent, so this calls the platform's startActivity, not this generic
        // helper.
        startActivity(intent)
    }

    /**
     * Confirm handler for the unbind dialog; cancelling does nothing and leaves the list as it is.
     */
    class UnbindConfirmListener(
        private val activity: AssociateCarListActivity,
        private val dto: CarRegDTO?
    ) : DecisionListener {
        override fun onConfirm() {
            // The progress dialog opened here is closed by RefreshFlagCollector once unbindResult
            // emits.
            activity.showPD()
            // A null dto passes a null id to unbindAssoc.
            activity.viewModel.unbindAssoc(dto?.id)
        }

        override fun onCancel() {
        }

    }

    /**
     * On false the progress dialog still closes but the list is not reloaded.
     */
    class RefreshFlagCollector(private val activity: AssociateCarListActivity) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every emission on unbindResult must be a Boolean, otherwise the cast throws.
            handleRefreshResult(value as Boolean)
        }

        private suspend fun handleRefreshResult(success: Boolean) {
            activity.dismissPD()
            if (success) {
                activity.viewModel.fetchAssocList()
            }
        }
    }

    class CarListCollector(private val activity: AssociateCarListActivity) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Unchecked cast; a null emission is accepted and handled as an empty list.
            handleCarList(value as MutableList<CarRegDTO>?)
        }

        private suspend fun handleCarList(list: MutableList<CarRegDTO>?) {
            activity.run {
                // The refresh header is finished on every emission, whatever the outcome.
                dismissPD()
                viewBinding.viewRefresh.finishRefresh()
                // Network state is checked when the result arrives: without a network the error
                // view with retry is shown, even if a list was received.
                if (NetWorkUtils.isNetworkAvailable()) {
                    // Null or empty both show the empty view, and the adapter keeps its previous
                    // rows.
                    if (list == null || list.isEmpty()) {
                        showEmpty()
                    } else {
                        mAdapter.setNewData(list)
                        showComplete()
                    }
                } else {
                    showError(StatusRetryListener(activity))
                }
                // Marks the adapter as having no more pages, which fits the disabled load-more.
                mAdapter.loadMoreEnd()
            }
        }

        class StatusRetryListener(private val activity: AssociateCarListActivity) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout) {
                // Retry follows the same path as a pull, straight to fetchAssocList.
                activity.reloadCarList()
            }

        }
    }

    override fun onDestroy() {
        // Unregisters from the bus before the base class tears down, so no more "ASSOCIATION_CAR"
        // reloads reach this activity.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * 刷新车辆列表
     */
    private fun onRefreshCar(it: RefreshLayout) {
        // Scrolls to the top so the reloaded list starts at the first car.
        viewBinding.rvCar?.scrollToPosition(0)
        reloadCarList()
    }

    fun reloadCarList() {
        this@AssociateCarListActivity.viewModel.fetchAssocList()
    }
}
