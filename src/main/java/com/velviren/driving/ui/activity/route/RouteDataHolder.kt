package com.velviren.driving.ui.activity.route

/**
 * The trip being looked at, handed from the list that opens its detail (routeRecords) and from the
 * detail to the share screen (the map's screenshot and the detail): the other name the screens give
 * RouteCacheManager.
 */
typealias RouteDataHolder = RouteCacheManager
