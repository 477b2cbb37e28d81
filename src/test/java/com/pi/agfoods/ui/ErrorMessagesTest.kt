/*
 * Checks both halves of error reporting: the repo turning server error codes into exception types,
 * and getErrorMessage turning each exception into user text. Real failures come from a Retrofit
 * client built here against the test server or an unused port. Canned responses come from a proxy
 * of AGFoodsAPI that answers every call alike, so the repo checks need no network. The last test
 * checks that showMessage's onClose runs once for OK and once for back.
 */
package com.pi.agfoods.ui

import com.pi.agfoods.AppTest
import com.pi.agfoods.R
import com.pi.agfoods.core.exceptions.ContestClosedException
import com.pi.agfoods.core.exceptions.ContestantNotFoundException
import com.pi.agfoods.core.exceptions.DigitalTicketScanException
import com.pi.agfoods.core.exceptions.EmailAlreadyRegisteredException
import com.pi.agfoods.core.exceptions.InvalidPinException
import com.pi.agfoods.core.exceptions.LoginFailedException
import com.pi.agfoods.core.exceptions.ParameterFormatException
import com.pi.agfoods.core.exceptions.ParameterMissingException
import com.pi.agfoods.core.exceptions.PinAlreadyEnteredException
import com.pi.agfoods.core.exceptions.UnknownErrorException
import com.pi.agfoods.core.exceptions.UserNotAuthenticatedException
import com.pi.agfoods.core.models.DigitalTicketScanResult
import com.pi.agfoods.core.network.AGFoodsAPI
import com.pi.agfoods.core.network.request.LoginBody
import com.pi.agfoods.core.network.response.Response
import com.pi.agfoods.core.persistence.impl.SharedPreferencesAgFoodsStore
import com.pi.agfoods.core.repositories.AGFoodsRepo
import com.pi.agfoods.core.repositories.impl.AGFoodsRepoImpl
import com.pi.agfoods.core.serializers.GSON
import com.pi.retrofit.builder.RetrofitClientBuilder
import java.lang.reflect.Proxy
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException
import retrofit2.converter.gson.GsonConverterFactory

class ErrorMessagesTest : AppTest() {

    private fun landing() = Robolectric.buildActivity(LandingPageActivity::class.java).setup().get()

    /**
     * Builds a separate client for the given URL and adds the signing interceptor only when asked.
     * It calls login and returns what it threw, and the double bang fails the test if the call
     * succeeds.
     */
    private fun loginFailure(url: String, signed: Boolean): Throwable {
        val builder = RetrofitClientBuilder(url).addConverterFactory(GsonConverterFactory.create(GSON))
        if (signed) builder.addInterceptor(com.pi.agfoods.core.network.interceptors.AuthenticationInterceptor())
        val api = builder.build<AGFoodsAPI>()
        return runCatching { runBlocking { api.login(LoginBody("ann@example.com", "secret1")) } }.exceptionOrNull()!!
    }

    /** An API whose every call answers the same response. */
    private fun answering(response: Response<*>) = Proxy.newProxyInstance(
        AGFoodsAPI::class.java.classLoader, arrayOf(AGFoodsAPI::class.java)
    ) { _, _, _ -> response } as AGFoodsAPI

