package com.gyf.cactus.core.bean

/**
 * One VIP purchase or exchange: what was bought or exchanged, a gift note when there is one, when
 * it was paid and the membership it gives. Written from the record lists that show it.
 */
class VipRecordBean(
    var orderName: String? = null,
    var extraContext: String? = null,
    var payTime: String? = null,
    var vipTime: String? = null
)
