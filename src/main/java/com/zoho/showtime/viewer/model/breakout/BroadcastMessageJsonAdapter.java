/*
 * Moshi adapter converting a BroadcastMessage to and from a JSON object with five required keys:
 * status, message, talkId, id and resourceType. fromJson reads keys in any order into nullable
 * locals and skips unknown keys. It constructs the message once the object is closed and all five
 * are present. toJson writes the five keys back in that fixed order. status and resourceType share
 * one int adapter, and the three text fields share one String adapter.
 */
package com.zoho.showtime.viewer.model.breakout;

import java.io.IOException;

import kotlin.collections.EmptySet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class BroadcastMessageJsonAdapter extends JsonAdapter<BroadcastMessage> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    public BroadcastMessageJsonAdapter(Moshi moshi) {
        // The index of each key here is what selectName returns and what the if-chain in fromJson
        // tests, so the order must match.
        JsonReader.Options readerOptions = JsonReader.Options.of("status", "message", "talkId", "id", "resourceType");
        this.options = readerOptions;
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "status");
        this.intAdapter = adapter;
        JsonAdapter<String> stringTypeAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "message");
        this.stringAdapter = stringTypeAdapter;
    }

    @Override
    public BroadcastMessage fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Null locals record keys not yet seen; a repeated key overwrites the earlier value.
        Integer resourceType = null;
        Integer status = null;
        String message = null;
        String talkId = null;
        String id = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    status = this.intAdapter.fromJson(jsonReader);
                    if (status == null) {
                        // A JSON null for a present key fails at once, before the missing-key
                        // checks that follow the loop.
                        throw Util.unexpectedNull("status", "status", jsonReader);
                    }
                } else if (selectName == 1) {
                    message = this.stringAdapter.fromJson(jsonReader);
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", jsonReader);
                    }
                } else if (selectName == 2) {
                    talkId = this.stringAdapter.fromJson(jsonReader);
                    if (talkId == null) {
                        throw Util.unexpectedNull("talkId", "talkId", jsonReader);
                    }
                } else if (selectName == 3) {
                    id = this.stringAdapter.fromJson(jsonReader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                } else if (selectName == 4) {
                    resourceType = this.intAdapter.fromJson(jsonReader);
                    if (resourceType == null) {
                        throw Util.unexpectedNull("resourceType", "resourceType", jsonReader);
                    }
                } else {
                    continue;
                }
            } else {
                // unknown name: skip it and its value
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // every property is required
        if (status == null) {
            // Absent keys are reported one at a time in the order status, message, talkId, id,
            // resourceType; for example, an object holding only status and id reports message.
            throw Util.missingProperty("status", "status", jsonReader);
        }
        // status is unboxed here because it has passed its check, while resourceType is unboxed
        // only at construction.
        int statusValue = status.intValue();
        if (message == null) {
            throw Util.missingProperty("message", "message", jsonReader);
        } else if (talkId == null) {
            throw Util.missingProperty("talkId", "talkId", jsonReader);
        } else if (id == null) {
            throw Util.missingProperty("id", "id", jsonReader);
        } else if (resourceType != null) {
            // Arguments are passed in the same order as the JSON keys.
            return new BroadcastMessage(statusValue, message, talkId, id, resourceType.intValue());
        } else {
            throw Util.missingProperty("resourceType", "resourceType", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BroadcastMessage broadcastMessage) throws IOException {
        // A null message throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (broadcastMessage != null) {
            jsonWriter.beginObject();
            jsonWriter.name("status");
            // The getters return primitive ints, which are boxed for the Integer adapter.
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(broadcastMessage.getStatus()));
            jsonWriter.name("message");
            this.stringAdapter.toJson(jsonWriter, broadcastMessage.getMessage());
            jsonWriter.name("talkId");
            this.stringAdapter.toJson(jsonWriter, broadcastMessage.getTalkId());
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, broadcastMessage.getId());
            jsonWriter.name("resourceType");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(broadcastMessage.getResourceType()));
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("BroadcastMessage");
        sb.append(')');
        return sb.toString();
    }
}
