package com.gyf.cactus.core.net.driving.bean

/**
 * An order of a VIP product (UserApi.requestPay): the payment request data the pay screen hands to
 * the payment app, and the order number. UserViewModel.queryOrder wraps the answer of an order
 * query in it too: its code and whether the order is paid.
 */
data class WrapProduct(
    val memberId: String? = null,
    val requestData: String? = null,
    val orderId: String? = null,
    val orderNo: String? = null,
    val code: Int? = null,
    val paid: Boolean? = null
) {
    constructor(code: Int, paid: Boolean?) : this(null, null, null, null, code, paid)
}
