/*
 * Implements the repository over the AGFoods API, using the stored contestant id both as the login
 * flag and as the identifier sent with contestant requests. Login and registration write that id
 * only after a successful response, and logout clears it. The account, ticket, PIN and ballot
 * calls read the id first and fail with UserNotAuthenticatedException when it is absent. Each
 * network call runs on the IO dispatcher and passes through getDataOrThrow, which maps a failed or
 * empty response to a typed exception by matching error-code prefixes.
 */
package com.pi.agfoods.core.repositories.impl

import com.pi.agfoods.core.exceptions.AGFoodsException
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
import com.pi.agfoods.core.models.Registration
import com.pi.agfoods.core.network.AGFoodsAPI
import com.pi.agfoods.core.network.request.AccountRequest
import com.pi.agfoods.core.network.request.ContestantBody
import com.pi.agfoods.core.network.request.DigitalTicketScanRequest
import com.pi.agfoods.core.network.request.LoginBody
import com.pi.agfoods.core.network.request.SubmitPinBody
import com.pi.agfoods.core.network.response.BallotsResponse
import com.pi.agfoods.core.network.response.ERROR_CONTESTANT_NOT_FOUND
import com.pi.agfoods.core.network.response.ERROR_CONTEST_CLOSED
import com.pi.agfoods.core.network.response.ERROR_EMAIL_REGISTERED
import com.pi.agfoods.core.network.response.ERROR_LOGIN_FAILURE
import com.pi.agfoods.core.network.response.ERROR_PARAMETER_FORMAT
import com.pi.agfoods.core.network.response.ERROR_PARAMETER_MISSING
import com.pi.agfoods.core.network.response.ERROR_PIN_ALREADY_ENTERED
import com.pi.agfoods.core.network.response.ERROR_PIN_INVALID
import com.pi.agfoods.core.network.response.HistoryResponse
import com.pi.agfoods.core.network.response.Response
import com.pi.agfoods.core.network.response.SubmitPinResponse
import com.pi.agfoods.core.persistence.AgFoodsStore
import com.pi.agfoods.core.repositories.AGFoodsRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AGFoodsRepoImpl(
    private val api: AGFoodsAPI,
    private val store: AgFoodsStore
) : AGFoodsRepo {

    override fun isLoggedIn(): Boolean {
        // Login state comes only from whether a contestant id is stored, and no server check is
        // made.
        return store.contestantId != null
    }

    private fun getUserId(): String {
        // Thrown before any request body is built, so an unauthenticated call never reaches the
        // API.
        return store.contestantId ?: throw UserNotAuthenticatedException()
    }

    override suspend fun account(): String = withContext(Dispatchers.IO) {
        val body = AccountRequest(getUserId())
        val response = api.account(body)
        getDataOrThrow(response).accountUrl
    }

    override suspend fun login(email: String, password: String) = withContext(Dispatchers.IO) {

        val body = LoginBody(email, password)
        val response = api.login(body)
        val data = getDataOrThrow(response)

        // Stored only after getDataOrThrow succeeds, so a failed login leaves any previous id in
        // place.
        store.contestantId = data.contestantId
    }

    override fun logout() {
        // Clearing the id is all logout does: isLoggedIn then returns false, and later contestant
        // calls throw UserNotAuthenticatedException.
        store.contestantId = null
    }

    override suspend fun register(registration: Registration) = withContext(Dispatchers.IO) {
        val response = api.register(registration)
        val data = getDataOrThrow(response)

        // A successful registration logs the user in by storing the returned contestant id.
        store.contestantId = data.contestantId
    }

    override suspend fun submitDigitalTicket(scan: String): DigitalTicketScanResult = withContext(Dispatchers.IO) {
        val body = DigitalTicketScanRequest(getUserId(), scan)
        val response = api.submitDigitalTicket(body)

        // A successful response is not enough, because the ticket must also be marked valid. The
        // optional redirect URL from the data is carried in the exception, and it is null when the
        // data is missing.
        if (!response.isSuccess || response.data?.isValid != true) {
            throw DigitalTicketScanException(response.data?.redirectUrl)
        }
        // Reaching here implies success and non-null data, so this call only unwraps the result.
        getDataOrThrow(response)
    }

    override suspend fun submitPin(pin: String): SubmitPinResponse = withContext(Dispatchers.IO) {
        val body = SubmitPinBody(pin, getUserId())
        val response = api.submitPin(body)
        getDataOrThrow(response)
    }

    override suspend fun getBallots(): BallotsResponse = withContext(Dispatchers.IO) {
        val body = ContestantBody(getUserId())
        val response = api.getBallots(body)
        getDataOrThrow(response)
    }

    override suspend fun getBallotHistory(): HistoryResponse = withContext(Dispatchers.IO) {
        val body = ContestantBody(getUserId())
        val response = api.getBallotHistory(body)
        getDataOrThrow(response)
    }

    /**
     * If [Response.isSuccess] is false or [Response.data] is null, throw a corresponding error, otherwise return the data.
     */
    private fun <T> getDataOrThrow(response: Response<T>): T {

        // Copied into a local so the null check smart-casts it to T for the return.
        val data = response.data
        if (!response.isSuccess || data == null) {
            throw getError(response.errorCode)
        }

        return data
    }

    private fun getError(errorCode: String): AGFoodsException {
        // The first matching prefix wins, so branch order matters wherever error codes share a
        // prefix.
        return when {
            errorCode.startsWith(ERROR_CONTEST_CLOSED) -> ContestClosedException()
            errorCode.startsWith(ERROR_CONTESTANT_NOT_FOUND) -> ContestantNotFoundException()
            errorCode.startsWith(ERROR_EMAIL_REGISTERED) -> EmailAlreadyRegisteredException()
            errorCode.startsWith(ERROR_LOGIN_FAILURE) -> LoginFailedException()
            // The exception gets the text after the prefix. An errorCode made of the constant
            // followed by ": email" yields "email", and without the colon and space the whole code
            // is passed on.
            errorCode.startsWith(ERROR_PARAMETER_FORMAT) -> ParameterFormatException(errorCode.replace("$ERROR_PARAMETER_FORMAT: ", ""))
            errorCode.startsWith(ERROR_PARAMETER_MISSING) -> ParameterMissingException()
            errorCode.startsWith(ERROR_PIN_ALREADY_ENTERED) -> PinAlreadyEnteredException()
            errorCode.startsWith(ERROR_PIN_INVALID) -> InvalidPinException()

            else -> UnknownErrorException(errorCode)
        }
    }
}
