/*
 * Shows a non-cancelable dialog where the user enters a phone number and an SMS code for a goods
 * id, and hands both to the caller's callback on confirm. Requesting a code takes two steps. First
 * the goods view model checks the user's points. Only a true result makes the user view model send
 * the order code to the entered phone. Each result arrives as a Boolean flow read by a nested
 * collector, which also posts the bus events that show and hide loading and starts the resend
 * countdown.
 */
package com.velviren.driving.comm.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velviren.core.ext.isPhoneNumber
import com.velviren.core.ext.showToast
import com.velviren.driving.R
import com.velviren.driving.databinding.DialogGoodsBinding
import com.velviren.driving.mvvm.viewmodel.GoodsViewModel
import com.velviren.driving.utils.SmsCountDownTimer
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class GoodsDialog : BaseDialogFragment() {

    private lateinit var binding: DialogGoodsBinding

    private var countDownTimer: SmsCountDownTimer? = null

    /**
     * Passed to the points check as is, so it may be null; it is set only through show.
     */
    private var goodsId: Int? = null

    /**
     * Set only by show; it is invoked once, after onConfirmClick's checks pass, with the trimmed
     * phone and code.
     */
    private var callback: ((phone: String?, code: String?) -> Unit)? = null

    /**
     * Kept current by the phone field's text watcher on every edit and read by both click handlers
     * and by OrderCodeCollector, so none of them reads the view directly.
     */
    private var phone: String? = ""

    private var code: String? = ""

    private val userViewModel: UserViewModel by viewModels()

    private val goodsViewModel: GoodsViewModel by viewModels()

    companion object {
        val TAG: String = GoodsDialog::class.java.simpleName
        // Sets the callback and goods id directly on the new instance, then shows it through
        // showSafely.
        fun show(
            manager: FragmentManager,
            goodsId: Int?,
            callback: (phone: String?, code: String?) -> Unit
        ) {
            GoodsDialog().apply {
                this.callback = callback
                this.goodsId = goodsId
            }.showSafely(manager, "ReportDialog")
        }
    }

    /**
     * Centers the window, makes it full width with content height, and turns off both
     * outside-touch and back cancellation, so only the close, cancel and confirm buttons dismiss
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogGoodsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops any running countdown so it no longer updates the get-code view after the dialog is
     * destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because it is bound to the get-code view of the current binding.
        countDownTimer = SmsCountDownTimer(binding.tvGetCode, 60000, 1000)
        binding.etPhone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                phone = s?.trim().toString()
            }
        })
        binding.etCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                code = s?.trim().toString()
            }
        })
        binding.flClose?.setOnClickListener(::onCloseClick)
        binding.btnCancel?.setOnClickListener(::onCancelClick)
        binding.tvGetCode.setOnClickListener(::onGetCodeClick)
        // Collection runs only while STARTED and starts again on each return to that state; the
        // map turns a null value into false.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.smsOrderCodeModel.asFlow().map { it == true }.collect(
                    LoadingCollector(
                        this@GoodsDialog
                    )
                )
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                goodsViewModel.pointsEvents.asFlow().map { it == true }.collect(
                    OrderCodeCollector(
                        this@GoodsDialog
                    )
                )
            }
        }
        binding.btnConfirm?.setOnClickListener(::onConfirmClick)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    /**
     * Only checks that a phone was entered; the format check happens on confirm. LOADING is posted
     * here, and OrderCodeCollector or LoadingCollector later dismisses it.
     */
    private fun onGetCodeClick(view: View) {
        if (TextUtils.isEmpty(phone)) {
            requireContext().showToast("请输入手机号")
            return
        }
        RxNPBusUtils.post("LOADING")
        goodsViewModel.checkUserPoints(goodsId)
    }

    /**
     * Checks run in order: empty phone, phone format, empty code. The first failure shows a toast
     * and returns, so the callback only gets a non-empty phone that passed isPhoneNumber and a
     * non-empty code.
     */
    private fun onConfirmClick(view: View) {
        if (TextUtils.isEmpty(phone)) {
            requireContext().showToast("请输入手机号")
            return
        }
        if (!isPhoneNumber(phone)) {
            requireContext().showToast("请输入正确手机号")
            return
        }
        if (TextUtils.isEmpty(code)) {
            requireContext().showToast("请输入验证码")
            return
        }
        callback?.invoke(phone, code)
        dismissAllowingStateLoss()
    }

    // Hides the loading state and starts the resend countdown once the order code was requested
    private class LoadingCollector(
        private val dialog: GoodsDialog
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleLoading(value)
        }

        /**
         * Dismisses loading on every emission, true or false, but starts the countdown only on
         * true.
         */
        private suspend fun handleLoading(value: Boolean) {
            RxNPBusUtils.post("LOADING_DISMISS")
            if (value) {
                dialog.countDownTimer?.start()
            }
        }
    }

    // Requests the order code when the user has enough points
    private class OrderCodeCollector(
        private val dialog: GoodsDialog
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleOrderCode(value)
        }

        /**
         * On true, loading stays up until LoadingCollector sees the send result; on false, loading
         * is dismissed here because no send follows.
         */
        private suspend fun handleOrderCode(value: Boolean) {
            if (value) {
                dialog.userViewModel.sendOrderCode(dialog.phone ?: "")
            } else {
                dialog.requireContext().showToast("积分不足")
                RxNPBusUtils.post("LOADING_DISMISS")
            }
        }
    }
}
