package com.zalrolin.oldpeopleshome.okhttpnet.api

import com.zalrolin.oldpeopleshome.mvp.BaseApplication
import com.zalrolin.oldpeopleshome.okhttpnet.config.Constants
import com.zalrolin.oldpeopleshome.okhttpnet.logger.SQLog
import com.zalrolin.oldpeopleshome.utils.SPUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * One Retrofit client for the api/ endpoints (DEV_BASE_URL while Constants.isDebug, else
 * PROD_BASE_URL). Services return RxJava2 Single/Observable, answers are parsed with Gson, and
 * the stored access token goes out as the "access-token" header, as the xUtils requests send it.
 * Callers choose their own schedulers.
 */
object SQApiManager {

    private const val TAG = "SQApiManager"
    private const val TIME_OUT = 30L

    private val services = ConcurrentHashMap<Class<*>, Any>()

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
            .addInterceptor(tokenInterceptor)
            .addInterceptor(logInterceptor)
            .build()
        Retrofit.Builder()
            .baseUrl(if (Constants.isDebug) Constants.DEV_BASE_URL else Constants.PROD_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * A request that already names the header keeps it; no header is sent before login.
     */
    private val tokenInterceptor = Interceptor { chain ->
        val request = chain.request()
        val context = BaseApplication.getInstance()?.context
        val token = if (context == null) "" else SPUtils.get(context, "access_token", "").toString()
        if (token.isEmpty() || request.header("access-token") != null) {
            chain.proceed(request)
        } else {
            chain.proceed(request.newBuilder().header("access-token", token).build())
        }
    }

    private val logInterceptor = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        if (Constants.isDebug) {
            SQLog.d(TAG, "%s %s -> %d", request.method(), request.url().toString(), response.code())
        }
        response
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T {
        return services.getOrPut(service) { retrofit.create(service) as Any } as T
    }
}
