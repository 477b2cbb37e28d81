/*
 * Tests the network layer against a local MockWebServer: the client builder's headers, call
 * adapters and timeout, the signing interceptor's query parameters, and how the shared GSON
 * instance maps contestant ids, Booleans and date-times. Requests are taken back from the server
 * in the order they were sent, which is how each assertion pairs a request with the call that made
 * it.
 */
package com.pi.retrofit.builder

import com.pi.agfoods.core.network.interceptors.AuthenticationInterceptor
import com.pi.agfoods.core.network.response.ContestantIdResponse
import com.pi.agfoods.core.serializers.GSON
import com.pi.retrofit.builder.headers.Header
import com.pi.retrofit.builder.headers.pushserver.request.UserTokenStore
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.math.BigInteger
import java.net.SocketTimeoutException
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import java.util.function.Supplier
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.http.GET

class RetrofitClientBuilderTest {

    /**
     * Boolean holders, one with a plain field and one with a nullable field, so both kinds are
     * checked against the 1-or-0 encoding.
     */
    private class Flag(val on: Boolean)
    private class OptionalFlag(val on: Boolean?)

    /**
     * JUnit creates an instance per test, so each test gets a fresh server, which is shut down
     * afterwards.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    interface Echo {
        @GET("echo")
        fun call(): Call<ResponseBody>

        @GET("echo")
        fun supplied(): Supplier<ResponseBody>
    }

    /** Adapts a call to a Supplier that runs it, so a client's own call adapter is seen to work. */
    private object SupplierAdapterFactory : CallAdapter.Factory() {
        /**
         * Returning null for other types lets Retrofit fall back to its built-in Call adapter,
         * which call() relies on.
         */
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Supplier::class.java) return null
            // The response type is the Supplier's type argument, here ResponseBody.
            val body = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<ResponseBody, Supplier<ResponseBody?>> {
                override fun responseType() = body
                // The request runs synchronously, and only when get() is called.
                override fun adapt(call: Call<ResponseBody>) = Supplier { call.execute().body() }
            }
        }
    }

    @Test
    fun `the built client sends each header on every request, uses its call adapters and keeps its timeout`() {
        // The token store reads this variable on each request, so setting it to null between the
        // calls changes the second request's header.
        var token: String? = "abc"
        val header = object : Header {
            override fun getName() = "X-Client"
            override fun getValue() = "agfoods"
        }
        val echo = RetrofitClientBuilder(server.url("/").toString())
            .addRequestHeader(header)
            .addUserTokenHeader(object : UserTokenStore { override fun userToken() = token })
            .addCallAdapterFactory(SupplierAdapterFactory)
            .setTimeout(1)
            .build<Echo>()
        server.enqueue(MockResponse().setBody("one"))
        server.enqueue(MockResponse().setBody("two"))

        assertEquals("one", echo.call().execute().body()!!.string())
        token = null
        assertEquals("two", echo.supplied().get().string())

        server.takeRequest().let {
            assertEquals("agfoods", it.getHeader("X-Client"))
            assertEquals("Token abc", it.getHeader("Authorization"))
        }
        server.takeRequest().let {
            assertEquals("agfoods", it.getHeader("X-Client"))
            // the header's value is "Token "; OkHttp trims header values
            assertEquals("Token", it.getHeader("Authorization"))
        }

        // A three-second header delay outlasts the timeout set by setTimeout(1), so the call fails
        // with a socket timeout.
        server.enqueue(MockResponse().setBody("late").setHeadersDelay(3, TimeUnit.SECONDS))
        val slow = RetrofitClientBuilder(server.url("/").toString()).setTimeout(1).build(Echo::class.java)
        assertTrue(runCatching { slow.call().execute() }.exceptionOrNull() is SocketTimeoutException)
    }

    @Test
    fun `every request is signed with key, timestamp, body digest and HMAC signature`() {
        // The interceptor is used alone on a plain OkHttp client, so only its own changes appear
        // on the request.
        val client = OkHttpClient.Builder().addInterceptor(AuthenticationInterceptor()).build()
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        val body = """{"email":"ann@example.com"}"""
        client.newCall(Request.Builder().url(server.url("/app/187/login?x=1")).post(body.toRequestBody()).build()).execute().close()
        client.newCall(Request.Builder().url(server.url("/app/187/account")).build()).execute().close()

        // The POST comes first with its JSON body and the GET second with none, so the second
        // digest is taken over an empty string.
        listOf(body, "").forEach { sent ->
            val url = server.takeRequest().requestUrl!!
            // The MD5 digest is written as lowercase hex padded to 32 digits, because BigInteger
            // drops leading zeros.
            val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest(sent.toByteArray())).toString(16).padStart(32, '0')
            val timestamp = url.queryParameter("auth_timestamp")!!
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("YOUR_SECRET".toByteArray(), "HmacSHA256")) }
            // The signed string joins key, timestamp and body digest in that order. The resulting
            // HMAC is padded to 64 hex digits.
            val signature = String.format("%064x", BigInteger(1, mac.doFinal("auth_key=YOUR_APP_KEY&auth_timestamp=$timestamp&body_md5=$md5".toByteArray())))
            assertEquals("YOUR_APP_KEY", url.queryParameter("auth_key"))
            assertEquals(md5, url.queryParameter("body_md5"))
            assertEquals(signature, url.queryParameter("auth_signature"))
            // The timestamp is in seconds and must be within a minute of now.
            assertTrue(Math.abs(timestamp.toLong() - System.currentTimeMillis() / 1000) < 60)
        }
    }

    @Test
    fun `GSON reads contestant ids, Booleans as 1 or 0 and ISO date-times`() {
        assertEquals("42", GSON.fromJson("""{"contestant_id":"42"}""", ContestantIdResponse::class.java).contestantId)
        // Without contestant_id the whole object reads as null, not as an object with a null id.
        assertNull(GSON.fromJson("""{"id":"42"}""", ContestantIdResponse::class.java))

        // Booleans, nullable or not, are written as 1 or 0 and read back from those values.
        assertEquals("""{"on":1}""", GSON.toJson(Flag(true)))
        assertFalse(GSON.fromJson("""{"on":0}""", Flag::class.java).on)
        assertTrue(GSON.fromJson("""{"on":1}""", Flag::class.java).on)
        assertEquals("""{"on":0}""", GSON.toJson(OptionalFlag(false)))
        assertEquals(true, GSON.fromJson("""{"on":1}""", OptionalFlag::class.java).on)

        // A UTC date-time is written as an ISO string ending in Z and reads back to the same
        // instant.
        val time = DateTime(2026, 12, 16, 10, 30, 0, DateTimeZone.UTC)
        assertEquals("\"2026-12-16T10:30:00Z\"", GSON.toJson(time))
        assertEquals(time.millis, GSON.fromJson("\"2026-12-16T10:30:00Z\"", DateTime::class.java).millis)
    }
}
