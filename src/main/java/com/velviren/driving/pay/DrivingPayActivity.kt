/*
 * The screen sells memberships: it lists products, lets the user pick one and a payment channel,
 * and starts payment through Alipay or WeChat Pay. Requests go through UserViewModel, and their
 * replies come back on flows collected while the activity is at least STARTED. A purchase runs
 * from the pay button to startPurchase, makePayStrategy, resultModel, the payment SDK, the
 * PayCallBack methods, queryPayResult, payStatus, fetchUserInfo and finally userInfo, which
 * redraws the header. The payMethod field is read at several of these steps, so it picks both the
 * SDK and the query endpoint. The progress dialog is shown before each request and dismissed by
 * whichever collector receives the reply.
 */
package com.velviren.driving.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingVipBean
import com.gyf.cactus.core.net.driving.bean.Product
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.ToastUtils
import com.velviren.core.ext.visible
import com.velviren.driving.R
import com.velviren.driving.databinding.ActivityDrivingPayBinding
import com.velviren.driving.pay.adapters.DrivingVipAdapter
import com.velviren.driving.pay.alipay.AliPayEntryActivity
import com.velviren.driving.ui.activity.WebViewActivity
import com.velviren.driving.ui.activity.common.VipRecordActivity
import com.velviren.stepcounter.utils.NetWorkUtils
import com.velviren.driving.view.widget.StatusLayout
import com.velviren.driving.viewmodel.UserViewModel
import com.velviren.stepcounter.utils.DateUtils2
import com.velviren.stepcounter.utils.LogUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.listener.ProductListener
import app.listener.StatusTitleHost
import com.jakewharton.rxbinding4.view.clicks
import org.json.JSONObject
import payment.PayCallBack
import wxpay.WxPay
import wxpay.WxPayRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Implements PayCallBack so both payment SDKs report their outcome straight back to this activity.
 */
