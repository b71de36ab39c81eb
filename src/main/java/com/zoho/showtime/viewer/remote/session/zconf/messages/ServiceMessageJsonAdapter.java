/*
 * Converts ServiceMessage to and from a JSON object with the keys isMessage and message, both
 * required and non-null. fromJson walks the object once, matching keys through a prepared Options
 * table and skipping unknown keys. It builds the result only after endObject, once both values are
 * present. toJson writes the two keys in a fixed order.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class ServiceMessageJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Index 0 is isMessage and index 1 is message. The branches in fromJson depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("isMessage", "message");
    public final JsonAdapter<String> stringAdapter;

    public ServiceMessageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Set<Annotation> annotations = Util.NO_ANNOTATIONS;
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "isMessage");
        this.stringAdapter = moshi.adapter(String.class, annotations, "message");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        Boolean bool = null;
        String str = null;
        while (jsonReader.hasNext()) {
            // Unknown names give -1 and are skipped together with their values, so extra fields
            // are tolerated.
            int c2 = jsonReader.selectName(this.options);
            if (c2 == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (c2 == 0) {
                // A present but null value fails at once with unexpectedNull, which is a separate
                // error from the missingProperty thrown for an absent key.
                bool = this.booleanAdapter.fromJson(jsonReader);
                if (bool == null) {
                    throw Util.unexpectedNull("isMessage", "isMessage", jsonReader);
                }
            } else if (c2 == 1 && (str = this.stringAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("message", "message", jsonReader);
            }
        }
        jsonReader.endObject();
        // isMessage is checked before message, so {} reports isMessage as missing. Duplicate keys
        // keep the last value read.
        if (bool == null) {
            throw Util.missingProperty("isMessage", "isMessage", jsonReader);
        }
        boolean booleanValue = bool.booleanValue();
        if (str != null) {
            return new ServiceMessage(booleanValue, str);
        }
        throw Util.missingProperty("message", "message", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ServiceMessage serviceMessage = (ServiceMessage) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writing null throws NullPointerException. Wrap the adapter with nullSafe() for nullable
        // values.
        Objects.requireNonNull(serviceMessage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("isMessage");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(serviceMessage.isMessage));
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, serviceMessage.message);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ServiceMessage)";
    }
}
