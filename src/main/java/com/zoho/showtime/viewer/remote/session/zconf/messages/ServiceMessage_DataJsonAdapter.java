/*
 * Converts ServiceMessage.Data to and from JSON. mediaLayout is handed to the MediaLayout adapter
 * Moshi supplies, and action is read as a string. mediaLayout is optional and may be null, while
 * action is required. fromJson loops until the object has no more names and then returns or throws
 * from inside the loop, so the while(true) ends only by return or by exception.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import com.zoho.showtime.viewer.model.spotlight.MediaLayout;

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

public final class ServiceMessage_DataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<MediaLayout> mediaLayoutAdapter;
    /**
     * Index 0 is mediaLayout and index 1 is action, matching the branches in fromJson.
     */
    public final JsonReader.Options options = JsonReader.Options.of("mediaLayout", "action");
    public final JsonAdapter<String> stringAdapter;

    public ServiceMessage_DataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Set<Annotation> annotations = Util.NO_ANNOTATIONS;
        this.mediaLayoutAdapter = moshi.adapter(MediaLayout.class, annotations, "mediaLayout");
        this.stringAdapter = moshi.adapter(String.class, annotations, "action");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        MediaLayout mediaLayout = null;
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        String str = null;
        jsonReader.beginObject();
        while (true) {
            if (jsonReader.hasNext()) {
                int c2 = jsonReader.selectName(this.options);
                if (c2 != -1) {
                    if (c2 != 0) {
                        // A present action whose value is null fails immediately with
                        // unexpectedNull.
                        if (c2 == 1 && (str = this.stringAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("action", "action", jsonReader);
                        }
                    } else {
                        // No null check: a JSON null or an absent mediaLayout leaves the local
                        // null, and Data stores it as it is.
                        mediaLayout = this.mediaLayoutAdapter.fromJson(jsonReader);
                    }
                } else {
                    // Names outside options are skipped with their values, so extra keys never
                    // fail the parse.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            } else {
                // Once the object closes, only action is checked. Example:
                // {"mediaLayout":null,"action":"x"} yields Data with a null layout and action "x",
                // while {} throws missingProperty for action.
                jsonReader.endObject();
                if (str != null) {
                    return new ServiceMessage.Data(mediaLayout, str);
                }
                throw Util.missingProperty("action", "action", jsonReader);
            }
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        ServiceMessage.Data data = (ServiceMessage.Data) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null values are refused with NullPointerException. Wrap the adapter with nullSafe() to
        // write them.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("mediaLayout");
        this.mediaLayoutAdapter.toJson(jsonWriter, data.mediaLayout);
        jsonWriter.name("action");
        this.stringAdapter.toJson(jsonWriter, data.action);
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(ServiceMessage.Data)";
    }
}
