/*
 * Supplies the current user token, or null when there is none.
 */
package com.pi.retrofit.builder.headers.pushserver.request

interface UserTokenStore {
    fun userToken(): String?
}
