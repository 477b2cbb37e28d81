/*
 * Sends a contestant id together with a group id that defaults to 1.
 */
package com.pi.agfoods.core.network.request

import com.google.gson.annotations.SerializedName

data class ContestantBody(
    @SerializedName("contestant_id")
    val contestantId: String,
    @SerializedName("group_id")
    val groupId: Int = 1
)
