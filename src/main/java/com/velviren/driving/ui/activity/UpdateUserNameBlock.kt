package com.velviren.driving.ui.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 在这个suspend 函数中 开启一个 flow 获取数据并使用我们自定义的 FlowCollector 进行收集数据
 */
suspend fun AppCompatActivity.updateUserNameBlock() {
    // The smart cast exposes userViewModel; any other activity type throws ClassCastException
    // here.
    this@updateUserNameBlock as MainNavActivity
    userViewModel.updateUserName.flow.collect(UpdateUserNameCollector(this))
}
