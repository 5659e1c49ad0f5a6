package com.gyf.cactus.core.net

/**
 * Returns only the data field, or null when requestHeart returns null.
 */
suspend fun CactusViewModel.drivingHeartRequest(city:String): Any? =
    userApi.drivingHeart(city)?.data
