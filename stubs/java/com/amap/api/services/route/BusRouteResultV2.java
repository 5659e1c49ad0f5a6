// Stand-in for AMap search's BusRouteResultV2 (com.amap.api search SDK): the project plans drives only, so
// no such result is ever made.
package com.amap.api.services.route;

public class BusRouteResultV2 {
}
