/*
 * Name and value of a request header, which addRequestHeader wraps in an interceptor.
 */
package com.pi.retrofit.builder.headers

interface Header {
    fun getValue(): String
    fun getName(): String
}
