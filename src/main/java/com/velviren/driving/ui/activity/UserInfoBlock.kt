package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 在这个suspend 函数中 开启一个 flow 获取数据并使用我们自定义的 FlowCollector 进行收集数据
 */
suspend fun AppCompatActivity.userInfoBlock() {
    // This throws ClassCastException unless the receiver is a MainNavActivity, which exposes
    // userViewModel.
    this@userInfoBlock as MainNavActivity
    userViewModel.userInfo.flow.collect(UserInfoCollector(this))
}
