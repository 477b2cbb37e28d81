/*
 * Gson deserializer that reads the "contestant_id" string from a JSON object into a
 * ContestantIdResponse, logging and returning null on any parsing failure.
 */
package com.pi.agfoods.core.network.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.pi.agfoods.core.network.response.ContestantIdResponse
import timber.log.Timber
import java.lang.reflect.Type

class ContestantIdResponseDeserializer : JsonDeserializer<ContestantIdResponse> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ContestantIdResponse? {
        // Swallowing the exception means a malformed payload, such as a missing field or a
        // non-object element, reaches callers as null rather than as a thrown error.
        return try {
            val contestantId = json.asJsonObject.get("contestant_id").asString

            ContestantIdResponse(contestantId)
        } catch (e: Exception) {
            Timber.w(e)
            null
        }
    }
}
