/*
 * Lets the user appeal a recorded route's dangerous-behaviour flag. initView sets the reason hint
 * and the button's text and enabled state from the route's appeal fields. initListeners sends the
 * typed reason through viewModel.requestComplain behind a progress dialog. initData collects
 * complainResult, and on success it locks the button, posts an AppealType on RxNPBusUtils and
 * shows a toast.
 */
package com.velviren.driving.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.toast
import com.velviren.driving.R
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.driving.databinding.FragmentRouteAppealBinding
import com.velviren.driving.mvvm.bean.AppealType
import com.velviren.driving.mvvm.viewmodel.RouteInfoVieModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RouteAppealFragment :
    BaseFragment<FragmentRouteAppealBinding>() {

    companion object {
        fun newInstance(route: RecordRoute?, iconRes: Int?): RouteAppealFragment {
            val fragment = RouteAppealFragment()
            // The route goes into the arguments, so a fragment the system recreates keeps it.
            fragment.arguments = bundleOf("route" to route)
            fragment.iconRes = iconRes
            return fragment
        }
    }

    /**
     * Re-read from the arguments on every access; null when there are no arguments or a null route
     * was passed.
     */
    private val route: RecordRoute? get() = arguments?.getSerializable("route") as RecordRoute?

    private val viewModel by viewModels<RouteInfoVieModel>()

    private var iconRes: Int? = R.mipmap.icon_map_address_main

    override fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the fragment is at least STARTED and restarts on each
                // return to STARTED; it is cancelled with the view lifecycle.
                viewModel.complainResult.flow.collect { result ->
                    dismissProgressDialog()
                    // The comparison with true covers a nullable result: false or null only
                    // dismisses the dialog and leaves the button usable for another try.
                    if (result == true) {
                        //按危险行为类型转换为申诉类型
                        val dangerType: Int = when (route?.dangerousBehavior) {
                            1, 13, 14 -> {
                                0
                            }

                            2 -> {
                                1
                            }

                            3 -> {
                                2
                            }

                            5 -> {
                                3
                            }

                            4, 7, 8, 9 -> {
                                4
                            }

                            else -> -1
                        }
                        // Disabling the button stops a second submission of the same appeal after
                        // the server has accepted one.
                        binding.btnConfirm.isClickable = false
                        binding.btnConfirm.isEnabled = false
                        RxNPBusUtils.post(AppealType(dangerType))
                        binding?.btnConfirm?.text = "处理中"
                        requireContext().toast("已收到您的申诉，我们会尽快处理")
                    }
                }
            }
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // With no route, nothing is set here, so the button and hint keep their layout defaults.
        route?.let {
            //当前申诉状态
            val appealStatus = it.isAppeal
            //申诉结果
            val complainResult = it.appealReason
            val dangerousBehavior = it.dangerousBehavior
            // Behaviour 5 gets a hint that also asks for the speed-limit sign the driver saw.
            if (dangerousBehavior == 5) {
                binding.tvMessageContent?.setHint("请填写您看见的限速标识或申诉理由，我们会尽快复核。")
            } else {
                binding.tvMessageContent?.setHint("请填写您的申诉理由，我们会尽快复核。")
            }
            // When isAppeal is 2, the button shows the outcome from appealReason (1 success, 2
            // rejected, anything else processing) and stays disabled.
            if (appealStatus == 2) {
                when (complainResult) {
                    1 -> {
                        binding.btnConfirm.text = "申诉成功"
                    }

                    2 -> {
                        binding.btnConfirm.text = "申诉驳回"
                    }

                    else -> {
                        binding.btnConfirm.text = "处理中"
                    }
                }
                binding.btnConfirm.isClickable = false
                binding.btnConfirm.isEnabled = false
            } else {
                binding.btnConfirm.isClickable = true
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.text = "申诉"
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes only the first click in each one-second window, so a double tap
        // sends one request.
        binding.btnConfirm.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val text: String = binding.tvMessageContent?.text.toString()
                // A reason of only spaces is not empty here and is still sent.
                if (TextUtils.isEmpty(text)) {
                    requireContext().toast("请输入申诉理由")
                    return@subscribe
                }
                showProgressDialog()
                // The reply does not come back here: it arrives on complainResult, which initData
                // collects and which dismisses the dialog.
                viewModel.requestComplain(route?.id, text)
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentRouteAppealBinding {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentRouteAppealBinding.inflate(inflater, container, false)
    }

}
