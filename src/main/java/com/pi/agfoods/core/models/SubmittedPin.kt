/*
 * Gson-mapped record of a submitted pin; the redemption_date, ballots and pool_id keys map to
 * differently named properties.
 */
package com.pi.agfoods.core.models

import com.google.gson.annotations.SerializedName

data class SubmittedPin(
    @SerializedName("code") val code: String,
    @SerializedName("redemption_date") val redemptionDate: String,
    @SerializedName("ballots") val numBallots: Int,
    @SerializedName("name") val name: String,
    @SerializedName("pool_id") val poolId: Int,
)
