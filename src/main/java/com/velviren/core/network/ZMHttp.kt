/*
 * Sets up one shared Retrofit client through a fluent chain of calls. The setters record the base
 * URL, timeout, token and debug flag, and feed them into a Retrofit.Builder and an
 * OkHttpClient.Builder. zmBuild then adds the interceptors, the optional SSL setup and logging,
 * and stores the built Retrofit. applyApi creates service proxies from that Retrofit and drops
 * both builders. So configuration calls belong before zmBuild, and zmBuild before applyApi.
 */
package com.velviren.core.network

import com.google.gson.GsonBuilder
import shared.lib.strings.EncodedStrings
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求服务配置
 * 使用必须先创建ZMHttp对象
 */
class ZMHttp {
    //retrofit 服务配置
    private var retrofit: Retrofit? = null

    /**
     * 超时时间
     */
    var timeout: Long = 10
        /**
         * The value is in seconds; this field only records it, and timeOut is what passes it to
         * the OkHttp builder.
         */
        private set

    /**
     * 是否激活debug 模式
     */
    var debug: Boolean = false
        private set

    var tokenKey: String = EncodedStrings.decode("")
        private set

    var token: String = ""
        private set

    var host: String? = null
        private set

    /**
     * Both builders are nullable because applyApi sets them to null once a service has been
     * created; later configuration calls then reach no builder.
     */
    var builder: Retrofit.Builder? = Retrofit.Builder()
        private set

    var okHttpBuilder:OkHttpClient.Builder? = OkHttpClient.Builder()
        private set

    /**
     * 使用线程安全
     */
    companion object{
        /**
         * SYNCHRONIZED lazy creates exactly one instance even under concurrent first access, so
         * every caller shares the same configuration.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ZMHttp()
        }
    }

    /**
     * 激活debug 模式
     */
    fun debug(): ZMHttp{
        debug = true
        return this
    }

    /**
     * 配置公共baseUrl
     * 注意不能配置参数动态地址
     */
    fun baseUrl(url: String): ZMHttp{
        host = url
        // After applyApi the builder is null, so only host is updated.
        builder?.baseUrl(url)
        return this
    }

    /**
     * 更新token 键值
     */
    fun refreshToken(key: String = EncodedStrings.decode(""), token: String): ZMHttp {
        this.tokenKey = key
        this.token = token
        return this
    }

    /**
     * 配置超时时间
     */
    fun timeOut(time: Long): ZMHttp{
        timeout = time
        // The same seconds value is applied to the connect, read and write timeouts.
        okHttpBuilder?.connectTimeout(time, TimeUnit.SECONDS)
            ?.readTimeout(timeout, TimeUnit.SECONDS)
            ?.writeTimeout(timeout, TimeUnit.SECONDS)
        return this
    }

    /**
     * 注意必须在其他方法之下
     */
    fun zmBuild(): ZMHttp {

        // host is nullable, so the check yields a Boolean?; a null host or a non-matching prefix
        // falls through, and only true installs the SSL factory.
        when(host?.startsWith(EncodedStrings.decode(""))) {
            true -> {
                okHttpBuilder = okHttpBuilder!!.buildHttps()
            }
        }

        //增加配置统一拦截器
        okHttpBuilder?.addInterceptor(EncryptInterceptor())?.apply {
            okHttpBuilder?.addInterceptor {
                val newBuilder: Request.Builder = it.request().newBuilder()
                val build: Request = newBuilder.build()
                it.proceed(build)
            }
        }

        when(debug){
            true -> {
                // This is registered as a network interceptor at BODY level, so it logs the
                // request after all application interceptors have changed it.
                val logging = HttpLoggingInterceptor()
                logging.level = HttpLoggingInterceptor.Level.BODY
                okHttpBuilder?.addNetworkInterceptor(logging)
            }
        }

        // Retrofit's build throws if baseUrl was never set.
        okHttpBuilder?.let { okHttpClientBu ->
            retrofit = builder
                ?.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                ?.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                ?.client(okHttpClientBu.build())
                ?.build()
        }
        return this
    }

    //添加外部拦截器
    fun addInterceptor(interceptor: Interceptor): ZMHttp {
        okHttpBuilder?.addInterceptor(interceptor)
        return this
    }

    //添加外部网络拦截器
    fun addNetworkInterceptor(interceptor: Interceptor): ZMHttp {
        okHttpBuilder?.addNetworkInterceptor(interceptor)
        return this
    }

    //返回构建的Api 代理类
    fun <T> applyApi(service: Class<T>): T? {
        // Returns null when zmBuild has not run yet; the stored Retrofit stays, so repeated calls
        // can create more services.
        val build = retrofit ?: return null
        builder = null
        okHttpBuilder = null
        return build.create(service)
    }


    /**
     * 配置https 请求的SSL
     */
    private fun OkHttpClient.Builder.buildHttps():OkHttpClient.Builder{
        // 使用系统默认的证书校验
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Passing a null KeyStore makes the factory use the platform's default trusted
        // certificates.
        trustManagerFactory.init(null as KeyStore?)
        // first() throws if the default factory offers no X509TrustManager.
        val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        val sc = SSLContext.getInstance(EncodedStrings.decode(""))

        // The null key managers mean the client presents no certificate of its own.
        sc.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

        val sslSocketFactory: SSLSocketFactory = sc.socketFactory
        return sslSocketFactory.let { factory ->
            this
                .sslSocketFactory(factory, trustManager)
        }
    }


}
