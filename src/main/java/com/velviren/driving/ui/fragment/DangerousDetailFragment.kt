/*
 * Shows one category of recorded driving behaviour for a single route and lets the user appeal a
 * record or open an improvement page. The category code and a deal flag come from the arguments
 * Bundle; the route detail is read from RouteHolder in initData or passed later through
 * refreshDetail. showRouteDetail maps the code to the matching list and loads it into one shared
 * adapter; code 6 instead fills a fatigue view. An appeal tapped in the list sends the text to the
 * view model, and the fragment listens for the result to mark the appealed record. selectedRoute
 * links the tap to that later result, so it must be set before the request is sent.
 */
package com.velviren.driving.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.TiredConfig
import com.gyf.cactus.core.net.RetrofitClient
import com.gyf.cactus.core.net.driving.bean.AnalyseNewBean
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.ToastUtils
import com.velviren.driving.R
import com.velviren.driving.comm.dialog.ComplainDialog
import com.velviren.driving.databinding.FragmentDangerousDetailBinding
import com.velviren.driving.mvvm.viewmodel.RouteInfoVieModel
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.adapter.route.RouteDangerousBehaviorAdapter
import com.velviren.driving.utils.RouteHolder
import app.device.DeviceHelper
import app.device.JsonUtils
import app.driving.prefs.DrivingPreferences
import app.listener.TextInputListener
import kotlinx.coroutines.launch
import java.io.Serializable

