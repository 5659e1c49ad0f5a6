package com.gyf.cactus.core.bean

/** One of the company's golden rules. Written from its callers; Gson fills it. */
data class CompanyGoldenRule(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var icon: String? = null,
    var remark: String? = null
)
