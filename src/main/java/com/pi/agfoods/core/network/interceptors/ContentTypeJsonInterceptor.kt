/*
 * Sets a Content-Type application/json header on each outgoing request, replacing any such header
 * already there.
 */
package com.pi.agfoods.core.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as JSON.
 */
class ContentTypeJsonInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json").build())
}