class DangerousDetailFragment :
    BaseFragment<FragmentDangerousDetailBinding>() {
    companion object {
        const val ARG_DANGEROUS_TYPE = "DANGEROUS_TYPE"
        const val ARG_DRIVING_TIME = "DANGEROUS_ROUTE_DRIVING_TIME"
        const val ARG_IS_DEAL = "DANGEROUS_ROUTE_IS_DEAL"

        /**
         * Only the three scalar values go into the arguments Bundle, and nulls become defaults
         * there: type -1 (no branch), time 0.0, isDeal 0. tiredConfig and analyseList are set
         * straight on the instance's fields and are used only by code 6.
         */
        fun newInstance(
            type: Int?,
            drivingTime: Double?,
            isDeal: Int?,
            tiredConfig: TiredConfig?,
            analyseList: List<AnalyseNewBean>?,
        ): DangerousDetailFragment {
            val fragment = DangerousDetailFragment()
            fragment.tiredConfig = tiredConfig
            fragment.analyseList = analyseList
            val args = Bundle()
            args.putInt(ARG_DANGEROUS_TYPE, type ?: -1)
            args.putDouble(ARG_DRIVING_TIME, drivingTime ?: 0.0)
            args.putInt(ARG_IS_DEAL, isDeal ?: 0)
            fragment.arguments = args
            return fragment
        }
    }

    private val routeViewModel: RouteInfoVieModel by viewModels()
    /**
     * Record whose appeal is in progress; it is the same object as the adapter item, so changing
     * it changes the row.
     */
    private var selectedRoute: RecordRoute? = null
    private var drivingTime: Double = 0.0
    private var adapter: RouteDangerousBehaviorAdapter? = null
    private var tiredConfig: TiredConfig? = null
    private var analyseList: List<AnalyseNewBean>? = null

    /**
     * Builds the adapter before the initial render, so showRouteDetail always has a list to fill.
     * The fatigue view starts hidden because only code 6 shows it.
     */
    override fun initData() {
        adapter = RouteDangerousBehaviorAdapter()
        // A missing Bundle leaves type null, which showRouteDetail treats as -1, so nothing is
        // shown.
        val type = arguments?.getInt(ARG_DANGEROUS_TYPE, -1)
        drivingTime = arguments?.getDouble(ARG_DRIVING_TIME) ?: 0.0
        val isDeal = arguments?.getInt(ARG_IS_DEAL) ?: 0
        binding?.rvDangerousBehavior?.layoutManager =
            LinearLayoutManager(requireContext())
        binding?.rvDangerousBehavior?.adapter = adapter
        binding?.fatigueView?.visibility = View.GONE
        // Any exception while rendering is logged, so a bad detail leaves the screen partly filled
        // without crashing.
        try {
            showRouteDetail(type, RouteHolder.routeDetail, isDeal)
        } catch (e: Exception) {
            Log.e("DangerousDetailFragment", "showRouteDetail failed", e)
        }
        // All records arrive at once, so paging is marked finished right away.
        adapter?.loadMoreEnd()

        // 观察申诉结果
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the fragment is at least STARTED, and collection restarts on
            // each return to that state.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                routeViewModel.complainResult.asFlow().collect { success ->
                    dismissProgressDialog()
                    if (success == true) {
                        // 申诉成功后更新被申诉记录的状态
                        adapter?.data?.forEach {
                            // Only the item with the same id as selectedRoute matches; the loop
                            // sets fields on selectedRoute, and because it is that item, the row
                            // shows appeal state 2 and dispose state 1 after the redraw.
                            if (selectedRoute?.id == it.id) {
                                selectedRoute?.isAppeal = 2
                                selectedRoute?.isDispose = 1
                            }
                        }
                        adapter?.notifyDataSetChanged()
                        ToastUtils.showToast(context, "已收到您的申诉，我们会尽快处理")
                    }
                }
            }
        }
    }

    /**
     * Passes isDeal -1, which is non-zero, so any non-empty list is shown; a null detail leaves
     * the screen unchanged.
     */
    fun refreshDetail(detail: RouteDetailModel?, type: Int) {
        if (detail != null) {
            showRouteDetail(type, detail, -1)
        }
    }

    /**
     * Codes 0 to 5 and 7 to 9 choose a list; the list is visible only when it is non-empty and
     * isDeal is not 0, otherwise the tip text is shown. The adapter gets the list in either case.
     * Example: code 0, isDeal 0 and three brake records gives the tip, a hidden list and three
     * items in the adapter. Any other code leaves the screen unchanged.
     */
    private fun showRouteDetail(type: Int?, detail: RouteDetailModel?, isDeal: Int) {
        if (detail == null) return
        when (type ?: -1) {
            0 -> {
                if (detail.brakesList?.isNotEmpty() == true && isDeal != 0) {
                    binding?.tvBlank?.visibility = View.GONE
                    binding?.rvDangerousBehavior?.visibility = View.VISIBLE
                } else {
                    binding?.tvBlank?.visibility = View.VISIBLE
                    binding?.tvBlank?.text =
                        "预判准确，心态平和，\r\n脚感细腻，刹车大师。"
                    binding?.rvDangerousBehavior?.visibility = View.GONE
                }
                adapter?.setNewData(detail.brakesList)
            }

            1 -> {
                if (detail.rapidlyAccelerateList?.isNotEmpty() == true && isDeal != 0) {
                    binding?.tvBlank?.visibility = View.GONE
                    binding?.rvDangerousBehavior?.visibility = View.VISIBLE
                } else {
                    binding?.tvBlank?.visibility = View.VISIBLE
                    binding?.tvBlank?.text =
                        "心态平和，不急不躁，\n绿色节油，加速大师。"
                    binding?.rvDangerousBehavior?.visibility = View.GONE
                }
                adapter?.setNewData(detail.rapidlyAccelerateList)
            }

            2 -> {
                if (detail.quickTurnList?.isNotEmpty() == true && isDeal != 0) {
                    binding?.tvBlank?.visibility = View.GONE
                    binding?.rvDangerousBehavior?.visibility = View.VISIBLE
                } else {
                    binding?.tvBlank?.visibility = View.VISIBLE
                    binding?.tvBlank?.text =
                        "提前识别，尽早减速，\n四平八稳，转弯大师。"
                    binding?.rvDangerousBehavior?.visibility = View.GONE
                }
                adapter?.setNewData(detail.quickTurnList)
            }

            3 -> {
                if (detail.overSpeedList?.isNotEmpty() == true && isDeal != 0) {
                    binding?.tvBlank?.visibility = View.GONE
                    binding?.rvDangerousBehavior?.visibility = View.VISIBLE
                } else {
                    binding?.tvBlank?.visibility = View.VISIBLE
                    binding?.tvBlank?.text =
                        "识别限速，匹配路况，\n不徐不急，控速大师。"
                    binding?.rvDangerousBehavior?.visibility = View.GONE
                }
                adapter?.setNewData(detail.overSpeedList)
            }

            4 -> {
                if (detail.distractionList?.isNotEmpty() == true && isDeal != 0) {
                    binding?.tvBlank?.visibility = View.GONE
                    binding?.rvDangerousBehavior?.visibility = View.VISIBLE
                } else {
                    binding?.tvBlank?.visibility = View.VISIBLE
                    binding?.tvBlank?.text =
                        "手机放好，专注驾驶，\n不被分神，自律大神。"
                    binding?.rvDangerousBehavior?.visibility = View.GONE
                }
                adapter?.setNewData(detail.distractionList)
            }

            5 -> {
                if (detail.emergencyBrakeList?.isNotEmpty() == true && isDeal != 0) {
                    binding?.tvBlank?.visibility = View.GONE
                    binding?.rvDangerousBehavior?.visibility = View.VISIBLE
                } else {
                    binding?.tvBlank?.visibility = View.VISIBLE
                    binding?.tvBlank?.text =
                        "从来没有紧急制动，\n不是咱们不会，而是根本不需要！"
                    binding?.rvDangerousBehavior?.visibility = View.GONE
                }
                adapter?.setNewData(detail.emergencyBrakeList)
            }

            // Fatigue rendering fills only the fatigue view; the adapter, list and tip are not
            // changed here.
            6 -> {
                binding?.fatigueView?.visibility = View.VISIBLE
                binding?.fatigueView?.updateRules(tiredConfig, detail, analyseList)
            }

            // Codes 7 to 9 use showBehaviorList, which also hides the fatigue view; branches 0 to
            // 5 do not.
            7 -> {
                showBehaviorList(
                    detail.goodDriveList,
                    isDeal,
                    "控速稳定，节奏从容，\n安全平顺，控速大师。"
                )
            }

            8 -> {
                showBehaviorList(
                    detail.goodBrakeList,
                    isDeal,
                    "停车平稳，脚感细腻，\n从容到位，停车大师。"
                )
            }

            9 -> {
                showBehaviorList(
                    detail.goodStartList,
                    isDeal,
                    "起步平顺，不急不躁，\n稳稳向前，起步大师。"
                )
            }
        }
    }

    /**
     * Shared form of the list-or-tip choice for codes 7 to 9.
     */
    private fun showBehaviorList(
        list: List<RecordRoute>?,
        isDeal: Int,
        emptyTip: String,
    ) {
        binding?.fatigueView?.visibility = View.GONE
        if (list?.isNotEmpty() == true && isDeal != 0) {
            binding?.tvBlank?.visibility = View.GONE
            binding?.rvDangerousBehavior?.visibility = View.VISIBLE
        } else {
            binding?.tvBlank?.visibility = View.VISIBLE
            binding?.tvBlank?.text = emptyTip
            binding?.rvDangerousBehavior?.visibility = View.GONE
        }
        adapter?.setNewData(list)
    }

    override fun initListeners() {
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as RecordRoute
            when {
                view.id == R.id.iv_route_appeal -> {
                    val routeId = item.id
                    val type = item.dangerousBehavior
                    // Saved before the dialog opens, so the appeal-result collector in initData
                    // can find the record later.
                    this@DangerousDetailFragment.selectedRoute = item

                    val complainDialog = ComplainDialog.newInstance(
                        type,
                        object : TextInputListener {
                            override fun onTextConfirmed(content: String) {
                                // Sends the record id with the typed text; the reply comes back
                                // through complainResult.
                                routeViewModel.requestComplain(routeId, content)
                            }

                            // Cancelling sends nothing and leaves selectedRoute as it is.
                            override fun onCancel() {
                            }
                        }
                    )
                    complainDialog.show(childFragmentManager, "ComplainDialog")
                }

                view.id == R.id.btn_improve -> {
                    // Codes 10, 11 and 12 become 5, and 13 and 14 become 1; all others are passed
                    // on unchanged. Example: 12 is sent as analyseType 5.
                    var routeType = item.dangerousBehavior
                    if (routeType == 10 || routeType == 11 || routeType == 12) {
                        routeType = 5
                    } else if (routeType == 13 || routeType == 14) {
                        routeType = 1
                    }
                    val url = RetrofitClient.buildUrl(getString(R.string.behaviour_improve))
                    val extras = arrayOf<Pair<String, Any?>>(
                        "url" to url + "?token=" + DrivingPreferences.token,
                        "fullScreen" to false,
                        "showTitle" to false,
                        "param" to JsonUtils.toJson(ActivityShare().apply {
                            token = DrivingPreferences.token
                            analyseType = routeType
                            deviceId = DeviceHelper.getUmengId(requireContext())
                            // Sent as a single "brand-model" string.
                            brand = Build.BRAND + "-" + Build.MODEL
                        }),
                    )
                    val hostActivity = activity
                    // With no host activity, for example after detaching, the tap does nothing.
                    if (hostActivity != null) {
                        val intent = Intent(hostActivity, WebViewActivity::class.java)
                        // 按值的类型写入 Intent extras
                        for ((name, value) in extras) {
                            // The first matching branch wins, so String is handled before
                            // CharSequence; a null value matches no branch and is left out of the
                            // Intent. Here "url" is a String, and "fullScreen" and "showTitle" are
                            // Booleans.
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
                }
            }
        }
    }

    override fun onBindingCreated(view: View) {
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDangerousDetailBinding {
        // Passing false lets the container provide layout parameters while the fragment system
        // adds the view itself.
        return FragmentDangerousDetailBinding.inflate(inflater, container, false)
    }
}
