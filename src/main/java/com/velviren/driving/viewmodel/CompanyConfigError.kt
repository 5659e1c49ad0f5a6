/*
 * Ignores configuration request failures, so the stored approval status stays unchanged.
 */
package com.velviren.driving.viewmodel

internal object CompanyConfigError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
