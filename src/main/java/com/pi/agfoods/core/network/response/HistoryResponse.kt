/*
 * Reads the pins listed under the pin_list_history key as SubmittedPin objects.
 */
package com.pi.agfoods.core.network.response

import com.google.gson.annotations.SerializedName
import com.pi.agfoods.core.models.SubmittedPin

data class HistoryResponse(
    @SerializedName("pin_list_history")
    val submittedPins: List<SubmittedPin>
)
