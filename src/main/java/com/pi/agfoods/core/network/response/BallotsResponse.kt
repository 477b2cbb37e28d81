/*
 * Reads the list of Ballot entries that arrive under the ballot_list key.
 */
package com.pi.agfoods.core.network.response

import com.google.gson.annotations.SerializedName
import com.pi.agfoods.core.models.Ballot

data class BallotsResponse(
    @SerializedName("ballot_list")
    val ballots: List<Ballot>
)
