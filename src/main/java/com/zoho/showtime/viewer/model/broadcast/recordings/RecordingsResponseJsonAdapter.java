/*
 * Moshi adapter between RecordingsResponse and a JSON object that holds a required recording array
 * and an optional zaid string. fromJson reads the array through a List<Recording> adapter that
 * delegates each element to the Recording adapter Moshi resolves. It skips unknown keys and builds
 * the response after the object closes. toJson writes both keys back.
 */
package com.zoho.showtime.viewer.model.broadcast.recordings;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Types;

/**
 * ADAPTER FOR RECORDINGS RESPONSE
 * */
public final class RecordingsResponseJsonAdapter extends JsonAdapter<RecordingsResponse> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<List<Recording>> listOfRecordingAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public RecordingsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        this.options = JsonReader.Options.of("recording", "zaid");

        // Types.newParameterizedType builds the List<Recording> type so Moshi can supply a
        // collection adapter for it.
        this.listOfRecordingAdapter = moshi.adapter(Types.newParameterizedType(List.class, Recording.class), EmptySet.INSTANCE, "recording");

        // Nullable adapter: zaid may be JSON null or absent, and in either case it stays null in
        // the response.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "zaid");
    }

    @Override
    public RecordingsResponse fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();

        List<Recording> list = null;
        String str = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    list = this.listOfRecordingAdapter.fromJson(reader);
                    // An explicit null array is rejected here, while an empty array [] passes and
                    // yields an empty list.
                    if (list == null) {
                        throw Util.unexpectedNull("recording", "recording", reader);
                    }
                    break;
                case 1:
                    str = this.nullableStringAdapter.fromJson(reader);
                    break;
            }
        }

        reader.endObject();

        // recording is the only required key, so a body such as {"zaid":null} fails with a
        // missing-property error.
        if (list != null) {
            return new RecordingsResponse(list, str);
        }
        throw Util.missingProperty("recording", "recording", reader);
    }

    @Override
    public void toJson(JsonWriter writer, RecordingsResponse recordingsResponse) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response throws NullPointerException. Both keys are written on every call, and a
        // null zaid is handed to the nullable adapter.
        Objects.requireNonNull(recordingsResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("recording");
        this.listOfRecordingAdapter.toJson(writer, recordingsResponse.getRecording());
        writer.name("zaid");
        this.nullableStringAdapter.toJson(writer, recordingsResponse.getZaid());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecordingsResponse)";
    }
}
