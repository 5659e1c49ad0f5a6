package com.gyf.cactus.core.net.driving.bean

/**
 * The VIP products on sale (UserApi.getProducts): the products, the member rights shown under
 * them, and the pay method chosen on the pay screen (payMethod, "alipay" or "weipay").
 */
class ProductBean(
    var records: List<Product>? = null,
    var equities: List<Equity>? = null,
    var payMethod: String? = null
)
