/*
 * Opens a driving route in one of three external map apps by building that app's custom-scheme URI
 * and firing an ACTION_VIEW intent. Each navigate method first passes the app's package name to
 * isPackageInstalled. If that returns false, a toast is shown and no intent is sent. The object
 * keeps no state, so the methods can be called in any order. Every intent carries
 * FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start it.
 */
package com.velviren.driving.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri

import com.velviren.core.ext.ToastUtils
import com.velviren.core.CoreApp
import com.velviren.driving.R

object MapNavigator {

    // 检查是否安装了指定的包
    fun isPackageInstalled(context: Context, packageName: String?): Boolean {
        // Declared outside the try so that the result can be checked after the block.
        val packageInfo: PackageInfo?
        try {
            // getPackageInfo throws when the package is not present. The !! throws a
            // NullPointerException for a null name, which the catch below also handles.
            packageInfo = context.packageManager.getPackageInfo(
                packageName!!, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, whether a missing package or a null name, is reported as not
            // installed.
            return false
        }
        // Only a PackageInfo actually returned by the lookup counts as installed.
        if (packageInfo == null) {
            return false
        } else {
            return true
        }
    }

    // 跳转到百度地图
    fun navigateToBaiduMap(
        context: Context,
        originLat: Double,
        originLng: Double,
        sname: String,
        destLat: Double,
        destLng: Double,
        dname: String,
        waypoints: String = "" // 可选的经过的点
    ) {
        // The install check uses CoreApp.CONTEXT; the passed context is used only to start the
        // activity and show the toast.
        if (isPackageInstalled(
                CoreApp.CONTEXT,
                "com.baidu.BaiduMap"
            )
        ) {
            // No setPackage is called here, so any app registered for the baidumap scheme may
            // receive the intent.
            val intent = Intent(Intent.ACTION_VIEW)
            // Names are encoded, though a | in one still ends it. Waypoints are inserted as given,
            // so they must not contain &, | or #. Example: origin 39.9,116.4 becomes
            // "latlng:39.9,116.4".
            intent.data = Uri.parse(
                "baidumap://map/direction?" +
                        "origin=name:" + Uri.encode(sname) + "|latlng:" + originLat + "," + originLng + "&" +
                        "destination=name:" + Uri.encode(dname) + "|latlng:" + destLat + "," + destLng + "&" +
                        "viaPoints=" + waypoints + "&" +
                        "mode=driving&" +
                        "src=" + "andr.baidu.openAPIdemo"
            )
            // NEW_TASK is required when context is not an Activity, for example the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // This runs when the package check fails; the caller's context shows the toast and
            // nothing is launched.
            ToastUtils.show(context, "百度地图未安装")
        }
    }

    // 跳转到高德地图
    fun navigateToAmap(
        context: Context,
        originLat: Double,
        originLng: Double,
        sname: String,
        destLat: Double,
        destLng: Double,
        dname: String
    ) {
        // Same installation gate as the other two methods, checked against the
        // com.autonavi.minimap package.
        if (isPackageInstalled(
                CoreApp.CONTEXT,
                "com.autonavi.minimap"
            )
        ) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Pinning the package means only that app can handle this route URI, even if others
            // declare the amapuri scheme.
            intent.setPackage("com.autonavi.minimap")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // Names are URI-encoded, but coordinates are appended as plain Double text, for
            // example slat=39.9. sid and did are left empty, and dev=0 and t=0 are passed
            // unchanged.
            intent.data = Uri.parse(
                "amapuri://route/plan/?" +
                        "sid=&" +
                        "sourceApplication=" + context.getString(R.string.app_name) + "&" +
                        "slat=" + originLat + "&" +
                        "slon=" + originLng + "&" +
                        "sname=" + Uri.encode(sname) + "&" +
                        "did=&" +
                        "dlat=" + destLat + "&" +
                        "dlon=" + destLng + "&" +
                        "dname=" + Uri.encode(dname) + "&" +
                        "dev=0&" +
                        "t=0"
            )
            // The flags and package were set above, so this goes straight to that app or throws if
            // it has no matching activity.
            context.startActivity(intent)
        } else {
            ToastUtils.show(context, "高德地图未安装")
        }
    }

    // 跳转到腾讯地图
    fun navigateToTencentMap(
        context: Context,
        originLat: Double,
        originLng: Double,
        sname: String,
        destLat: Double,
        destLng: Double,
        dname: String,
        waypoints: String = ""
    ) {
        // Same gate as the other methods, here for the com.tencent.map package.
        if (isPackageInstalled(
                CoreApp.CONTEXT,
                "com.tencent.map"
            )
        ) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Coordinates are sent as lat,lng pairs in fromcoord and tocoord. As in the Baidu URI,
            // waypoints are inserted into passes without encoding, so an empty default yields
            // "passes=&".
            intent.data = Uri.parse(
                "qqmap://map/routeplan?" +
                        "type=drive&" +
                        "from=" + Uri.encode(sname) + "&" +
                        "fromcoord=" + originLat + "," + originLng + "&" +
                        "to=" + Uri.encode(dname) + "&" +
                        "tocoord=" + destLat + "," + destLng + "&" +
                        "passes=" + waypoints + "&" +
                        "referer=" + "YOUR_TENCENT_MAP_KEY"
            )
            // As in the other two methods, NEW_TASK lets a non-Activity context start this intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // When the package check fails, only this toast is shown.
            ToastUtils.show(context, "腾讯地图未安装")
        }
    }
}
