/*
 * Lets the user search for a vehicle by plate, then either opens its detail screen or hands it
 * back to the caller. The search button checks the input, shows a progress dialog and asks
 * SearchViewModel to query. Results arrive on carChannel and are read by CarInfoCollector while
 * the screen is started; it dismisses the dialog and shows the single match, or a toast when the
 * value is null. Tapping an item child branches on the "type" extra: 1 opens
 * DriverCarDetailActivity with the car id, and any other value returns the car as JSON and
 * finishes.
 */
package com.velviren.driving.sgc.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.dto.CarRegDTO
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.databinding.ActivitySearchLicenseBinding
import com.velviren.driving.sgc.activities.tools.DriverCarDetailActivity
import com.velviren.driving.sgc.adapter.DriverCarAdapter
import com.velviren.driving.sgc.viewmodel.SearchViewModel
import com.velviren.driving.view.vehicleedittext.VehicleEditHelper
import app.device.JsonUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class SearchLicenseActivity : BaseActivity<ActivitySearchLicenseBinding>(
    ActivitySearchLicenseBinding::inflate
) {

    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Read once on first access; it is -1 when the launcher passed no "type" extra, which sends
     * item taps to the return-result branch.
     */
    private val type by lazy {
        intent.getIntExtra("type", -1)
    }

    private val adapter by lazy {
        DriverCarAdapter()
    }

    override fun getTitleTitle(): String {
        // A default title is used when the caller passes no "title" extra.
        return intent.getStringExtra("title") ?: "选择车辆"
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops, so results are only applied to a visible screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carChannel.toFlow().collect(CarInfoCollector())
            }
        }
    }

    override fun initListeners() {
        viewBinding.tvSearch.setOnClickListener {
            onSearchClick(it)
        }

        adapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            onCarItemClick(baseQuickAdapter, view, i)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.run {
            rvSearch.layoutManager = LinearLayoutManager(this@SearchLicenseActivity)
            rvSearch.adapter = adapter
            VehicleEditHelper.attach(etQuery)
        }
    }

    private fun onSearchClick(view: View) {
        // Trimming makes input of only spaces count as empty, so it shows the toast instead of
        // querying.
        val query = viewBinding.etQuery.text.toString().trim()
        if (TextUtils.isEmpty(query)) {
            ToastUtils.showToast(this, "请输入车牌号")
            return
        }
        // The dialog stays up until CarInfoCollector receives the next value, which calls
        // dismissPD.
        showPD()
        viewModel.queryVehicleByPlate(query)
    }

    private fun onCarItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter's items being CarRegDTO values, which is what showCarInfo
        // puts into it.
        val carInfo = adapter.data[position] as CarRegDTO
        if (type == 1) { //跳转至车辆档案
            val detailIntent = Intent(this, DriverCarDetailActivity::class.java)
            // Put each extra with the overload matching its runtime type; null values are skipped
            for ((key, value) in listOf<Pair<String, Any?>>("id" to carInfo.id)) {
                // Branch order matters: String is checked before CharSequence, and Array and
                // ArrayList before Serializable, so the most specific overload wins. For example,
                // a Long id goes to putExtra(String, Long).
                when (value) {
                    is Int -> detailIntent.putExtra(key, value)
                    is Byte -> detailIntent.putExtra(key, value)
                    is Char -> detailIntent.putExtra(key, value)
                    is Short -> detailIntent.putExtra(key, value)
                    is Boolean -> detailIntent.putExtra(key, value)
                    is Long -> detailIntent.putExtra(key, value)
                    is Float -> detailIntent.putExtra(key, value)
                    is Double -> detailIntent.putExtra(key, value)
                    is String -> detailIntent.putExtra(key, value)
                    is CharSequence -> detailIntent.putExtra(key, value)
                    is Parcelable -> detailIntent.putExtra(key, value)
                    is Array<*> -> detailIntent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> detailIntent.putExtra(key, value as Serializable)
                    is Serializable -> detailIntent.putExtra(key, value)
                    is BooleanArray -> detailIntent.putExtra(key, value)
                    is ByteArray -> detailIntent.putExtra(key, value)
                    is ShortArray -> detailIntent.putExtra(key, value)
                    is CharArray -> detailIntent.putExtra(key, value)
                    is IntArray -> detailIntent.putExtra(key, value)
                    is LongArray -> detailIntent.putExtra(key, value)
                    is FloatArray -> detailIntent.putExtra(key, value)
                    is DoubleArray -> detailIntent.putExtra(key, value)
                    is Bundle -> detailIntent.putExtra(key, value)
                    is Intent -> detailIntent.putExtra(key, value as Parcelable)
                }
            }
            startActivity(detailIntent)
        } else {
            // The intent that launched this screen is reused as the result, so its original extras
            // go back along with carInfo.
            intent.putExtra("carInfo", JsonUtils.toJson(carInfo))
            setResult(200, intent)
            finish()
        }
    }

    private inner class CarInfoCollector : FlowCollector<CarRegDTO?> {
        override suspend fun emit(value: CarRegDTO?) {
            showCarInfo(value)
        }

        private suspend fun showCarInfo(value: CarRegDTO?) {
            dismissPD()
            if (value != null) {
                // Each search replaces the list with one element. A null result leaves the earlier
                // list in place and only shows the toast.
                adapter.setNewData(mutableListOf(value))
            } else {
                ToastUtils.showToast(this@SearchLicenseActivity, "暂无信息")
            }
        }
    }
}
