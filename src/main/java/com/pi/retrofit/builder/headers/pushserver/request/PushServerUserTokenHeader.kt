/*
 * Authorization header built from a UserTokenStore, which is read again on every getValue call.
 */
package com.pi.retrofit.builder.headers.pushserver.request

import com.pi.retrofit.builder.headers.Header

class PushServerUserTokenHeader(private val store: UserTokenStore): Header {
    override fun getValue(): String {
        // A null token still produces the header, holding only the Token prefix.
        return "Token ${store.userToken() ?: ""}"
    }

    override fun getName(): String {
        return "Authorization"
    }
}
