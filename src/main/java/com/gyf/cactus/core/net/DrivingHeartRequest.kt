package com.gyf.cactus.core.net

/**
 * Returns only the data field, or null when drivingHeart returns null.
 */
suspend fun CactusViewModel.drivingHeartRequest(city:String): Any? =
    userApi.drivingHeart(city)?.data
