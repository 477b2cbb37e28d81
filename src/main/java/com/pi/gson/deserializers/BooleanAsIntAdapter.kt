package com.pi.gson.deserializers

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes a Boolean as 1 or 0, and reads it back from a number (non-zero is true) or from a JSON
 * boolean.
 */
class BooleanAsIntAdapter : TypeAdapter<Boolean>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(if (value) 1 else 0)
        }
    }

    override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.NULL -> reader.nextNull().let { null }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        else -> reader.nextInt() != 0
    }
}
