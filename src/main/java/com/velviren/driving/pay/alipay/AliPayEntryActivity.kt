/*
 * Runs one Alipay payment inside a short-lived activity. start2 stores the caller's PayCallBack
 * statically and launches the activity with order string, trade id and extra text as extras. On
 * first creation the blocking SDK call runs on a worker thread and posts its result to a
 * main-looper handler. The handler reports cancel, success or failed to the stored callback and
 * then finishes. A copy rebuilt by a configuration change only registers itself for that finish
 * and never starts a second payment.
 */
package com.velviren.driving.pay.alipay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.velviren.stepcounter.utils.LogUtils
import payment.AliPayResult
import payment.PayCallBack

/**
 * 支付宝支付页面
 */
class AliPayEntryActivity : AppCompatActivity() {

    private val tag: String = AliPayEntryActivity::class.java.simpleName

    private var orderInfo: String = ""
    private var tradeId: String = ""
    private var extra: String = ""

    /**
     * The handler is an inner object of the instance that started the thread, so the tradeId and
     * extra it reports and the finish() it calls belong to that instance.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == PAY_RESULT_WHAT) {
                try {
                    val payResult = (msg.obj as AliPayResult)
                    val resultStatus = payResult.resultStatus
                    // A non-numeric status makes toInt throw, which lands in the catch and reports
                    // failed with code 1.
                    val code = resultStatus.toInt()
                    LogUtils.debug(tag, "handleMessage payResult = $payResult")
                    when (code) {
                        6001 -> {//用户取消了
                            payCallBack?.cancel(tradeId, extra)
                        }
                        9000 -> {//支付成功
                            payCallBack?.success(tradeId, extra)
                        }
                        else -> {
                            payCallBack?.failed(code, tradeId, extra)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.debug(tag, "handleMessage exception = $e")
                    payCallBack?.failed(1, tradeId, extra)
                } finally {
                    // finish() is in finally, so the activity closes on every outcome, including
                    // exceptions. An instance re-created by a configuration change closes too.
                    finish()
                    recreatedActivity?.finish()
                }
            }
        }
    }

    /**
     * Missing extras, or a null extra from start2, become empty strings.
     */
    fun readIntent(intent: Intent?) {
        orderInfo = intent?.getStringExtra(EXTRA_ORDER_INFO) ?: ""
        tradeId = intent?.getStringExtra(EXTRA_TRADE_ID) ?: ""
        extra = intent?.getStringExtra(EXTRA_DATA) ?: ""
    }

    fun startPayThread() {
        // The Alipay SDK call blocks, so it runs off the main thread and posts the result back
        Thread {
            val map = PayTask(this).payV2(orderInfo, true)
            val payResult = AliPayResult(map)
            LogUtils.debug(tag, "pay payResult = $payResult")
            val message = Message().apply {
                what = PAY_RESULT_WHAT
                obj = payResult
            }
            handler?.sendMessage(message)
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntent(intent)
        // A non-null bundle means the system rebuilt the activity while the first payment is still
        // running, so no new payment starts.
        if (savedInstanceState == null) {
            startPayThread()
        } else {
            recreatedActivity = this
        }
    }

    override fun onDestroy() {
        // payCallBack is static. If the activity is finally destroyed before the result arrives,
        // the later result finds it null and no callback runs.
        if (!isChangingConfigurations) {
            clearCallBack()
        }
        // The identity check stops an older copy's destruction from clearing the reference to a
        // newer one.
        if (recreatedActivity === this) {
            recreatedActivity = null
        }
        super.onDestroy()
    }

    /**
     * A new intent to a live instance replaces the extras and starts another payment thread, which
     * reports to whatever callback start2 stored last.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        readIntent(intent)
        startPayThread()

    }

    fun clearCallBack() {
        payCallBack = null
    }

    companion object {
        const val PAY_RESULT_WHAT = 10000
        /**
         * Holds one callback at a time; calling start2 again before a result arrives replaces it.
         */
        private var payCallBack: PayCallBack? = null

        private var recreatedActivity: AliPayEntryActivity? = null

        const val EXTRA_TRADE_ID = "key_trade_id"
        const val EXTRA_ORDER_INFO = "key_order_info"
        const val EXTRA_DATA = "key_extra"


        fun start2(
            context: Context,
            orderInfo: String,
            tradeId: String,
            extra: String?,
            callBack: PayCallBack
        ) {
            this.payCallBack = callBack
            val newIntent = Intent(context, AliPayEntryActivity::class.java)
            newIntent.putExtra(EXTRA_ORDER_INFO, orderInfo)
            newIntent.putExtra(EXTRA_TRADE_ID, tradeId)
            newIntent.putExtra(EXTRA_DATA, extra)
            context.startActivity(newIntent)
        }
    }


}
