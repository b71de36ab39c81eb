/*
 * Reads and writes AudioLevelData as a JSON object through Moshi, passing each field to a per-type
 * adapter fetched once in the constructor. fromJson collects fields into nullable locals in
 * whatever order they arrive, then checks the required ones only after the object closes. toJson
 * always writes all four names in a fixed order. audioLevel, isTalking and isAudioBridge are
 * required, while streamId may be absent or null.
 */
package com.zoho.showtime.viewer.remote.session.zconf.messages;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Set;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

public final class AudioLevelDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Float> floatAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * The order of names fixes the indices selectName returns: 0 audioLevel, 1 isTalking, 2
     * streamId, 3 isAudioBridge. The branches in fromJson depend on this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("audioLevel", "isTalking", "streamId", "isAudioBridge");

    public AudioLevelDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Float.TYPE is the primitive float class. streamId, below, is requested with the boxed
        // Long class, matching its nullable field.
        Class<Float> cls = Float.TYPE;
        Set<Annotation> annotations = Util.NO_ANNOTATIONS;
        this.floatAdapter = moshi.adapter(cls, annotations, "audioLevel");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "isTalking");
        this.longAdapter = moshi.adapter(Long.class, annotations, "streamId");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local stays null until its key is seen. A repeated key overwrites the earlier
        // value, so the last occurrence wins.
        Long l = null;
        Float f = null;
        Boolean bool = null;
        Boolean bool2 = null;
        while (jsonReader.hasNext()) {
            int c2 = jsonReader.selectName(this.options);
            // -1 means a name not in options. Both the name and its value are skipped, so unknown
            // keys never fail the parse.
            if (c2 == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (c2 != 0) {
                if (c2 != 1) {
                    if (c2 != 2) {
                        if (c2 == 3 && (bool2 = this.booleanAdapter.fromJson(jsonReader)) == null) {
                            throw Util.unexpectedNull("isAudioBridge", "isAudioBridge", jsonReader);
                        }
                    } else {
                        // No null check here: a JSON null, like an absent key, leaves streamId
                        // null.
                        l = this.longAdapter.fromJson(jsonReader);
                    }
                } else if ((bool = this.booleanAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("isTalking", "isTalking", jsonReader);
                }
            } else if ((f = this.floatAdapter.fromJson(jsonReader)) == null) {
                throw Util.unexpectedNull("audioLevel", "audioLevel", jsonReader);
            }
        }
        jsonReader.endObject();
        // Required fields are checked in the order audioLevel, isTalking, isAudioBridge, so an
        // object lacking several of them reports only the first. Example:
        // {"audioLevel":0.4,"isTalking":false} passes the first two checks and fails on
        // isAudioBridge.
        if (f == null) {
            throw Util.missingProperty("audioLevel", "audioLevel", jsonReader);
        }
        float floatValue = f.floatValue();
        if (bool == null) {
            throw Util.missingProperty("isTalking", "isTalking", jsonReader);
        }
        boolean booleanValue = bool.booleanValue();
        if (bool2 != null) {
            return new AudioLevelData(floatValue, booleanValue, l, bool2.booleanValue());
        }
        throw Util.missingProperty("isAudioBridge", "isAudioBridge", jsonReader);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        AudioLevelData audioLevelData = (AudioLevelData) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value throws NullPointerException. Callers holding nullable values must wrap the
        // adapter with nullSafe().
        Objects.requireNonNull(audioLevelData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("audioLevel");
        this.floatAdapter.toJson(jsonWriter, Float.valueOf(audioLevelData.audioLevel));
        jsonWriter.name("isTalking");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(audioLevelData.isTalking));
        jsonWriter.name("streamId");
        // streamId is passed on as it is, possibly null.
        this.longAdapter.toJson(jsonWriter, audioLevelData.streamId);
        jsonWriter.name("isAudioBridge");
        this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(audioLevelData.isAudioBridge));
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(AudioLevelData)";
    }
}
