/*
 * Adapts an r81 decoder to kz4 for ByteBuffer input: a wraps the buffer with two of the decoder's
 * own fields in a ue2.a and decodes it with the r81.k constant, while b accepts every input.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import com.bumptech.glide.load.Options;

public final class ByteBufferDecoderAdapter implements kz4 {
    public final r81 decoder;

    public ByteBufferDecoderAdapter(r81 decoder) {
        super();
        this.decoder = decoder;
    }

    @Override
    public final fz4 a(Object data, int width, int height, Options options) throws IOException {
        // The data is cast to ByteBuffer, so input of any other type throws ClassCastException
        // before decoding starts.
        return this.decoder.a(new ue2.a(((ByteBuffer)data), this.decoder.d, this.decoder.c), width, height, options, r81.k);
    }

    @Override
    public final boolean b(Object data, Options options) throws IOException {
        ByteBuffer buffer = (ByteBuffer) data;
        // The only check is that the decoder is not null; the buffer's contents are never read, so
        // true is returned for any buffer.
        Objects.requireNonNull(this.decoder);
        return true;
    }
}
