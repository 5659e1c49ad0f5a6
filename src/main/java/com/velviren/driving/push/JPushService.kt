/*
 * Subclasses the SDK's JCommonService without adding behaviour, so the inherited service logic
 * runs under this app's own class.
 */
package com.velviren.driving.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {
}
