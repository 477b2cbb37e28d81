/*
 * Carries one contestant id, serialized by Gson under the contestant_id key.
 */
package com.pi.agfoods.core.network.request

import com.google.gson.annotations.SerializedName

data class AccountRequest(
    @SerializedName("contestant_id")
    val contestantId: String
)
