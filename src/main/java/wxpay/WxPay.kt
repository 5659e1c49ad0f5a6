package wxpay

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import payment.PayCallBack
import wechat.WXApiManager

/**
 * Pays an order through the WeChat app: the request goes to WeChat, whose answer comes back
 * through wxapi.WXEntryActivity to WXApiManager. Without the WeChat app the payment fails at once.
 */
class WxPay private constructor(private val manager: WXApiManager) {

    fun pay(request: WxPayRequest, bizTradeNo: String?, partnerTradeNo: String?, callBack: PayCallBack) {
        val api = manager.getApi()
        if (!api.isWXAppInstalled) {
            callBack.failed(BaseResp.ErrCode.ERR_UNSUPPORT, bizTradeNo, partnerTradeNo)
            return
        }
        val req = PayReq().apply {
            appId = request.appId
            partnerId = request.partnerId
            prepayId = request.prepayId
            packageValue = request.packageValue
            nonceStr = request.nonceStr
            timeStamp = request.timeStamp
            sign = request.sign
            extData = bizTradeNo
        }
        manager.setPayCallBack(callBack, partnerTradeNo)
        if (!api.sendReq(req)) {
            manager.handlePayResult(bizTradeNo, BaseResp.ErrCode.ERR_SENT_FAILED)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, appId: String): WxPay = WxPay(WXApiManager.getInstance(context, appId))

        @JvmStatic
        fun release() = WXApiManager.release()
    }
}
