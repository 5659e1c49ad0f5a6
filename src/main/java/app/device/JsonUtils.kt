/*
 * Wraps one shared Gson instance for converting between JSON text and objects; each helper reads
 * the gson field when it is called, so setGson changes the behavior of all of them. The instance
 * is lenient and turns untyped JSON numbers into Long when they are integral and Double otherwise,
 * e.g. 3 becomes 3L and 3.5 stays 3.5. The helpers differ in how they fail: some return null,
 * while fromJson and toJson let exceptions escape.
 */
package app.device

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.ToNumberPolicy
import com.velviren.stepcounter.utils.LogUtils
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.ArrayList

object JsonUtils {
    @JvmField
    var gson: Gson = GsonBuilder()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .setLenient()
        .create()

    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? {
        return try {
            // Any failure, such as input that is not an array or a single bad element, drops the
            // whole list and returns null.
            val jsonArray = JsonParser.parseString(json).asJsonArray
            val result: MutableList<T> = ArrayList()
            for (jsElement in jsonArray) {
                result.add(gson.fromJson(jsElement, clazz))
            }
            result
        } catch (e: Exception) {
            LogUtils.error("did_driving", "fromJsonList:$e")
            null
        }
    }

    fun <T> fromJsonOrNull(json: String, c: Class<T>?): T? {
        var t: T? = null
        // A null class or empty text returns null without parsing; only JsonSyntaxException is
        // caught below, so other exceptions propagate.
        if (c == null || TextUtils.isEmpty(json)) {
            return null
        }
        try {
            t = gson.fromJson(json, c)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return t
    }

    fun <T> fromJsonType(json: String, type: Type?): T? {
        var t: T? = null
        if (type == null || TextUtils.isEmpty(json)) {
            return null
        }
        try {
            t = gson.fromJson(json, type)
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
        return t
    }

    fun getJsonString(json: String, key: String): String? {
        var res: String? = null
        try {
            // getString throws JSONException when the text is invalid or the key is missing, and
            // either case yields null.
            res = JSONObject(json).getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return res
    }

    fun toJson(obj: Any): String {
        return gson.toJson(obj)
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }

    fun getGson(): Gson {
        return gson
    }

    fun setGson(gson: Gson) {
        JsonUtils.gson = gson
    }
}
