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

    /** A version is newer when its digits, dots removed, make a larger number than this app's. */
    fun isNewer(version: String?): Boolean =
        (version?.replace(".", "")?.toIntOrNull() ?: 0) > APP_VERSION.replace(".", "").toInt()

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
