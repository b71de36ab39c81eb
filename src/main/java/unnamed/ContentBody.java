/*
 * Request body abstraction: subclasses report a media type and write themselves into a ByteSink,
 * and the static create builds a ByteArrayRequestBody over a byte array through the shared Factory
 * after a bounds check.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class ContentBody {
    public static final Factory factory = new Factory();

    public static final ContentBody create(byte[] content) {
        Factory bodyFactory = factory;
        Intrinsics.checkNotNullParameter(content, "content");
        // Wraps the whole array with no media type, so offset 0 and length content.length always
        // pass the bounds check.
        return bodyFactory.create(content, null, 0, content.length);
    }

    public static final class Factory {
        public final ContentBody create(byte[] content, MediaType mediaType, int offset, int length) {
            Intrinsics.checkNotNullParameter(content, "<this>");
            OffsetChecks.checkOffsetAndCount(content.length, offset, length);
            return new ByteArrayRequestBody(mediaType, length, content, offset);
        }
    }

    public abstract MediaType contentType();

    /**
     * Returns -1 unless a subclass overrides it.
     */
    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract void writeTo(ByteSink sink) throws IOException;
}
