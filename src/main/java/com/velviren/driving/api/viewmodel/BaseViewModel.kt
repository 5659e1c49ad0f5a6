package com.velviren.driving.api.viewmodel

/** The older view models' base: the same class as the newer generation's (drivingApi, request, requestBody, launchUI). */
typealias BaseViewModel = com.velviren.driving.mvvm.base.BaseViewModel
