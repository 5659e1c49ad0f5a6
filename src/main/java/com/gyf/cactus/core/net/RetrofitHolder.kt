package com.gyf.cactus.core.net

import app.driving.prefs.DrivingPreferences
import com.velviren.core.CoreApp
import com.velviren.driving.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit of each of the app's services ("/love-driving/", "/love-user/",
 * "/driving-course/") on the server host, a setting (string api_host in res/values/config.xml).
 * Every request carries the signed-in token that DrivingPreferences keeps.
 */
object RetrofitHolder {
    const val TOKEN_HEADER = "token"

    /** The server's address, e.g. http://127.0.0.1:18080/ */
    val host: String
        get() = CoreApp.CONTEXT.getString(R.string.api_host)

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = DrivingPreferences.token
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header(TOKEN_HEADER, token).build()
                )
            }
            .build()
    }

    /** The Retrofit of one service of the app's server; path is e.g. "/love-user/". */
    fun buildRetrofit(path: String): Retrofit = create(RetrofitClient.buildUrl(path))

    /** The same, with every request carrying the given token instead of the stored one (debug screen). */
    fun buildRetrofit(path: String, token: String): Retrofit = Retrofit.Builder()
        .baseUrl(RetrofitClient.buildUrl(path))
        .client(client.newBuilder().apply { interceptors().clear() }
            .addInterceptor { it.proceed(it.request().newBuilder().header(TOKEN_HEADER, token).build()) }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    /**
     * The Retrofit of the weather service. Its address is the setting weather_host when that is
     * given, else the url that the caller names.
     */
    fun buildWeatherRetrofit(url: String): Retrofit =
        create(CoreApp.CONTEXT.getString(R.string.weather_host).ifEmpty { url })

    private fun create(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
}
