/*
 * Converts between a JSON object and a ZConfMessage made of five string fields: appProperty,
 * message, time, user and id. fromJson walks the object's keys in whatever order they arrive and
 * matches each one against the options table. It reads each matched value with one shared String
 * adapter and builds the message only after all five keys have been seen. toJson writes the same
 * five keys back in a fixed order. The AppProperty and Message adapters in this package are not
 * used here, so appProperty and message are read and written as plain strings.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ZConfMessageJsonAdapter extends JsonAdapter {

    /**
     * The order of this key table fixes the index that selectName returns: appProperty 0, message
     * 1, time 2, user 3, id 4. Reordering it without also reordering the branches in fromJson
     * would put values into the wrong fields.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;

    public ZConfMessageJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("appProperty", "message", "time", "user", "id");
        // One String adapter serves all five keys, so each field's null rule comes from the checks
        // in fromJson, not from the adapter.
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "appProperty");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String appProperty = null;
        String message = null;
        String time = null;
        String user = null;
        String id = null;
        // Keys may arrive in any order. A repeated key overwrites the earlier value, because each
        // branch simply assigns.
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name not in the table.
            // For example, key time gives 2, which fails the tests for 0 and 1 and reaches the
            // time read.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index != 4) {
                                    continue;
                                }
                                id = this.stringAdapter.fromJson(reader);
                                // A key that is present with a null value fails at once through
                                // unexpectedNull, before any remaining keys are read.
                                if (id == null) {
                                    throw Util.unexpectedNull("id", "id", reader);
                                }
                                continue;
                            }
                            user = this.stringAdapter.fromJson(reader);
                            if (user == null) {
                                throw Util.unexpectedNull("user", "user", reader);
                            }
                            continue;
                        }
                        time = this.stringAdapter.fromJson(reader);
                        if (time == null) {
                            throw Util.unexpectedNull("time", "time", reader);
                        }
                        continue;
                    }
                    message = this.stringAdapter.fromJson(reader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader);
                    }
                    continue;
                }
                appProperty = this.stringAdapter.fromJson(reader);
                if (appProperty == null) {
                    throw Util.unexpectedNull("appProperty", "appProperty", reader);
                }
                continue;
            }
            // An unknown key is consumed along with its whole value, so extra fields from the
            // other side do not stop parsing.
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Missing keys are detected only after the whole object has been consumed. The checks run
        // in this order, so an object missing both time and id reports time.
        if (appProperty == null) {
            throw Util.missingProperty("appProperty", "appProperty", reader);
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader);
        }
        if (time == null) {
            throw Util.missingProperty("time", "time", reader);
        }
        if (user == null) {
            throw Util.missingProperty("user", "user", reader);
        }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        }
        ZConfMessage zConfMessage;
        zConfMessage = new ZConfMessage(appProperty, message, time, user, id);
        return zConfMessage;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast throws ClassCastException for any other type. A null value fails
        // requireNonNull, so a caller that needs to write null must wrap this adapter with
        // nullSafe().
        ZConfMessage zConfMessage = (ZConfMessage) value;
        Objects.requireNonNull(zConfMessage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All five keys are written in this fixed order, whatever order they were read in.
        writer.name("appProperty");
        this.stringAdapter.toJson(writer, zConfMessage.appProperty);
        writer.name("message");
        this.stringAdapter.toJson(writer, zConfMessage.message);
        writer.name("time");
        this.stringAdapter.toJson(writer, zConfMessage.time);
        writer.name("user");
        this.stringAdapter.toJson(writer, zConfMessage.user);
        writer.name("id");
        this.stringAdapter.toJson(writer, zConfMessage.id);
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the target type, shown when the adapter is printed.
        return "GeneratedJsonAdapter(ZConfMessage)";
    }
}
