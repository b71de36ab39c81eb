package com.zoho.showtime.viewer.remote.session.zconf.messages;

import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

import java.io.IOException;
import java.util.Objects;

import unnamed.Annotations;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import unnamed.Util;

public final class ServiceMessage_DataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<MediaLayout> mediaLayoutAdapter;
    public final JsonReader.Options options = JsonReader.Options.a("mediaLayout", "action");
    public final JsonAdapter<String> stringAdapter;

    public ServiceMessage_DataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Annotations annotations = Annotations.EMPTY_SET;
        this.mediaLayoutAdapter = moshi.c(MediaLayout.class, annotations, "mediaLayout");
        this.stringAdapter = moshi.c(String.class, annotations, "action");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        // mediaLayout stays null when its key is absent or explicitly null. Only action is
        // checked.
        MediaLayout mediaLayout = null;
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        String str = null;
        jsonReader.h();
        // This loop ends only by the return or the throw once the object has no more names.
        while (true) {
            if (jsonReader.C()) {
                int c2 = jsonReader.c0(this.options);
                if (c2 != -1) {
                    if (c2 != 0) {
                        // An explicit null action throws at the key. A later duplicate key
                        // overwrites an earlier value.
                        if (c2 == 1 && (str = this.stringAdapter.fromJson(jsonReader)) == null) {
                            throw Util.n("action", "action", jsonReader);
                        }
                    } else {
                        mediaLayout = this.mediaLayoutAdapter.fromJson(jsonReader);
                    }
                } else {
                    jsonReader.h0();
                    jsonReader.i0();
                }
            } else {
                jsonReader.l();
                // A missing action is reported only after l() closes the object.
                if (str != null) {
                    return new ServiceMessage.Data(mediaLayout, str);
                }
                throw Util.g("action", "action", jsonReader);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ServiceMessage.Data data = (ServiceMessage.Data) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.h();
        jsonWriter.F("mediaLayout");
        // A null mediaLayout is still written under its key through mediaLayoutAdapter.
        this.mediaLayoutAdapter.toJson(jsonWriter, data.mediaLayout);
        jsonWriter.F("action");
        this.stringAdapter.toJson(jsonWriter, data.action);
        jsonWriter.o();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ServiceMessage.Data)";
    }
}
