package com.gyf.cactus.core.net

/**
 * Sends the city as a heartbeat and returns only the reply's data, or null when the reply is null.
 */
suspend fun StepRequest.requestDrivingHeart(city:String): Any? {
   return  getUserApi().drivingHeart(city)?.data
}
