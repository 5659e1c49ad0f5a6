/*
 * Parses a response body as JSON into ZMResponse<T> with Gson, where T is read from the type
 * argument a subclass passes to ZMProcess. That type is captured once at construction into
 * responseType. invoke then wraps it as ZMResponse<T> and reads the body's character stream.
 */
package com.velviren.core.ext

import com.google.gson.Gson
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.velviren.core.network.ZMResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody

abstract class ZMProcess<T>(val body: ResponseBody) : kotlin.Function1<ResponseBody,ZMResponse<T>> {
    val responseType: Type? = getSuperclassTypeArgument(javaClass)
    val mGson by lazy { Gson() }

    class ResponseTypeToken : TypeToken<ZMResponse<*>>()

    // Type argument given by the subclass, or null when the superclass is not parameterized
    fun getSuperclassTypeArgument(clazz: Class<*>): Type? {
        val superclass = clazz.genericSuperclass

        if (superclass is Class<*>) {
            return null
        }

        val parameterizedType = superclass as ParameterizedType
        /**
         * Only the first type argument of the direct superclass is used.
         */
        val typeArgument = parameterizedType.actualTypeArguments[0]

        return `$Gson$Types`.canonicalize(typeArgument)
    }

    override fun invoke(body: ResponseBody): ZMResponse<T> {
        val type = TypeToken.getParameterized(ResponseTypeToken().rawType,responseType).type
        return mGson.fromJson(body.charStream(),type)
    }

}
