package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.util.Objects;

import unnamed.Annotations;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.Util;

public final class ServiceMessageJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Index 0 is isMessage and index 1 is message, as c0 reports them. Reordering them changes
     * which branch reads which key.
     */
    public final JsonReader.Options options = JsonReader.Options.a("isMessage", "message");
    public final JsonAdapter<String> stringAdapter;

    public ServiceMessageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Annotations annotations = Annotations.EMPTY_SET;
        this.booleanAdapter = moshi.c(Boolean.TYPE, annotations, "isMessage");
        this.stringAdapter = moshi.c(String.class, annotations, "message");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.h();
        Boolean bool = null;
        String str = null;
        while (jsonReader.C()) {
            int c2 = jsonReader.c0(this.options);
            // Names not in options are skipped along with their values.
            if (c2 == -1) {
                jsonReader.h0();
                jsonReader.i0();
            } else if (c2 == 0) {
                bool = this.booleanAdapter.fromJson(jsonReader);
                if (bool == null) {
                    throw Util.n("isMessage", "isMessage", jsonReader);
                }
            } else if (c2 == 1 && (str = this.stringAdapter.fromJson(jsonReader)) == null) {
                throw Util.n("message", "message", jsonReader);
            }
        }
        jsonReader.l();
        if (bool == null) {
            throw Util.g("isMessage", "isMessage", jsonReader);
        }
        boolean booleanValue = bool.booleanValue();
        if (str != null) {
            return new ServiceMessage(booleanValue, str);
        }
        throw Util.g("message", "message", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ServiceMessage serviceMessage = (ServiceMessage) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Only the top-level value is rejected when null. Both fields are always written.
        Objects.requireNonNull(serviceMessage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.h();
        jsonWriter.F("isMessage");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(serviceMessage.isMessage));
        jsonWriter.F("message");
        this.stringAdapter.toJson(jsonWriter, serviceMessage.message);
        jsonWriter.o();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ServiceMessage)";
    }
}
