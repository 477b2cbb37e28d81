/*
 * Signs each outgoing OkHttp request by appending four query parameters: the app key, a Unix
 * timestamp in seconds, an MD5 hex digest of the body and an HMAC-SHA256 signature. intercept
 * reads the body and takes the timestamp once. buildAuthSignature then hashes the body with md5
 * and signs the key, timestamp and digest through sha256. The same timestamp string goes into both
 * the signature and the query, so it must stay a single value.
 */
package com.pi.agfoods.core.network.interceptors

import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

private const val REQUEST_PARAM_AUTH_KEY = "auth_key"
private const val REQUEST_PARAM_AUTH_SIGNATURE = "auth_signature"
private const val REQUEST_PARAM_TIMESTAMP = "auth_timestamp"
private const val REQUEST_PARAM_BODY_MD5 = "body_md5"

private const val MESSAGE_DIGEST = "MD5"
private const val SHA256_ALGORITHM = "HmacSHA256"

private const val APP_KEY = "YOUR_APP_KEY"
private const val SECRET = "YOUR_SECRET"

class AuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // read body from original request
        val buffer = Buffer()
        // A request with no body writes nothing, so the digest and signature are computed over
        // empty text.
        originalRequest.body?.writeTo(buffer)
        val body = buffer.readUtf8()

        val timestamp = getTimestampSeconds()
        val authSignature = buildAuthSignature(
            body = body,
            timestamp = timestamp,
        )
        val bodyDigest = md5(body)
        // newBuilder keeps any existing query and appends these parameters after it; the method,
        // headers and body are carried over unchanged.
        val url = originalRequest.url.newBuilder()
            .addQueryParameter(REQUEST_PARAM_AUTH_KEY, APP_KEY)
            .addQueryParameter(REQUEST_PARAM_AUTH_SIGNATURE, authSignature)
            .addQueryParameter(REQUEST_PARAM_TIMESTAMP, timestamp)
            .addQueryParameter(REQUEST_PARAM_BODY_MD5, bodyDigest)
            .build()

        val request = originalRequest.newBuilder().url(url).build()

        return chain.proceed(request)
    }

    private fun getTimestampSeconds(): String {
        // Integer division drops the milliseconds, so 12_345 ms becomes "12".
        val timestampSeconds = System.currentTimeMillis() / TimeUnit.SECONDS.toMillis(1)
        return timestampSeconds.toString()
    }

    private fun buildAuthSignature(
        body: String,
        timestamp: String,
    ): String {
        val bodyMd5 = md5(body)
        // The field order and the & separators define the signed text, so any change to either
        // alters every signature.
        val string = "$REQUEST_PARAM_AUTH_KEY=$APP_KEY&$REQUEST_PARAM_TIMESTAMP=$timestamp&$REQUEST_PARAM_BODY_MD5=$bodyMd5"
        return sha256(string)
    }

    private fun md5(input: String): String {
        val md = MessageDigest.getInstance(MESSAGE_DIGEST)
        // Signum 1 keeps the value positive. toString(16) drops leading zero nibbles, so a digest
        // beginning with 0x0f gives 31 digits, and padStart restores them to 32.
        return BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
    }

    private fun sha256(string: String): String {
        val secretKeySpec = SecretKeySpec(SECRET.toByteArray(), SHA256_ALGORITHM)
        val mac = Mac.getInstance(SHA256_ALGORITHM)
        mac.init(secretKeySpec)
        // %064x left-pads the 32-byte MAC to 64 hex digits, the same job padStart does in md5.
        return String.format("%064x", BigInteger(1, mac.doFinal(string.toByteArray()))).lowercase(Locale.ROOT)
    }
}
