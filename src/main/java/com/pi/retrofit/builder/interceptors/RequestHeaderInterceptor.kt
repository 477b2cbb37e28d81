package com.pi.retrofit.builder.interceptors

import com.pi.retrofit.builder.headers.Header
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the header on every request; its value is read anew for each request.
 */
class RequestHeaderInterceptor(private val header: Header) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(header.getName(), header.getValue()).build())
}
