package com.pi.agfoods.core.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pi.agfoods.core.network.response.ContestantIdResponse
import com.pi.agfoods.core.network.serializers.ContestantIdResponseDeserializer
import com.pi.gson.deserializers.BooleanAsIntAdapter
import com.pi.gson.deserializers.DateTimeSerializerDeserializer
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/** Gson instance for basic serialization/deserialization. */
val GSON: Gson = GsonBuilder()
    .serializeNulls()
    .registerTypeAdapter(Boolean::class.javaObjectType, BooleanAsIntAdapter())
    .registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanAsIntAdapter())
    .registerTypeAdapter(
        DateTime::class.java,
        DateTimeSerializerDeserializer(ISODateTimeFormat.dateTimeNoMillis()),
    )
    .registerTypeAdapter(ContestantIdResponse::class.java, ContestantIdResponseDeserializer())
    .create()
