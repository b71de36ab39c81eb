/*
 * Moshi adapter that reads and writes Recording as a flat JSON object of twelve keys. fromJson
 * collects each value in a local, rejects explicit nulls for every key except previewData, and
 * skips unknown keys. The bit mask i records whether storageSubService was seen. If it was,
 * Recording is built through its direct constructor; if not, a reflectively found defaults
 * constructor is called with the mask so the missing value can take its default. toJson writes all
 * twelve keys in a fixed order through three shared scalar adapters and the PreviewData adapter.
 */
package com.zoho.showtime.viewer.model.broadcast.recordings;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

/**
 * ADAPTER CLASS FOR THE RECORDING CLASS
 * */
public final class RecordingJsonAdapter extends JsonAdapter<Recording> {
    public static final int $stable = 8;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<PreviewData> nullablePreviewDataAdapter;

    private final JsonAdapter<Long> longAdapter;

    /**
     * Cached defaults constructor, looked up on first use; volatile so other threads see the
     * stored reference, and a race only repeats the lookup.
     */
    private volatile Constructor<Recording> constructorRef;

    public RecordingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Index order here fixes the case numbers in fromJson, from 0 for recordingId through 11
        // for status.
        this.options = JsonReader.Options.of("recordingId", "storageSubService", "previewData", "duration", "size", "name", "talk", "time", "id", "talkId", "orgId", "status");

        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "recordingId");

        // Integer.TYPE is primitive int; this one adapter also serves duration and status, as
        // longAdapter serves both size and time and stringAdapter serves every string key.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "storageSubService");

        this.nullablePreviewDataAdapter = moshi.adapter(PreviewData.class, EmptySet.INSTANCE, "previewData");

        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "size");
    }

    @Override
    public Recording fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Starts at 0 rather than null so that, when storageSubService never appears, the
        // reflective call still gets a non-null value for that primitive slot.
        Integer num = 0;
        reader.beginObject();

        // Mask with every bit set; bit 1 stands for storageSubService and stays set until that key
        // is read.
        int i = -1;
        String str = null;
        PreviewData previewData = null;
        Integer num2 = null;
        Long l = null;
        String str2 = null;
        String str3 = null;
        Long l2 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        Integer num3 = null;
        while (reader.hasNext()) {
            // A key repeated in the object overwrites its earlier value, since each case simply
            // reassigns its local.
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // One string adapter serves all six string keys, and each of them rejects JSON
                    // null with an unexpectedNull error naming the key.
                    str = this.stringAdapter.fromJson(reader);
                    if (str == null) {
                        throw Util.unexpectedNull("recordingId", "recordingId", reader);
                    }
                    break;
                case 1:
                    num = this.intAdapter.fromJson(reader);
                    if (num == null) {
                        throw Util.unexpectedNull("storageSubService", "storageSubService", reader);
                    }
                    // Clears bit 1: -1 & -3 gives -3, so i equals -3 exactly when
                    // storageSubService was present.
                    i &= -3;
                    break;
                case 2:
                    // No null check follows, so a null result is kept; an absent previewData key
                    // also leaves this null.
                    previewData = this.nullablePreviewDataAdapter.fromJson(reader);
                    break;
                case 3:
                    num2 = this.intAdapter.fromJson(reader);
                    if (num2 == null) {
                        throw Util.unexpectedNull("duration", "duration", reader);
                    }
                    break;
                case 4:
                    l = this.longAdapter.fromJson(reader);
                    if (l == null) {
                        throw Util.unexpectedNull("size", "size", reader);
                    }
                    break;
                case 5:
                    str2 = this.stringAdapter.fromJson(reader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("name", "name", reader);
                    }
                    break;
                case 6:
                    str3 = this.stringAdapter.fromJson(reader);
                    if (str3 == null) {
                        throw Util.unexpectedNull("talk", "talk", reader);
                    }
                    break;
                case 7:
                    l2 = this.longAdapter.fromJson(reader);
                    if (l2 == null) {
                        throw Util.unexpectedNull("time", "time", reader);
                    }
                    break;
                case 8:
                    str4 = this.stringAdapter.fromJson(reader);
                    if (str4 == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 9:
                    str5 = this.stringAdapter.fromJson(reader);
                    if (str5 == null) {
                        throw Util.unexpectedNull("talkId", "talkId", reader);
                    }
                    break;
                case 10:
                    str6 = this.stringAdapter.fromJson(reader);
                    if (str6 == null) {
                        throw Util.unexpectedNull("orgId", "orgId", reader);
                    }
                    break;
                case 11:
                    num3 = this.intAdapter.fromJson(reader);
                    if (num3 == null) {
                        throw Util.unexpectedNull("status", "status", reader);
                    }
                    break;
            }

        }

        reader.endObject();
        // Taken when storageSubService was read. Each other required key is checked in key order
        // and the first missing one is reported; for example, a body lacking both size and name
        // fails on size.
        if (i == -3) {
            if (str == null) {
                throw Util.missingProperty("recordingId", "recordingId", reader);
            } else {
                if (num2 == null) {
                    throw Util.missingProperty("duration", "duration", reader);
                } else {
                    int intValue = num2.intValue();
                    if (l == null) {
                        throw Util.missingProperty("size", "size", reader);
                    } else {
                        long longValue = l.longValue();
                        if (str2 == null) {
                            throw Util.missingProperty("name", "name", reader);
                        } else if (str3 == null) {
                            throw Util.missingProperty("talk", "talk", reader);
                        } else if (l2 == null) {
                            throw Util.missingProperty("time", "time", reader);
                        } else {
                            long longValue2 = l2.longValue();
                            if (str4 == null) {
                                throw Util.missingProperty("id", "id", reader);
                            } else if (str5 == null) {
                                throw Util.missingProperty("talkId", "talkId", reader);
                            } else if (str6 == null) {
                                throw Util.missingProperty("orgId", "orgId", reader);
                            } else if (num3 != null) {
                                // Every value except previewData is unboxed here, and previewData
                                // may still be null.
                                return new Recording(str, num.intValue(), previewData, intValue, longValue, str2, str3, longValue2, str4, str5, str6, num3.intValue());
                            } else {
                                throw Util.missingProperty("status", "status", reader);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when storageSubService was absent, so i is still -1.
        try {
            Constructor<Recording> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature lists the twelve field types, then an int for the mask, then the
                // marker type that picks the synthetic defaults constructor over the ordinary one.
                constructor = Recording.class.getDeclaredConstructor(String.class, Integer.TYPE, PreviewData.class, Integer.TYPE, Long.TYPE, String.class, String.class, Long.TYPE, String.class, String.class, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                // Runs after the cache write and checks that the lookup did not yield null.
                Intrinsics.checkNotNullExpressionValue(constructor, "Recording::class.java.ge\u2026his.constructorRef = it }");
            }
            // These required-key checks repeat the fast path's order, so the same key is reported
            // for the same input.
            if (str == null) {
                throw Util.missingProperty("recordingId", "recordingId", reader);
            }
            if (num2 == null) {
                throw Util.missingProperty("duration", "duration", reader);
            }
            if (l == null) {
                throw Util.missingProperty("size", "size", reader);
            }
            if (str2 == null) {
                throw Util.missingProperty("name", "name", reader);
            }
            if (str3 == null) {
                throw Util.missingProperty("talk", "talk", reader);
            }
            if (l2 == null) {
                throw Util.missingProperty("time", "time", reader);
            }
            if (str4 == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            if (str5 == null) {
                throw Util.missingProperty("talkId", "talkId", reader);
            }
            if (str6 == null) {
                throw Util.missingProperty("orgId", "orgId", reader);
            }
            if (num3 == null) {
                throw Util.missingProperty("status", "status", reader);
            }
            // Boxed locals are passed as objects. A mask of -1 leaves bit 1 set, so
            // storageSubService takes its default instead of num's placeholder 0, and the trailing
            // null fills the marker slot.
            Object newInstance = constructor.newInstance(str, num, previewData, num2, l, str2, str3, l2, str4, str5, str6, num3, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (Recording) newInstance;
        } catch (ReflectiveOperationException e) {
            // A ReflectiveOperationException from the lookup or the instantiation propagates as
            // is, even though fromJson declares only IOException.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Recording recording) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Passing null fails fast here; a nullable Recording needs a nullSafe wrapper around this
        // adapter.
        Objects.requireNonNull(recording, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Every key is written on each call, including previewData, whose null value is handed to
        // the PreviewData adapter. Primitive getters are boxed for the shared scalar adapters.
        writer.beginObject();
        writer.name("recordingId");
        this.stringAdapter.toJson(writer, recording.getRecordingId());
        writer.name("storageSubService");
        this.intAdapter.toJson(writer, Integer.valueOf(recording.getStorageSubService()));
        writer.name("previewData");
        this.nullablePreviewDataAdapter.toJson(writer, recording.getPreviewData());
        writer.name("duration");
        this.intAdapter.toJson(writer, Integer.valueOf(recording.getDuration()));
        writer.name("size");
        this.longAdapter.toJson(writer, Long.valueOf(recording.getSize()));
        writer.name("name");
        this.stringAdapter.toJson(writer, recording.getName());
        writer.name("talk");
        this.stringAdapter.toJson(writer, recording.getTalk());
        writer.name("time");
        this.longAdapter.toJson(writer, Long.valueOf(recording.getTime()));
        writer.name("id");
        this.stringAdapter.toJson(writer, recording.getId());
        writer.name("talkId");
        this.stringAdapter.toJson(writer, recording.getTalkId());
        writer.name("orgId");
        this.stringAdapter.toJson(writer, recording.getOrgId());
        writer.name("status");
        this.intAdapter.toJson(writer, Integer.valueOf(recording.getStatus()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Recording)";
    }

    /** Rethrows a checked exception unchanged, without declaring or wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
