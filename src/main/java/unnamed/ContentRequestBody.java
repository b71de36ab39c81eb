/*
 * Request body with a fixed media type and content: b() returns the type, a() returns content.d()
 * as a long, and d writes the content into the sink through Q.
 */
package unnamed;

import java.io.IOException;

public final class ContentRequestBody extends fy4 {
    public final eh3 mediaType;
    public final w40 content;

    public ContentRequestBody(eh3 mediaType, w40 content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public final eh3 b() {
        return this.mediaType;
    }

    @Override
    public final long a() {
        return this.content.d();
    }

    @Override
    public final void d(l30 sink) throws IOException {
        sink.Q(this.content);
    }
}
