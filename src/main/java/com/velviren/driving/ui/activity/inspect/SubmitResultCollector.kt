/*
 * Handles the submit result emitted by the view model, dismissing the progress dialog first in
 * every case. Failure only shows a toast. On success it clears the inspection cache and opens
 * CheckSuccessActivity with a title, type 2 and the inspection time. It then posts bus events that
 * depend on the user's config and on update mode, and finishes the activity.
 */
package com.velviren.driving.ui.activity.inspect

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.gyf.cactus.core.manager.InspectionCacheManager
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.ext.ToastUtils
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

class SubmitResultCollector(
    private val activity: InspectionActivity,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        // Any value other than true, including null, counts as failure.
        handleSubmitResult(value == true)
    }

    private suspend fun handleSubmitResult(success: Boolean) {
        activity.dismissPD()
        if (success) {
            // 清除缓存
            InspectionCacheManager.clearConfig()
            //上传成功
            val extras = listOf<Pair<String, Any?>>(
                "title" to "车辆检查记录",
                "type" to 2,
                "time" to activity.inspectionTime
            )
            val intent = Intent(activity, CheckSuccessActivity::class.java)
            // 按值的实际类型写入 extra，空值跳过
            for ((name, value) in extras) {
                // For these extras, "title" takes the String branch and "type" the Int branch.
                // "time" depends on the runtime type of inspectionTime, and a value no branch
                // matches adds no extra.
                when (value) {
                    is Int -> intent.putExtra(name, value)
                    is Byte -> intent.putExtra(name, value)
                    is Char -> intent.putExtra(name, value)
                    is Short -> intent.putExtra(name, value)
                    is Boolean -> intent.putExtra(name, value)
                    is Long -> intent.putExtra(name, value)
                    is Float -> intent.putExtra(name, value)
                    is Double -> intent.putExtra(name, value)
                    is String -> intent.putExtra(name, value)
                    is CharSequence -> intent.putExtra(name, value)
                    is Parcelable -> intent.putExtra(name, value)
                    is Array<*> -> intent.putExtra(name, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                    is Serializable -> intent.putExtra(name, value)
                    is BooleanArray -> intent.putExtra(name, value)
                    is ByteArray -> intent.putExtra(name, value)
                    is ShortArray -> intent.putExtra(name, value)
                    is CharArray -> intent.putExtra(name, value)
                    is IntArray -> intent.putExtra(name, value)
                    is LongArray -> intent.putExtra(name, value)
                    is FloatArray -> intent.putExtra(name, value)
                    is DoubleArray -> intent.putExtra(name, value)
                    is Bundle -> intent.putExtra(name, value)
                    is Intent -> intent.putExtra(name, value as Parcelable)
                }
            }
            activity.startActivity(intent)

            // The daily check event is posted only when isInspectNear equals 1, and a null
            // anywhere in the chain skips it.
            if (MainManager.userInfo?.userConfig?.isInspectNear == 1) {
                RxNPBusUtils.post("DAILY_CHECK_COMPLETE")
            }
            if (activity.isUpdate) {
                RxNPBusUtils.post("COMPLETE_INSPECT_MODIFY")
            }
            activity.finish()
        } else {
            ToastUtils.showToast(activity, "服务出错")
        }
    }
}
