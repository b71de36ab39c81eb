/*
 * Moshi adapter that turns a JSON object into a Breakout and back, with all six properties
 * required. fromJson matches each key against the fixed options list and stores its value in a
 * nullable local. It builds the Breakout only after the object closes and every local is set.
 * toJson writes the same six keys in the same order. The two delegate adapters are fetched once in
 * the constructor and reused on every call.
 */
package com.zoho.showtime.viewer.model.breakout;

import java.io.IOException;

import kotlin.collections.EmptySet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

public final class BreakoutJsonAdapter extends JsonAdapter<Breakout> {
    /**
     * The key order here defines the indices that selectName returns, and the switch in fromJson
     * maps those indices to fields, so reordering keys needs matching case changes.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;

    public BreakoutJsonAdapter(Moshi moshi) {
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "status", "talkId", "sessionId", "moduleType", "moduleId");
        this.options = readerOptions;
        // One String adapter serves all four text properties, and one primitive-int adapter serves
        // both status and moduleType.
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = adapter;
        JsonAdapter<Integer> intTypeAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "status");
        this.intAdapter = intTypeAdapter;
    }

    @Override
    public Breakout fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        // Locals start null so that, after the loop, a null means the key never appeared; a key
        // seen twice keeps its last value.
        Integer status = null;
        Integer moduleType = null;
        String id = null;
        String talkId = null;
        String sessionId = null;
        String moduleId = null;
        while (jsonReader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any other key.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // unknown name: skip it and its value
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                case 0:
                    id = this.stringAdapter.fromJson(jsonReader);
                    if (id == null) {
                        // An explicit JSON null is rejected here as unexpectedNull, which is a
                        // different error from the missingProperty raised when the key is absent.
                        throw Util.unexpectedNull("id", "id", jsonReader);
                    }
                    continue;
                case 1:
                    status = this.intAdapter.fromJson(jsonReader);
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", jsonReader);
                    }
                    continue;
                case 2:
                    talkId = this.stringAdapter.fromJson(jsonReader);
                    if (talkId == null) {
                        throw Util.unexpectedNull("talkId", "talkId", jsonReader);
                    }
                    continue;
                case 3:
                    sessionId = this.stringAdapter.fromJson(jsonReader);
                    if (sessionId == null) {
                        throw Util.unexpectedNull("sessionId", "sessionId", jsonReader);
                    }
                    continue;
                case 4:
                    moduleType = this.intAdapter.fromJson(jsonReader);
                    if (moduleType == null) {
                        throw Util.unexpectedNull("moduleType", "moduleType", jsonReader);
                    }
                    continue;
                case 5:
                    moduleId = this.stringAdapter.fromJson(jsonReader);
                    if (moduleId == null) {
                        throw Util.unexpectedNull("moduleId", "moduleId", jsonReader);
                    }
                    continue;
            }
        }
        jsonReader.endObject();
        // every property is required
        if (id == null) {
            // Checks run in the options order, so the first absent key is the one reported: for
            // {"id":"a","status":2,"extra":1}, extra is skipped and the error names talkId.
            throw Util.missingProperty("id", "id", jsonReader);
        } else if (status == null) {
            throw Util.missingProperty("status", "status", jsonReader);
        } else {
            int statusValue = status.intValue();
            if (talkId == null) {
                throw Util.missingProperty("talkId", "talkId", jsonReader);
            } else if (sessionId == null) {
                throw Util.missingProperty("sessionId", "sessionId", jsonReader);
            } else if (moduleType == null) {
                throw Util.missingProperty("moduleType", "moduleType", jsonReader);
            } else {
                int moduleTypeValue = moduleType.intValue();
                if (moduleId != null) {
                    // Constructor arguments follow the JSON key order.
                    return new Breakout(id, statusValue, talkId, sessionId, moduleTypeValue, moduleId);
                }
                throw Util.missingProperty("moduleId", "moduleId", jsonReader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Breakout breakout) throws IOException {
        // A null Breakout is not written as JSON null; callers that need that must wrap this
        // adapter with nullSafe().
        if (breakout != null) {
            jsonWriter.beginObject();
            jsonWriter.name("id");
            this.stringAdapter.toJson(jsonWriter, breakout.getId());
            jsonWriter.name("status");
            // The primitive int getters are boxed to fit the Integer adapter.
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(breakout.getStatus()));
            jsonWriter.name("talkId");
            this.stringAdapter.toJson(jsonWriter, breakout.getTalkId());
            jsonWriter.name("sessionId");
            this.stringAdapter.toJson(jsonWriter, breakout.getSessionId());
            jsonWriter.name("moduleType");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(breakout.getModuleType()));
            jsonWriter.name("moduleId");
            this.stringAdapter.toJson(jsonWriter, breakout.getModuleId());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter(");
        sb.append("Breakout");
        sb.append(')');
        return sb.toString();
    }
}
