package com.velviren.driving.ui.fragment

/**
 * Suspends while collecting; each homeData emission goes to RouteProgressCollector for this
 * fragment.
 */
internal suspend fun CompanyMeFragment.collectHomeData() {
    obtainUserViewModel().homeData.toFlow().collect(CompanyMeFragment.RouteProgressCollector(this@collectHomeData))
}
