/*
 * Declares the Retrofit service the app calls over HTTP POST. Each suspend method sends one
 * request object as the body and returns the project's own Response wrapper, not Retrofit's,
 * around a typed payload. Calls must run inside a coroutine, and the relative paths resolve
 * against the Retrofit base URL.
 */
package com.pi.agfoods.core.network

import com.pi.agfoods.core.models.DigitalTicketScanResult
import com.pi.agfoods.core.models.Registration
import com.pi.agfoods.core.network.request.AccountRequest
import com.pi.agfoods.core.network.request.ContestantBody
import com.pi.agfoods.core.network.request.DigitalTicketScanRequest
import com.pi.agfoods.core.network.request.LoginBody
import com.pi.agfoods.core.network.request.SubmitPinBody
import com.pi.agfoods.core.network.response.AccountResponse
import com.pi.agfoods.core.network.response.BallotsResponse
import com.pi.agfoods.core.network.response.ContestantIdResponse
import com.pi.agfoods.core.network.response.HistoryResponse
import com.pi.agfoods.core.network.response.Response
import com.pi.agfoods.core.network.response.SubmitPinResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface AGFoodsAPI {
    @POST("app/187/account")
    suspend fun account(
        @Body request: AccountRequest,
    ): Response<AccountResponse>

    /**
     * getBallots and getBallotHistory send the same ContestantBody and differ only in path and
     * payload type.
     */
    @POST("app/187/accountinfo")
    suspend fun getBallots(
        @Body request: ContestantBody,
    ): Response<BallotsResponse>

    @POST("app/187/history")
    suspend fun getBallotHistory(
        @Body request: ContestantBody,
    ): Response<HistoryResponse>

    /**
     * login and register both return a ContestantIdResponse, so either path ends with the same
     * identifier payload type.
     */
    @POST("app/187/login")
    suspend fun login(
        @Body request: LoginBody,
    ): Response<ContestantIdResponse>

    @POST("app/187/pin")
    suspend fun submitPin(
        @Body request: SubmitPinBody,
    ): Response<SubmitPinResponse>

    @POST("app/187/register")
    suspend fun register(
        @Body request: Registration,
    ): Response<ContestantIdResponse>

    @POST("app/187/transaction")
    suspend fun submitDigitalTicket(
        @Body request: DigitalTicketScanRequest,
    ): Response<DigitalTicketScanResult>
}
