/*
 * Source-only annotation whose companion holds the string codes for approval states: inactive,
 * pending, approved, rejected, cancelled and returned.
 */
package com.velviren.driving.sgc.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class ApprovalStatus {

  companion object {
    const val INACTIVE_STATUS = "INACTIVE"
    const val PENDING_STATUS = "PENDING"
    const val APPROVED_STATUS = "APPROVED"
    const val REJECTED_STATUS = "REJECTED"
    const val CANCELLED_STATUS = "CANCELLED"
    const val RETURNED_STATUS = "RETURNED"
  }

}
