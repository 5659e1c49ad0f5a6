/*
 * Redeems a membership exchange code that the user types in. A text watcher keeps the trimmed
 * input in exchangeCode. The confirm button, throttled to one click per second, rejects an empty
 * code, calls showPD and passes the code to userViewModel.exchangeVip. initData collects
 * exchangeVipStatus and reacts to each result. On true it refreshes the user info and shows a
 * success toast. The right-hand title text opens the exchange record screen.
 */
package com.velviren.driving.ui.activity.common

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.showToast
import com.velviren.core.ext.visible
import com.velviren.driving.databinding.ActivityLoveExchangeBinding
import com.velviren.driving.viewmodel.UserViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoveExchangeActivity :
    BaseActivity<ActivityLoveExchangeBinding>({ ActivityLoveExchangeBinding.inflate(it) }) {

    private val viewModelDelegate: Lazy<UserViewModel> =
        viewModels()
    val userViewModel: UserViewModel get() = viewModelDelegate.value

    // Starts empty and is replaced on every text change. It is null only when the Editable is
    // null; confirmExchange rejects null and empty alike through TextUtils.isEmpty.
    private var exchangeCode:String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        tvRight.visible();
        tvRight.text = "兑换记录"
    }

    override fun getTitleTitle(): String {
        return "兑换会员"
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED. It is cancelled when the
            // screen stops and restarted when it starts again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.exchangeVipStatus.asFlow()
                    .collect(object : FlowCollector<Boolean?> {
                        override suspend fun emit(value: Boolean?) {
                            // Runs for every emitted value, including false and null, so a failed
                            // exchange still undoes the showPD call made in confirmExchange.
                            dismissPD()
                            if (value == true) {
                                userViewModel.fetchUserInfo()
                                showToast("恭喜您兑换成功")
                            }
                        }

                    })

            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        viewBinding.evInvite.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimming turns "  AB12 " into "AB12", and all-whitespace input into "", which
                // the empty check in confirmExchange rejects.
                exchangeCode = s?.trim()?.toString();
            }

        })
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap opens one record screen; the returned subscriptions are not kept, hence the
        // CheckResult suppression.
        layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openExchangeRecord(it)
        }

        viewBinding.btnConfirm.clicks().throttleFirst(1,TimeUnit.SECONDS).subscribe {
            confirmExchange(it)

        }
    }

    private fun confirmExchange(it: Any?) {
        if(TextUtils.isEmpty(exchangeCode)){
            showToast("请输入正确兑换码")
            return
        }
        // Must pair with the dismissPD call in the initData collector, which fires once the view
        // model emits a status.
        showPD()
        userViewModel.exchangeVip(exchangeCode)
    }

    private fun openExchangeRecord(it: Any?) {
        startActivity(Intent(this, VipExchangeRecordActivity::class.java))
    }


}
