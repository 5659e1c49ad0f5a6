package com.gyf.cactus.core.bean

/**
 * A page of VIP purchase or exchange records (UserApi.getVipList / getVipRecord), as the record
 * screens read it: the page's records and the total count.
 */
class VipRecordResponse(
    var records: List<VipRecordBean>? = null,
    var total: Int? = null
)
