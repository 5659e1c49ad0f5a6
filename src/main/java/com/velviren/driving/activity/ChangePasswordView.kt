package com.velviren.driving.activity

/**
 * The view of ActivityChangePasswordBinding: tvQuery's click calls onQuery.
 */
interface ChangePasswordView {
    fun onQuery()
}
