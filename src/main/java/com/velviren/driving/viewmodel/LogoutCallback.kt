/*
 * A singleton (Boolean) -> Unit callback whose invoke ignores the result.
 */
package com.velviren.driving.viewmodel

object LogoutCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }

}
