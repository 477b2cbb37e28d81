/*
 * Reads a ballot count sent under the ballot_entry key.
 */
package com.pi.agfoods.core.network.response

import com.google.gson.annotations.SerializedName

data class SubmitPinResponse(
    @SerializedName("ballot_entry")
    val numBallots: Int
)
