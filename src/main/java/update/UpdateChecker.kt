package update

import android.os.Build
import app.notification.NotificationHelper
import com.google.gson.Gson
import com.gyf.cactus.core.net.RetrofitHolder
import com.velviren.core.ext.ToastUtils
import com.velviren.stepcounter.utils.LogUtils
import app.network.api.DrivingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The update check outside a screen (the update alarm, the older about page): asks the server for
 * the newest version and, when it is newer than this app, posts the update notification.
 */
object UpdateChecker {

    /** The version this app reports to the server (as UserViewModel.checkUpdate does). */
    const val APP_VERSION = "1.1.5.2"

    private val drivingApi by lazy { RetrofitHolder.buildRetrofit("/love-driving/").create(DrivingApi::class.java) }

    /** A version is newer when, compared part by part (a missing part counts as 0), it is larger than [than], this app's by default. */
    fun isNewer(version: String?, than: String = APP_VERSION): Boolean {
        val parts = version?.split(".")?.map { it.toIntOrNull() ?: return false } ?: return false
        val own = than.split(".").map { it.toInt() }
        for (i in 0 until maxOf(parts.size, own.size)) {
            val part = parts.getOrElse(i) { 0 }
            val ownPart = own.getOrElse(i) { 0 }
            if (part != ownPart) return part > ownPart
        }
        return false
    }

    /** showLatest: tell the user when no newer version exists; fromAlarm: the check comes from the update alarm. */
    @JvmOverloads
    fun checkUpdate(showLatest: Boolean, fromAlarm: Boolean = false): Job = MainScope().launch {
        val body = Gson().toJson(mapOf("appversion" to APP_VERSION, "factory" to Build.BRAND, "terminal" to "android"))
        val newest = try {
            withContext(Dispatchers.IO) {
                drivingApi.getNewVersionList(body.toRequestBody("application/json; charset=utf-8".toMediaType())).data
            }
        } catch (e: Exception) {
            LogUtils.error("update_", "checkUpdate: $e")
            null
        }
        LogUtils.debug("update_", "checkUpdate fromAlarm=$fromAlarm newest=${newest?.appVersion}")
        if (isNewer(newest?.appVersion)) {
            NotificationHelper.sendUpdateNotification()
        } else if (showLatest) {
            ToastUtils.show("已是最新版本")
        }
    }
}
