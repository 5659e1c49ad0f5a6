/*
 * Starts AddAssociateCarActivity from the given CommonUseCarActivity when it is called as a
 * no-argument function. invoke copies a list of name and value pairs into the Intent as extras,
 * picking the putExtra overload from each value's runtime type, and then starts the activity.
 */
package com.velviren.driving.sgc.activities.use

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.velviren.driving.sgc.activities.tools.AddAssociateCarActivity
import java.io.Serializable
import java.util.ArrayList
import kotlin.Pair

/**
 * 添加关联车辆界面跳转
 */
internal class AddAssociateCarStarter(private val activity: CommonUseCarActivity) :
    () -> Unit {

    override fun invoke() {
        // This array is empty, so the loop below writes no extras and the Intent carries only its
        // target class.
        val pairs = arrayOf<Pair<String, Any?>>()
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(activity, AddAssociateCarActivity::class.java)
        // 按值类型写入 Intent 附加参数
        for (pair in list) {
            val name = pair.first
            // Branches are tried from top to bottom and the first match wins. String is tested
            // before CharSequence, and Parcelable before Serializable, so a value of both types
            // goes to the earlier overload. A null value, or one that matches no branch, is
            // skipped without error.
            when (val value = pair.second) {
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
        // This runs only after every extra has been written, because the Intent is handed off
        // here.
        activity.startActivity(intent)
    }
}
