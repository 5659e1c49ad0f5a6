/*
 * String constants for two payment methods and four numbered type codes.
 */
package app.course

object PayType {
    /**
     * 微信支付
     */
    const val WEIPAY = "weipay"
    /**
     * 支付宝支付
     */
    const val ALIPAY = "alipay"

    const val TYPE_1 = "1"
    const val TYPE_2 = "2"
    const val TYPE_3 = "3"

    const val TYPE_4 = "4"
}
