/*
 * Source-only annotation holding the string codes that distinguish an application from an
 * approval.
 */
package com.velviren.driving.sgc.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class ApprovalType {
  companion object {
    const val APPLICATION_TYPE = "APPLICATION"
    const val APPROVAL_TYPE: String = "APPROVAL"
  }

}
