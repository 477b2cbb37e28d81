package com.pi.agfoods.core.repositories

import com.pi.agfoods.core.models.DigitalTicketScanResult
import com.pi.agfoods.core.models.Registration
import com.pi.agfoods.core.network.response.BallotsResponse
import com.pi.agfoods.core.network.response.HistoryResponse
import com.pi.agfoods.core.network.response.SubmitPinResponse

interface AGFoodsRepo {

    fun isLoggedIn(): Boolean

    /**
     * On success the returned contestant id is stored for later calls; a failed login throws.
     */
    suspend fun login(email: String, password: String)

    fun logout()

    suspend fun register(registration: Registration)

    /**
     * Returns the account URL for the stored contestant; throws when no one is logged in.
     */
    suspend fun account(): String

    /**
     * Submit the scanned QR code digital ticket code.
     *
     * Returns the scanned information response if the scan was valid server side, otherwise an error is thrown.
     */
    suspend fun submitDigitalTicket(scan: String): DigitalTicketScanResult

    suspend fun submitPin(pin: String): SubmitPinResponse

    suspend fun getBallots(): BallotsResponse

    suspend fun getBallotHistory(): HistoryResponse
}
