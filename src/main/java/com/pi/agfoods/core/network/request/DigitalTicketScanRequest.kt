/*
 * Sends a contestant id and a scanned value under contestant_id and scan.
 */
package com.pi.agfoods.core.network.request

import com.google.gson.annotations.SerializedName

data class DigitalTicketScanRequest(
    @SerializedName("contestant_id")
    val contestantId: String,
    val scan: String
)
