/*
 * Shows the driver's vehicles in use in a RecyclerView fed by CarUseViewModel. initData starts a
 * collector that runs while the screen is started, then asks for the first fetch. Each list that
 * arrives replaces the adapter data and sets the status view. A RETURN_CAR event on the app bus
 * calls the same fetch, so reloads also arrive through that one collector.
 */
package com.velviren.driving.sgc.activities.tools

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.device.JsonUtils
import app.listener.StatusTitleHost
import com.velviren.core.base.BaseActivity
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityReturnCarListBinding
import com.velviren.driving.sgc.adapter.UsingCarAdapter
import com.velviren.driving.sgc.viewmodel.CarUseViewModel
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.addTo
import kotlinx.coroutines.launch

/**
 * The vehicles the signed-in driver has in use; "还车" on one opens ReturnCarActivity with the
 * usage as JSON ("car"). The list reloads when a return has been submitted.
 */
class ReturnCarListActivity : BaseActivity<ActivityReturnCarListBinding>(ActivityReturnCarListBinding::inflate),
    StatusTitleHost {

    override fun getStatusLayout(): StatusLayout = viewBinding.viewStatus


    private val carUseViewModel: CarUseViewModel by viewModels()
    val adapter by lazy { UsingCarAdapter() }

    override fun getTitleTitle(): String = "还车"

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.rvCarUseList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvCarUseList.adapter = adapter
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and starts again on return, so
            // lists only reach the adapter while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                carUseViewModel.usingCarList.asFlow().collect { list ->
                    dismissPD()
                    adapter.setNewData(list ?: emptyList())
                    // Both a null and an empty list show the empty state; any other list shows the
                    // content.
                    if (list.isNullOrEmpty()) showEmpty(-1) else showComplete()
                }
            }
        }
        // The progress dialog opened here is closed by the collector when a list arrives.
        showPD()
        carUseViewModel.fetchUsingCar()
    }

    override fun initListeners() {
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_detail) {
                val intent = Intent(this, ReturnCarActivity::class.java)
                // The row is serialized from adapter.data at click time, so position must still
                // match the data currently in the adapter.
                intent.putExtra("car", JsonUtils.toJson(adapter.data[position]))
                startActivity(intent)
            }
        }
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({ event ->
            if (event == "RETURN_CAR") carUseViewModel.fetchUsingCar()
        }, {}).addTo(this)
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }
}
