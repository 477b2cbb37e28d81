/*
 * Holds a single contestant id as its only field, with no key annotation.
 */
package com.pi.agfoods.core.network.response

data class ContestantIdResponse(
    val contestantId: String
)
