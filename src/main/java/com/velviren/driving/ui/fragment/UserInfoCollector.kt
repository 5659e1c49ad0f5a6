/*
 * Passes each non-null user info emission to the me fragment that the collector was built for.
 */
package com.velviren.driving.ui.fragment

import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * User info for the me tab (company or personal); null emissions are skipped.
 */
internal class UserInfoCollector private constructor(
    private val companyFragment: CompanyMeFragment?,
    private val meFragment: MeFragment?,
) : FlowCollector<UserInfoData?> {

    constructor(fragment: CompanyMeFragment) : this(fragment, null)

    constructor(fragment: MeFragment) : this(null, fragment)

    override suspend fun emit(value: UserInfoData?) {
        handleUserInfo(value)
    }

    private fun handleUserInfo(data: UserInfoData?) {
        // Each public constructor sets exactly one of the two fragment fields, so only one handler
        // runs for each emission.
        data?.let {
            companyFragment?.bindUserInfo(data)
            meFragment?.updateUserInfo(data)
        }
    }
}
