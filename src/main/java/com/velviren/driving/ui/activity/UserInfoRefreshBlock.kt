/*
 * Collects mainViewModel's achieveEvent flow with a UserInfoRefreshCollector; the cast throws
 * unless the receiver is MainNavActivity.
 */
package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity

suspend fun AppCompatActivity.userInfoRefreshBlock() {
    this@userInfoRefreshBlock as MainNavActivity
    mainViewModel.achieveEvent.flow.collect(UserInfoRefreshCollector(this))
}
