/*
 * Saves a route's data string with its id and creation time as a LitePal-backed record.
 */
package com.velviren.driving.viewmodel

import java.util.Date
import org.litepal.crud.LitePalSupport

class RouteSaveModel:LitePalSupport() {
    var rountId: String? = null
    var data: String? = null
    var createTime: Date? = null
}