class DrivingPayActivity : BaseActivity<ActivityDrivingPayBinding>(ActivityDrivingPayBinding::inflate),
    StatusTitleHost, PayCallBack {

    private val vipAdapter by lazy { DrivingVipAdapter() }
    /**
     * Set only in success, so the restore action has a trade number only after a payment in this
     * activity instance has succeeded.
     */
    private var bizTradeId: String? = null
    /**
     * Toggled by cbPay; the pay button refuses to start a purchase while this is false.
     */
    private var agreementChecked = false
    /**
     * Starts as the first product record on each product load and is then replaced by the
     * adapter's select listener.
     */
    private var selectedProduct: Product? = null
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Holds "alipay" or "weipay"; startPurchase, the resultModel collector and queryPayResult all
     * branch on it.
     */
    private var payMethod = "alipay"
    /**
     * Created lazily on the first WeChat payment and released in onDestroy and waitConfirm.
     */
    private val wxPayApi: WxPay by lazy {
        WxPay.getInstance(this, "YOUR_WX_APP_ID")
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.statusBarColor(R.color.color_0D5F64)
            .statusBarDarkFont(true)
            .titleBarView(titleLayout)
            .init()
        // Fills the header from the cached MainManager user right away, before any network reply
        // arrives.
        refreshUserInfo()
        viewBinding.rvVip.apply {
            adapter = vipAdapter
            layoutManager = LinearLayoutManager(this@DrivingPayActivity)
        }
        // The right title action queries the last successful trade again to restore a purchase.
        tvRight.setTextColor(Color.WHITE)
        tvRight.text = "恢复购买"
        tvRight.visible()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission rebuilds the whole list: a product row (viewType 1), a payment
                // method row (2) and an extra row (3).
                userViewModel.productModel.asFlow().collect { product ->
                    dismissPD()
                    val list = arrayListOf<DrivingVipBean>()
                    // A null product or no network shows the error state instead of the list.
                    if (NetWorkUtils.isNetworkAvailable(this@DrivingPayActivity) && product != null) {
                        val productRow = DrivingVipBean()
                        val firstProduct = product.records?.firstOrNull()
                        // The first record is preselected, so paying without touching the list
                        // buys it; empty records leave the selection null.
                        selectedProduct = firstProduct
                        firstProduct?.isSelected = true
                        productRow.productBean = product
                        productRow.viewType = 1
                        list.add(productRow)
                        val payMethodRow = DrivingVipBean()
                        payMethodRow.productBean = product
                        payMethodRow.viewType = 2
                        list.add(payMethodRow)
                        val otherRow = DrivingVipBean()
                        otherRow.viewType = 3
                        list.add(otherRow)
                        viewBinding.btnPay?.text = "¥${selectedProduct?.amount}立即开通"
                        vipAdapter.setNewData(list)
                    } else {
                        // Show the error state; retrying reloads the products
                        showError {
                            showPD()
                            userViewModel.getProducts()
                        }
                    }
                }
            }
        }
        // Positions index adapter.data directly, so every row must be a DrivingVipBean.
        vipAdapter.setOnItemChildClickListener { adapter, view, position ->
            val model = (adapter.data[position] as DrivingVipBean)
            when (view.id) {
                R.id.cl_alipay -> {
                    // The row's bean is updated so the redrawn row shows the new check, and the
                    // field is updated so the next purchase uses this channel.
                    model.productBean?.payMethod = "alipay"
                    payMethod = "alipay"
                    adapter.notifyItemChanged(position)
                }

                R.id.cl_wechat -> {
                    model.productBean?.payMethod = "weipay"
                    payMethod = "weipay"
                    adapter.notifyItemChanged(position)
                }

                R.id.vip_record -> {
                    startActivity(Intent(this@DrivingPayActivity, VipRecordActivity::class.java))
                }

                R.id.vip_contact -> {
                    openCustomerService()
                }
            }
        }
        vipAdapter.selectListener = object : ProductListener {
            override fun onProductSelected(product: Product?) {
                selectedProduct = product
                viewBinding.btnPay?.text = "¥${product?.amount}立即开通"
            }
        }
        viewBinding.cbPay?.setOnClickListener {
            // setCompoundDrawables draws with the bounds already set on the drawable, so setBounds
            // is needed or the icon would not show at its size.
            agreementChecked = !agreementChecked
            if (agreementChecked) {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_selected)
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                viewBinding.cbPay?.setCompoundDrawables(drawable, null, null, null)
            } else {
                val drawable = resources.getDrawable(R.mipmap.ic_paymethod_default)
                drawable.setBounds(
                    0, 0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                viewBinding.cbPay?.setCompoundDrawables(drawable, null, null, null)
            }
        }
        // throttleFirst drops repeat clicks within one second, so a double tap opens one page.
        viewBinding.tvVipPrivacy.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            startActivity(Intent(this, WebViewActivity::class.java).apply {
                putExtra("url", resources.getString(R.string.vip_url))
            })
        }
        viewBinding.btnPay.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            // A purchase starts only after the agreement box is checked; otherwise a toast asks
            // the user to check it.
            if (agreementChecked) {
                startPurchase()
            } else {
                ToastUtils.showToast(this, "请阅读并勾选会员服务协议")
            }
        }
        tvRight.clicks().throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            if (TextUtils.isEmpty(bizTradeId)) {
                ToastUtils.showToast(this, "暂无购买信息")
                return@subscribe
            } else {
                showPD()
                queryPayResult(bizTradeId)
            }
        }
    }

    override fun initData() {
        // Products are requested once here; the collector in initListeners dismisses this dialog.
        showPD()
        userViewModel.getProducts()
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission is a created order whose requestData is handed to the SDK chosen
                // by the current payMethod.
                userViewModel.resultModel.asFlow().collect { wrap ->
                    dismissPD()
                    wrap?.let {
                        if (payMethod == "alipay") {
                            val data = wrap.requestData ?: ""
                            val tradeId = wrap.orderNo ?: ""
                            AliPayEntryActivity.start2(this@DrivingPayActivity, data, tradeId, "", this@DrivingPayActivity)
                        } else {
                            val data = wrap.requestData ?: ""
                            // JSONObject throws JSONException when requestData is not valid JSON,
                            // including the empty string used for null.
                            val requestBean = WxPayRequest(JSONObject(data))
                            val tradeId = wrap.orderNo ?: ""
                            wxPayApi.pay(requestBean, tradeId, "", this@DrivingPayActivity)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On a confirmed payment the dialog stays open until the userInfo collector
                // dismisses it after the profile reloads.
                userViewModel.payStatus.asFlow().collect { paid ->
                    if (paid == true) {
                        userViewModel.fetchUserInfo()
                    } else {
                        dismissPD()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored; refreshUserInfo reads MainManager.userInfo, which
                // is expected to hold the reloaded user.
                userViewModel.userInfo.asFlow().collect {
                    dismissPD()
                    refreshUserInfo()
                }
            }
        }
    }

    private fun refreshUserInfo() {
        // With no cached user nothing on the header changes.
        MainManager.userInfo?.let {
            Glide.with(this)
                .load(it.avatar)
                .placeholder(R.mipmap.ic_place_avater)
                .into(viewBinding.ivHeader)
            viewBinding.tvNickname.text = it.nickName
            val vipExpireTime = it.vipExpireTime ?: ""
            // An empty expiry shows a join prompt; otherwise the date is shown only while the user
            // is a member or trial user, and else the expired text.
            if (TextUtils.isEmpty(vipExpireTime)) {
                viewBinding.tvExpireDate.text = "开通会员，享受服务～"
            } else {
                if (MainManager.isVipOrTrial()) {
                    val simpleDate = DateUtils2.convertPattern(vipExpireTime, "yyyy-MM-dd")
                    viewBinding.tvExpireDate.text = "会员${simpleDate}到期"
                } else {
                    viewBinding.tvExpireDate.text = "会员已到期"
                }
            }
        }
    }

    private fun openCustomerService() {
        val appId = "YOUR_WX_APP_ID"
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, appId)
        // Without the WeChat app the request cannot be sent, so the user is told to install it.
        if (!api.isWXAppInstalled) {
            ToastUtils.showToast(this, "请先安装微信客户端")
            return
        }
        // Customer service chat needs a minimum supported WeChat API level
        val wxSdkVersion = api.wxAppSupportAPI
        // Below this level the method returns without sending a request or showing any message.
        if (wxSdkVersion >= 671090490) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = "YOUR_WX_CORP_ID"
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
            api.sendReq(req)
        }
    }

    private fun startPurchase() {
        showPD()
        // The channel string sent to the server matches payMethod; the order reply arrives on
        // resultModel.
        if (payMethod == "alipay") {
            userViewModel.makePayStrategy("alipay", selectedProduct?.id.toString())
        } else {
            userViewModel.makePayStrategy("weipay", selectedProduct?.id.toString())
        }
    }

    override fun onDestroy() {
        // WxPay is released before the superclass teardown.
        WxPay.release()
        super.onDestroy()
    }

    /**
     * Only logs and frees the WeChat instance; no server query is made while the payment awaits
     * confirmation.
     */
    override fun waitConfirm(bizTradeNo: String?, partnerTradeNo: String?) {
        LogUtils.debug("vip_", "waitConfirm,bizTradeId:${bizTradeNo},${payMethod}")
        WxPay.release()
    }

    /**
     * Stores the trade number for the restore action, asks the server to confirm it, and posts
     * BUY_VIP_SUCCESS on the event bus for other screens.
     */
    override fun success(bizTradeNo: String?, partnerTradeNo: String?) {
        LogUtils.debug("vip_", "success,bizTradeId:${bizTradeNo},${payMethod}")
        ToastUtils.showToast(this@DrivingPayActivity, "购买成功")
        bizTradeId = bizTradeNo
        queryPayResult(bizTradeNo)
        RxNPBusUtils.post("BUY_VIP_SUCCESS")
    }

    override fun cancel(bizTradeNo: String?, partnerTradeNo: String?) {
        ToastUtils.showToast(this@DrivingPayActivity, "支付已取消")
        LogUtils.debug("vip_", "cancel,bizTradeId:${bizTradeNo},${payMethod}")
    }

    override fun failed(code: Int, bizTradeNo: String?, partnerTradeNo: String?) {
        ToastUtils.showToast(this@DrivingPayActivity, "支付失败")
        LogUtils.debug("vip_", "failed,bizTradeId:${bizTradeNo},${payMethod}")
    }

    /**
     * Alipay trades are checked with queryPay, all others with queryOrder; either reply arrives on
     * payStatus.
     */
    private fun queryPayResult(bizTradeNo: String?) {
        if (payMethod == "alipay") {
            userViewModel.queryPay(bizTradeNo)
        } else {
            userViewModel.queryOrder(bizTradeNo)
        }
    }

    override fun isMainColor() = true

    override fun getTitleTitle() = "会员"

    /**
     * The base activity shows its error and retry state in this layout.
     */
    override fun getStatusLayout(): StatusLayout {
        return viewBinding.vipStatus
    }
}
