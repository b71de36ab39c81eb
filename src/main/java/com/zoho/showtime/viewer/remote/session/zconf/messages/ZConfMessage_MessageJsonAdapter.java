/*
 * Converts between a JSON object and ZConfMessage.Message, which pairs a required type string with
 * a required Msg payload. This adapter handles only the outer object and hands the nested payload
 * to whatever adapter Moshi supplies for Msg.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ZConfMessage_MessageJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<ZConfMessage.Message.Msg> msgAdapter;

    public ZConfMessage_MessageJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("type", "msg");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "type");
        // Moshi resolves this to the adapter it has for Msg, and that adapter parses the whole
        // nested object.
        this.msgAdapter = moshi.adapter(ZConfMessage.Message.Msg.class, Util.NO_ANNOTATIONS, "msg");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String type = null;
        ZConfMessage.Message.Msg msg = null;
        while (reader.hasNext()) {
            // Index 0 is type and 1 is msg. -1 means an unknown key, whose value is skipped whole
            // even if it is a nested object.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    msg = this.msgAdapter.fromJson(reader);
                    if (msg == null) {
                        throw Util.unexpectedNull("msg", "msg", reader);
                    }
                    continue;
                }
                type = this.stringAdapter.fromJson(reader);
                if (type == null) {
                    throw Util.unexpectedNull("type", "type", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Both keys are required. type is checked first, so an empty object reports type as
        // missing.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader);
        }
        if (msg == null) {
            throw Util.missingProperty("msg", "msg", reader);
        }
        return new ZConfMessage.Message(type, msg);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ZConfMessage.Message message = (ZConfMessage.Message) value;
        Objects.requireNonNull(message, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("type");
        this.stringAdapter.toJson(writer, message.type);
        writer.name("msg");
        // The nested payload is written by the Msg adapter. msg is non-null in any value built by
        // fromJson.
        this.msgAdapter.toJson(writer, message.msg);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ZConfMessage.Message)";
    }
}
