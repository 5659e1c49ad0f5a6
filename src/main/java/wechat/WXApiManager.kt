package wechat

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import payment.PayCallBack

/**
 * Holds the WeChat API of the app and the callback of the payment in progress; the WeChat
 * callback activity (wxapi.WXEntryActivity) hands the pay result to it.
 */
class WXApiManager private constructor(context: Context, appId: String) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context.applicationContext, appId, true).apply {
        registerApp(appId)
    }
    private var payCallBack: PayCallBack? = null
    private var partnerTradeNo: String? = null

    fun getApi(): IWXAPI = api

    fun setPayCallBack(callBack: PayCallBack?, partnerTradeNo: String?) {
        payCallBack = callBack
        this.partnerTradeNo = partnerTradeNo
    }

    /** extData is the order number the pay request carried. */
    fun handlePayResult(extData: String?, errCode: Int) {
        val callBack = payCallBack ?: return
        payCallBack = null
        when (errCode) {
            BaseResp.ErrCode.ERR_OK -> callBack.success(extData, partnerTradeNo)
            BaseResp.ErrCode.ERR_USER_CANCEL -> callBack.cancel(extData, partnerTradeNo)
            else -> callBack.failed(errCode, extData, partnerTradeNo)
        }
    }

    companion object {
        private var instance: WXApiManager? = null

        @JvmStatic
        fun getInstance(context: Context, appId: String): WXApiManager =
            instance ?: WXApiManager(context, appId).also { instance = it }

        fun release() {
            instance?.payCallBack = null
            instance = null
        }
    }
}
