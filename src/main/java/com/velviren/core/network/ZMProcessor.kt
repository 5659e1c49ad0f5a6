package com.velviren.core.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import okhttp3.ResponseBody

/**
 * Parses a response body into ZMResponse<T>, T being the type argument that the (anonymous)
 * subclass gives, e.g. object : ZMProcessor<User>() {}.
 */
abstract class ZMProcessor<T> {
    private val dataType = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    open fun process(body: ResponseBody): ZMResponse<T> {
        val type = TypeToken.getParameterized(ZMResponse::class.java, dataType).type
        return body.use { Gson().fromJson(it.charStream(), type) }
    }
}
