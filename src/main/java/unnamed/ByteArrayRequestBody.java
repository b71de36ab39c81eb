/*
 * Request body that sends a slice of an existing byte array. contentLength reports length, and
 * writeTo writes length bytes starting at offset to the sink.
 */
package unnamed;
import com.google.android.exoplayer2.upstream.DataSink;

import java.io.IOException;

public final class ByteArrayRequestBody extends ContentBody {

    public final MimeType contentType;

    public final int length;

    public final byte[] content;

    public final int offset;


    public ByteArrayRequestBody(MimeType contentType, int length, byte[] content, int offset) {
        super();

        this.contentType = contentType;
        this.length = length;
        this.content = content;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return this.length;
    }


    @Override
    public final MimeType contentType() {
        return this.contentType;
    }


    @Override
    public final void writeTo(DataSink sink) throws IOException {
        // The array reference is stored, not copied, so changes made to it before writeTo show up
        // in what is sent.
        sink.write(this.content, this.offset, this.length);
    }
}
