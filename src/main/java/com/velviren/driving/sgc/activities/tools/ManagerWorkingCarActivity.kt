/*
 * Shows the list of vehicles that are currently working and lets the user search it by the text
 * typed in the query field. initData shows a progress dialog, asks the view model for data, and
 * collects the view model's carUseChannel flow while the activity is at least STARTED. Each
 * emission closes the dialog and sets the status layout to empty, content or error. The search
 * button and the error retry both send the request again.
 */
package com.velviren.driving.sgc.activities.tools

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.velviren.core.base.BaseActivity
import com.velviren.driving.databinding.ActivityManagerWorkingCarBinding
import com.velviren.driving.sgc.adapter.WorkingCarAdapter
import com.velviren.driving.sgc.viewmodel.WorkingCarViewModel
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.vehicleedittext.VehicleEditHelper
import com.velviren.driving.view.widget.StatusLayout
import app.listener.StatusTitleHost
import kotlinx.coroutines.launch

/**
 * @Describe: 工作中的车辆
 */
class ManagerWorkingCarActivity :
    BaseActivity<ActivityManagerWorkingCarBinding>(ActivityManagerWorkingCarBinding::inflate),
    StatusTitleHost {

    val viewModel by viewModels<WorkingCarViewModel>()

    val mAdapter by lazy { WorkingCarAdapter() }

    override fun getStatusLayout(): StatusLayout = viewBinding.viewStatus

    override fun getTitleTitle(): String = "工作中的车辆"

    override fun initData() {
        showPD()
        viewModel.requestWorkingCar()

        lifecycleScope.launch {
            // Collection stops when the activity is stopped and restarts when it starts again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 工作中的车辆列表
                viewModel.carUseChannel.flow().collect { list ->
                    dismissPD()
                    // Network state is checked only after a result arrives. When offline, the list
                    // is not handed to the adapter, so the old rows stay visible behind the error
                    // view.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        // A null or empty list shows the empty state but is still passed to
                        // setNewData, which replaces any earlier rows.
                        if (list.isNullOrEmpty()) {
                            showEmpty()
                        } else showComplete()
                        mAdapter.setNewData(list)
                    } else {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout?) {
                                // Unlike the first load and search, retry shows no progress
                                // dialog.
                                showComplete()
                                viewModel.requestWorkingCar()
                            }
                        })
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvCar.layoutManager = LinearLayoutManager(this@ManagerWorkingCarActivity)
        viewBinding.rvCar.adapter = mAdapter

        VehicleEditHelper.attach(viewBinding.etQuery)
    }

    override fun initListeners() {
        viewBinding.tvSearch.setOnClickListener {
            // A blank field sends an empty string rather than making the no-argument call used on
            // first load.
            val number = viewBinding.etQuery.text.toString().trim()
            showPD()
            viewModel.requestWorkingCar(number)
        }
    }
}
