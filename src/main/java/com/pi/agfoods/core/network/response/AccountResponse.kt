/*
 * Reads a contestant id and an account URL taken from the data key.
 */
package com.pi.agfoods.core.network.response

import com.google.gson.annotations.SerializedName

data class AccountResponse(
    @SerializedName("contestant_id")
    val contestantId: String,
    @SerializedName("data")
    val accountUrl: String
)
