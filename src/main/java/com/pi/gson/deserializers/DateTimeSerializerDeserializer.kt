/*
 * Converts Joda DateTime values to and from JSON strings with one formatter that both prints and
 * parses, so a value written here reads back in the same pattern.
 */
package com.pi.gson.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

/**
 * Writes and reads Joda DateTimes as strings in the given format.
 */
class DateTimeSerializerDeserializer(private val formatter: DateTimeFormatter) :
    JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(formatter.print(src))

    /**
     * The element must be a string in that pattern, or parseDateTime throws.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime =
        formatter.parseDateTime(json.asString)
}
