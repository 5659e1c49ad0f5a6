package payment

/**
 * The result of a payment through a payment app (Alipay or WeChat), for the order bizTradeNo.
 */
interface PayCallBack {
    fun waitConfirm(bizTradeNo: String?, partnerTradeNo: String?)

    fun success(bizTradeNo: String?, partnerTradeNo: String?)

    fun cancel(bizTradeNo: String?, partnerTradeNo: String?)

    fun failed(code: Int, bizTradeNo: String?, partnerTradeNo: String?)
}