    @Test
    fun `each error reads as its own text`() {
        val activity = landing()
        // UserNotAuthenticatedException, any unmapped exception and an HTTP error whose body is
        // not JSON all fall back to this text.
        val generic = text(R.string.error_server_generic)
        // Each error's toString is the assertion message, so a failing entry names itself. A scan
        // exception shows its own message, or the invalid-card text when the message is null.
        // ServerSocket(0) takes a free port and closes it, so the signed login reaches nothing
        // listening and yields the connection-error text.
        mapOf(
            ContestClosedException() to text(R.string.scan_error_contest_ended),
            ContestantNotFoundException() to text(R.string.scan_error_contestant_not_found),
            DigitalTicketScanException("Used already.") to "Used already.",
            DigitalTicketScanException(null) to text(R.string.error_invalid_scan_card),
            EmailAlreadyRegisteredException() to text(R.string.register_error_already_registered),
            InvalidPinException() to text(R.string.scan_error_pin_invalid),
            LoginFailedException() to text(R.string.login_error_details),
            ParameterFormatException("postal") to text(R.string.register_error_invalid_format, "postal"),
            ParameterMissingException() to text(R.string.register_error_empty_field),
            PinAlreadyEnteredException() to text(R.string.scan_error_pin_used),
            UnknownErrorException("ERROR_NEW") to "ERROR_NEW",
            UserNotAuthenticatedException() to generic,
            IllegalStateException("anything else") to generic,
            HttpException(retrofit2.Response.error<Any>(500, "not json".toResponseBody())) to generic,
            // the stand-in refuses an unsigned request with HTTP 401 and an error body
            loginFailure(server.url, signed = false) to "ERROR_AUTHENTICATION",
            loginFailure("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/", signed = true) to
                text(R.string.error_connection),
        ).forEach { (error, message) -> assertEquals(error.toString(), message, activity.getErrorMessage(error)) }
    }

    @Test
    fun `the repo turns each error code into its exception`() {
        // The store holds a contestant id so calls reach the code check, and it is cleared only
        // for the last check.
        val store = SharedPreferencesAgFoodsStore(app).apply { contestantId = "1001" }
        // Runs one repo call, submitPin by default, on a repo over the proxied API, and returns
        // the exception, or null if none was thrown.
        fun failure(response: Response<*>, call: suspend AGFoodsRepo.() -> Unit = { submitPin("AG1") }) =
            runCatching { runBlocking { AGFoodsRepoImpl(answering(response), store).call() } }.exceptionOrNull()
        // Shorthand for an error response with the given code and no data.
        fun failure(code: String) = failure(Response("error", code, null))

        assertTrue(failure("ERROR_CONTEST_CLOSED") is ContestClosedException)
        assertTrue(failure("ERROR_CONTESTANT_NOT_FOUND") is ContestantNotFoundException)
        assertTrue(failure("ERROR_EMAIL_REGISTERED") is EmailAlreadyRegisteredException)
        assertTrue(failure("ERROR_LOGIN_FAILURE") is LoginFailedException)
        // The text after the colon becomes the exception's parameter.
        assertEquals("email", (failure("ERROR_PARAMETER_FORMAT: email") as ParameterFormatException).parameter)
        assertTrue(failure("ERROR_PARAMETER_MISSING") is ParameterMissingException)
        assertTrue(failure("ERROR_PIN_ALREADY_ENTERED") is PinAlreadyEnteredException)
        assertTrue(failure("ERROR_PIN_INVALID") is InvalidPinException)
        // A code with no known mapping keeps the code itself as its message.
        assertEquals("ERROR_NEW", (failure("ERROR_NEW") as UnknownErrorException).message)
        // success without data is still an error
        assertTrue(failure(Response("success", "ERROR_PIN_INVALID", null)) is InvalidPinException)
        // a refused digital ticket carries the message in its data, whatever the code
        val refused = Response("error", "ERROR_PIN_INVALID", DigitalTicketScanResult(null, null, null, null, "Refused."))
        assertEquals("Refused.", failure(refused) { submitDigitalTicket("DT") }!!.let { it as DigitalTicketScanException }.message)

        // With no stored contestant id, even a success with data fails as unauthenticated.
        store.contestantId = null
        assertTrue(failure(Response("success", "", Any())) is UserNotAuthenticatedException)
    }

    @Test
    fun `the message dialog's onClose runs on OK and when dismissed by back`() {
        val activity = landing()
        var closed = 0
        // onClose counts closes, so each way of closing can be checked for exactly one call.
        activity.showMessage("First") { closed++ }
        assertEquals("First", dialogMessage())
        pressDialogOk()
        // The test idles the main looper until the dialog stops showing before counting.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(1, closed)

        // Counting from afterOk checks that back adds exactly one call and that the first dialog
        // does not fire again.
        val afterOk = closed
        activity.showMessage("Second") { closed++ }
        // dialogMessage skips the dialog it already returned, so this waits for the new one.
        assertEquals("Second", dialogMessage())
        ShadowDialog.getLatestDialog().onBackPressed()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(afterOk + 1, closed)
    }
}
