/*
 * Reads and writes a conference member's JSON by position. selectName maps each known key to its
 * index in options, the value is stored at that same index in values, and the array is passed to
 * the constructor in that order.
 */
package com.zoho.showtime.viewer.conf

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that ConfUserJson asks Moshi for (generateAdapter): a conference member's publisher
 * data. role, talkRole and talkId are required; the ids and the name may be null or absent.
 */
class ConfUserJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ConfUserJson>() {
    /**
     * This order is the index used in fromJson and the order of the constructor arguments. For
     * example, "name" selects 5 and becomes the sixth argument, userName. Reordering these names
     * breaks the mapping.
     */
    private val options = JsonReader.Options.of("role", "talkRole", "presenterId", "SessionMemberId", "talkId", "name", "audienceTalkMappingId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!)

    override fun fromJson(reader: JsonReader): ConfUserJson {
        val values = arrayOfNulls<Any>(7)
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped together with its value. A key given twice
            // keeps its last value.
            when (val index = reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // talkRole is the only Int and fails at once on an explicit null. An explicit null
                // role or talkId is stored, then reported as a missing property below.
                1 -> values[1] = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("talkRole", "talkRole", reader)
                else -> values[index] = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ConfUserJson(
            values[0] as String? ?: throw Util.missingProperty("role", "role", reader),
            values[1] as Int? ?: throw Util.missingProperty("talkRole", "talkRole", reader),
            values[2] as String?,
            values[3] as String?,
            values[4] as String? ?: throw Util.missingProperty("talkId", "talkId", reader),
            values[5] as String?,
            values[6] as String?,
        )
    }

    /**
     * Writes all seven names in the order of options, taking each value straight from the object.
     */
    override fun toJson(writer: JsonWriter, value: ConfUserJson?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("role").value(value.role)
        writer.name("talkRole").value(value.talkRole)
        writer.name("presenterId").value(value.presenterId)
        writer.name("SessionMemberId").value(value.sessionMemberId)
        writer.name("talkId").value(value.talkId)
        writer.name("name").value(value.userName)
        writer.name("audienceTalkMappingId").value(value.audienceTalkMappingId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ConfUserJson)"
}
