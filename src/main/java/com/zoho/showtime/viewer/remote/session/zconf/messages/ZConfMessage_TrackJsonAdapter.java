/*
 * Converts between a JSON object and ZConfMessage.Track, made of a confUserId string and two
 * integers, handleType and source. fromJson collects the three keys in any order into nullable
 * holders and skips unknown keys. After closing the object, it requires all three keys before
 * unboxing the integers. toJson writes them back in a fixed order, boxing the integers for the
 * shared int adapter.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ZConfMessage_TrackJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ZConfMessage_TrackJsonAdapter(Moshi moshi) {
        // Index order: confUserId 0, handleType 1, source 2.
        this.options = JsonReader.Options.of("confUserId", "handleType", "source");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "confUserId");
        // This adapter is requested under the handleType name but also reads and writes source.
        this.intAdapter = moshi.adapter(int.class, Util.NO_ANNOTATIONS, "handleType");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String confUserId = null;
        // These are boxed holders, so null marks a key that has not been read yet.
        Integer handleType = null;
        Integer source = null;
        while (reader.hasNext()) {
            // For example, key source gives 2, which fails the tests for 0 and 1 and reaches the
            // source read.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            continue;
                        }
                        source = this.intAdapter.fromJson(reader);
                        if (source == null) {
                            throw Util.unexpectedNull("source", "source", reader);
                        }
                        continue;
                    }
                    handleType = this.intAdapter.fromJson(reader);
                    if (handleType == null) {
                        throw Util.unexpectedNull("handleType", "handleType", reader);
                    }
                    continue;
                }
                confUserId = this.stringAdapter.fromJson(reader);
                if (confUserId == null) {
                    throw Util.unexpectedNull("confUserId", "confUserId", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // The checks run in the order confUserId, handleType, source, so an object missing all
        // three reports confUserId.
        if (confUserId == null) {
            throw Util.missingProperty("confUserId", "confUserId", reader);
        }
        if (handleType == null) {
            throw Util.missingProperty("handleType", "handleType", reader);
        }
        // handleType is unboxed only after its null check, and source is handled the same way
        // below.
        int handleTypeValue = handleType;
        if (source == null) {
            throw Util.missingProperty("source", "source", reader);
        }
        int sourceValue = source;
        return new ZConfMessage.Track(confUserId, handleTypeValue, sourceValue);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ZConfMessage.Track track = (ZConfMessage.Track) value;
        Objects.requireNonNull(track, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("confUserId");
        this.stringAdapter.toJson(writer, track.confUserId);
        writer.name("handleType");
        // The int fields are boxed with Integer.valueOf because the adapter works on Integer.
        this.intAdapter.toJson(writer, Integer.valueOf(track.handleType));
        writer.name("source");
        this.intAdapter.toJson(writer, Integer.valueOf(track.source));
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ZConfMessage.Track)";
    }
}
