/*
 * Moshi adapter that converts between PreviewData and a JSON object whose single required key is
 * dashUrl. fromJson scans the object, keeps the last non-null dashUrl it sees, skips any other key
 * and builds PreviewData once the object closes. toJson writes that one key back.
 */
package com.zoho.showtime.viewer.model.broadcast.recordings;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

/**
 * ADAPTER for the Preview DATA
 * */
public final class PreviewDataJsonAdapter extends JsonAdapter<PreviewData> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public PreviewDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Options lets selectName return 0 for dashUrl and -1 for every other key.
        JsonReader.Options of = JsonReader.Options.of("dashUrl");
        this.options = of;

        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "dashUrl");
        this.stringAdapter = adapter;
    }

    @Override
    public PreviewData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        String str = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys are dropped together with their values so the reader stays aligned
                // for the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    str = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected here, separately from the key being
                    // absent, which is caught after endObject.
                    if (str == null) {
                        throw Util.unexpectedNull("dashUrl", "dashUrl", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        if (str != null) {
            return new PreviewData(str);
        }
        throw Util.missingProperty("dashUrl", "dashUrl", reader);
    }

    @Override
    public void toJson(JsonWriter writer, PreviewData previewData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null PreviewData fails fast with a NullPointerException instead of being written as
        // JSON null.
        Objects.requireNonNull(previewData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("dashUrl");
        this.stringAdapter.toJson(writer, previewData.getDashUrl());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PreviewData)";
    }
}
