/*
 * Wraps an OkHttp ResponseBody so reads pass through a ProgressSource, and publishes progress in a
 * MutableStateFlow kept in a static registry under uniqueId. The constructor creates and registers
 * the flow. The buffered source is built on the first source() call and reused afterwards. remove
 * drops the registry entry. Progress is an immutable value with field-by-field equals and
 * hashCode.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.MediaType;
import okio.Okio;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;

import java.util.LinkedHashMap;
import okhttp3.ResponseBody;

public final class SharedProgressSource extends ResponseBody {
    public final String uniqueId;
    public final ResponseBody upstream;
    public final MutableStateFlow<Progress> progressState;
    public final Lazy progressLazy;
    /**
     * Shared by all instances; building a second body with an existing key replaces the earlier
     * flow in the map.
     */
    public static final LinkedHashMap registry;

    /**
     * Only the map entry goes; this instance's progressState field still refers to the same flow.
     */
    public static final void remove(SharedProgressSource sharedProgressSource) {
        String uniqueId = sharedProgressSource.uniqueId;
        SharedProgressSource.registry.remove(uniqueId);
    }

    @Override
    public final long contentLength() {
        // OkHttp reports -1 when the length is unknown, and getTotalLength passes that value on
        // unchanged.
        return this.upstream.contentLength();
    }

    /** The length of the body, as the progress counts it. */
    public final long getTotalLength() {
        return contentLength();
    }

    @Override
    public final MediaType contentType() {
        return this.upstream.contentType();
    }

    @Override
    public final BufferedSource source() {
        // Lazy caches its value, so upstream.source() is opened once and every call shares one
        // BufferedSource.
        return (BufferedSource)this.progressLazy.getValue();
    }

    public SharedProgressSource(String key, ResponseBody body) {
        super();
        Intrinsics.checkNotNullParameter(key, "uniqueId");
        this.uniqueId = key;
        this.upstream = body;
        // Progress starts with contentLength Long.MAX_VALUE, nothing read and progress 0.
        registry.put(key, StateFlowKt.MutableStateFlow(new Progress(Long.MAX_VALUE, 0L, 0.0f)));
        this.progressState = (MutableStateFlow)registry.get(key);

        // Lazily buffers a progress-reporting source over the upstream body.
        final class SourceFactory extends Lambda implements CompletionCallback {
            @Override
            public final Object onComplete() {
                SharedProgressSource source = SharedProgressSource.this;
                BufferedSource bufferedSource = source.upstream.source();
                return Okio.buffer(new ProgressSource(bufferedSource, source));
            }

            public SourceFactory() {
                super(0);
            }
        }
        // Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
        // build a single source.
        Lazy progressLazy = LazyKt.lazy(new SourceFactory()::onComplete);
        this.progressLazy = progressLazy;
    }

    static {
        registry = new LinkedHashMap();
    }

    public static final class Progress {
        public final long contentLength;
        public final long readLength;
        public final float progress;

        @Override
        public final int hashCode() {
            // Example: Progress(1, 2, 0f) hashes to (1*31 + 2)*31 + 0 = 1023, because
            // Long.hashCode of small values is the value itself and 0f has bits 0.
            return (Float.floatToIntBits(this.progress) + (Long.hashCode(this.contentLength) * 31 + Long.hashCode(this.readLength)) * 31);
        }

        public Progress(long contentLength, long readLength, float progress) {
            super();
            this.contentLength = contentLength;
            this.readLength = readLength;
            this.progress = progress;
        }

        @Override
        public final String toString() {
            StringBuilder builder = StringBuilderFactory.create("Progress(contentLength=").append(this.contentLength).append(", readLength=").append(this.readLength).append(", progress=");
            return builder.append(this.progress).append(')').toString();
        }

        @Override
        public final boolean equals(Object other) {
            boolean result = false;
            if (this == other) {
                result = true;
            } else if (!(other instanceof Progress)) {
                result = false;
            } else if (this.contentLength != ((Progress)other).contentLength) {
                result = false;
            } else if (this.readLength != ((Progress)other).readLength) {
                result = false;
            } else {
                // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which keeps
                // equals consistent with floatToIntBits in hashCode.
                result = Float.compare(this.progress, ((Progress)other).progress) == 0;
            }
            return result;
        }
    }
}
