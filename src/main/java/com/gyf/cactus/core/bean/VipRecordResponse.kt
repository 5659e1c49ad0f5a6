package com.gyf.cactus.core.bean

/**
 * A page of VIP purchase or exchange records (UserApi.getVipList / getVipRecord). The fields come
 * with the record screens that read them.
 */
class VipRecordResponse
