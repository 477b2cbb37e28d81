/*
 * Sends an entered pin as pin_code together with the contestant id.
 */
package com.pi.agfoods.core.network.request

import com.google.gson.annotations.SerializedName

data class SubmitPinBody(
    @SerializedName("pin_code")
    val pin: String,
    @SerializedName("contestant_id")
    val contestantId: String
)
