/*
 * Gson-based JSON helpers. The reified functions parse a string or JsonElement into any type. The
 * opt accessors read a JsonObject member as a given type and fall back to a default. Each opt
 * accessor returns the default when the key is absent or when conversion throws, and prints the
 * stack trace in the second case.
 */
package com.velviren.core.ext

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

//JsonElementExt
inline fun <reified T> JsonElement.fromJsonElement(): T {
    // The anonymous TypeToken subclass captures the reified T with its type arguments, so targets
    // such as List<Item> keep their element type; a new Gson is built on every call.
    return Gson().fromJson(this, object : TypeToken<T>() {}.type)
}

inline fun <reified T> String.fromJson(): T {
    return Gson().fromJson(this, object : TypeToken<T>() {}.type)
}


fun JsonObject.optBoolean(key: String, defValue: Boolean = false): Boolean {
    return try {
        // A key present with a JSON null value passes has, but asBoolean then throws and the
        // default is returned.
        if (this.has(key)) {
            this[key].asBoolean
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

fun JsonObject.optDouble(key: String, defValue: Double = 0.0): Double {
    return try {
        if (this.has(key)) {
            this[key].asDouble
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

fun JsonObject.optFloat(key: String, defValue: Float = 0.0f): Float {
    return try {
        if (this.has(key)) {
            this[key].asFloat
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

fun JsonObject.optInt(key: String, defValue: Int = 0): Int {
    return try {
        if (this.has(key)) {
            // String primitives are parsed here, so "12" gives 12, while "abc" throws
            // NumberFormatException and yields defValue.
            this[key].asInt
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

/**
 * The default argument is evaluated on each call, so every missing key gets its own empty
 * JsonArray.
 */
fun JsonObject.optJsonArray(key: String, defValue: JsonArray = JsonArray()): JsonArray {
    return try {
        if (this.has(key)) {
            // A member that is an object or a primitive makes asJsonArray throw, which also falls
            // back to defValue.
            this[key].asJsonArray
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

fun JsonObject.optJsonObject(key: String, defValue: JsonObject=JsonObject()): JsonObject {
    return try {
        if (this.has(key)) {
            this[key].asJsonObject
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

fun JsonObject.optLong(key: String, defValue: Long = 0L): Long {
    return try {
        if (this.has(key)) {
            this[key].asLong
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}

fun JsonObject.optString(key: String, defValue: String=""): String {
    return try {
        if (this.has(key)) {
            this[key].asString
        } else {
            defValue
        }
    } catch (e: Exception) {
        e.printStackTrace()
        defValue
    }
}
