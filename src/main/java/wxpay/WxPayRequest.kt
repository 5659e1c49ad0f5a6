package wxpay

import org.json.JSONObject

/**
 * The WeChat pay parameters of an order, as the server gives them in the order's request data
 * (appid, partnerid, prepayid, package, noncestr, timestamp, sign).
 */
class WxPayRequest(json: JSONObject) {
    val appId: String = json.optString("appid")
    val partnerId: String = json.optString("partnerid")
    val prepayId: String = json.optString("prepayid")
    val packageValue: String = json.optString("package")
    val nonceStr: String = json.optString("noncestr")
    val timeStamp: String = json.optString("timestamp")
    val sign: String = json.optString("sign")
}
