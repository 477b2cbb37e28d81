/*
 * Gson model for one prize's ballot entry, mapping snake_case JSON keys such as ballot and
 * available onto Kotlin names.
 */
package com.pi.agfoods.core.models

import com.google.gson.annotations.SerializedName

data class Ballot(
    @SerializedName("prize_id") val prizeId: Int,
    @SerializedName("pool_id") val poolId: Int,
    @SerializedName("ballot") val numBallots: Int,
    @SerializedName("prize_name") val prizeName: String,
    @SerializedName("available") val numAvailable: Int
)
