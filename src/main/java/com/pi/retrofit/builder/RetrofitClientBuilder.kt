/*
 * Gathers Retrofit factories and OkHttp settings through chained calls, and build turns them into
 * an implementation of a service interface. Interceptors, timeouts and the logger all go into one
 * shared OkHttpClient.Builder. Each build makes a new client from that builder and replays the
 * factory lists into a new Retrofit.Builder, so settings changed after a build affect only later
 * builds.
 */
package com.pi.retrofit.builder

import com.pi.retrofit.builder.headers.Header
import com.pi.retrofit.builder.headers.pushserver.request.PushServerUserTokenHeader
import com.pi.retrofit.builder.headers.pushserver.request.UserTokenStore
import com.pi.retrofit.builder.interceptors.RequestHeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

open class RetrofitClientBuilder(private val host: String) {

    private val callAdapterFactories: MutableList<CallAdapter.Factory> = mutableListOf()
    private val converterFactories: MutableList<Converter.Factory> = mutableListOf()
    private val okHttpBuilder: OkHttpClient.Builder = OkHttpClient.Builder()

    inline fun <reified T> build(): T {
        return this.build(T::class.java)
    }

    fun <T> build(clazz: Class<T>): T {
        // host must be a valid URL whose path ends in "/", or Retrofit's baseUrl throws
        // IllegalArgumentException.
        val builder = Retrofit.Builder().baseUrl(host).client(okHttpBuilder.build())
        // Factories are added in registration order; Retrofit tries them in that order and uses
        // the first one that handles a type.
        for (callAdapterFactory in callAdapterFactories) {
            builder.addCallAdapterFactory(callAdapterFactory)
        }
        for (converterFactory in converterFactories) {
            builder.addConverterFactory(converterFactory)
        }
        return builder.build().create(clazz)
    }

    fun addCallAdapterFactory(callAdapterFactory: CallAdapter.Factory): RetrofitClientBuilder {
        callAdapterFactories.add(callAdapterFactory)
        return this
    }

    fun addConverterFactory(converterFactory: Converter.Factory): RetrofitClientBuilder {
        converterFactories.add(converterFactory)
        return this
    }

    /**
     * OkHttp runs application interceptors in the order they were added, so a logger added before
     * addUserTokenHeader logs requests without the Authorization header.
     */
    fun addLogger(): RetrofitClientBuilder {
        val loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        // Keep the user token out of the logs
        loggingInterceptor.redactHeader("Authorization")
        okHttpBuilder.addInterceptor(loggingInterceptor)
        return this
    }

    fun addUserTokenHeader(userTokenStore: UserTokenStore): RetrofitClientBuilder {
        return addRequestHeader(PushServerUserTokenHeader(userTokenStore))
    }

    fun addRequestHeader(header: Header): RetrofitClientBuilder {
        okHttpBuilder.addInterceptor(RequestHeaderInterceptor(header))
        return this
    }

    fun addInterceptor(interceptor: Interceptor): RetrofitClientBuilder {
        okHttpBuilder.addInterceptor(interceptor)
        return this
    }

    fun setTimeout(timeoutSeconds: Long): RetrofitClientBuilder {
        // The same value limits connecting, reading and writing separately.
        okHttpBuilder.connectTimeout(timeoutSeconds, TimeUnit.SECONDS).readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
        return this
    }

}
