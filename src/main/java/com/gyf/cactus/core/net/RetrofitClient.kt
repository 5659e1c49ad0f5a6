package com.gyf.cactus.core.net

import retrofit2.Retrofit

/**
 * Addresses on the app's server (the setting api_host, see RetrofitHolder).
 */
object RetrofitClient {
    /** The full address of a path on the server, e.g. a page's "/love-driving/h5/..." */
    fun buildUrl(path: String): String = RetrofitHolder.host.trimEnd('/') + "/" + path.trimStart('/')

    fun buildRetrofit(path: String): Retrofit = RetrofitHolder.buildRetrofit(path)
}
