/*
 * Collects the user's home data flow, handing each emission to a RouteProgressCollector for this
 * fragment.
 */
package com.velviren.driving.ui.fragment

internal suspend fun CompanyMeFragment.collectHomeData() {
    userViewModel.homeData.toFlow().collect(RouteProgressCollector(this@collectHomeData))
}
