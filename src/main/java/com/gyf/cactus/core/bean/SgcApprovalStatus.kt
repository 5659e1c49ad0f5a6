package com.gyf.cactus.core.bean

/**
 * One status filter chip of the approval lists; status null means every status.
 */
class SgcApprovalStatus {
    var text: String? = null
    var status: String? = null
    var isChecked: Boolean = false
}
