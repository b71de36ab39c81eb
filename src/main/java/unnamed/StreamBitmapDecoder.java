/*
 * Decodes a bitmap from an InputStream through the downsampler, wrapping the stream so a read
 * error can be checked after decoding. decode reuses a BufferedStream from the caller or creates
 * one from the byte array pool, and borrows an error-tracking wrapper from a shared pool. It
 * passes callbacks that let the downsampler widen the mark limit and make the decode fail
 * afterwards if a read error was recorded. The finally block resets the wrapper, returns it to the
 * pool, and releases only a buffer that decode created.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;

public final class StreamBitmapDecoder implements ResourceDecoder {
    public final BufferPool byteArrayPool;
    public final BitmapDownsampler downsampler;

    /**
     * Hooks the downsampler calls while decoding, tied to one decode's buffered stream and error
     * wrapper.
     */
    public static final class DecodeCallbacks implements BitmapDownsampler.Callbacks {
        public final ErrorTrackingInputStream errorStream;
        public final BufferedStream wrapped;

        public DecodeCallbacks(BufferedStream bufferedStream, ErrorTrackingInputStream errorTrackingInputStream) {
            this.wrapped = bufferedStream;
            this.errorStream = errorTrackingInputStream;
        }

        @Override
        public final void onObtainBounds() {
            BufferedStream bufferedStream = this.wrapped;
            // Extends the mark limit to the whole current buffer
            synchronized (bufferedStream) {
                bufferedStream.markLimit = bufferedStream.buffer.length;
            }
        }

        @Override
        public final void onResourceDecoded(BitmapPool bitmapPool, Bitmap bitmap) throws IOException {
            IOException iOException = this.errorStream.exception;
            // A recorded read error overrides a successful decode: the bitmap goes back to the
            // pool for reuse, and then the error is thrown.
            if (iOException != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw iOException;
            }
        }
    }

    public StreamBitmapDecoder(BitmapDownsampler bitmapDownsampler, BufferPool bufferPool) {
        this.downsampler = bitmapDownsampler;
        this.byteArrayPool = bufferPool;
    }

    @Override
    public final DecodedResource decode(Object source, int i, int i2, DecodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) source;
        BufferedStream bufferedStream;
        boolean z;
        // z records ownership: a stream passed in as a BufferedStream stays the caller's and is
        // not released here.
        if (inputStream instanceof BufferedStream) {
            BufferedStream existingStream = (BufferedStream) inputStream;
            z = false;
            bufferedStream = existingStream;
        } else {
            bufferedStream = new BufferedStream(inputStream, this.byteArrayPool);
            z = true;
        }
        // Reuse a pooled error-tracking wrapper when one is available
        ArrayDeque pool = ErrorTrackingInputStream.POOL;
        ErrorTrackingInputStream pooled;
        synchronized (pool) {
            pooled = (ErrorTrackingInputStream) pool.poll();
        }
        // When the pool is empty, a fresh wrapper is created.
        ErrorTrackingInputStream errorTrackingInputStream = pooled == null ? new ErrorTrackingInputStream() : pooled;
        errorTrackingInputStream.wrapped = bufferedStream;
        MarkEnforcingStream markEnforcingStream = new MarkEnforcingStream(errorTrackingInputStream);
        DecodeCallbacks decodeCallbacks = new DecodeCallbacks(bufferedStream, errorTrackingInputStream);
        try {
            return this.downsampler.decode(new ImageSource.StreamSource(markEnforcingStream, this.downsampler.parsers, this.downsampler.arrayPool), i, i2, options, decodeCallbacks);
        } finally {
            // The wrapper is cleared before it goes back to the pool, so a later decode does not
            // see this stream or its error.
            errorTrackingInputStream.exception = null;
            errorTrackingInputStream.wrapped = null;
            synchronized (pool) {
                pool.offer(errorTrackingInputStream);
            }
            if (z) {
                bufferedStream.release();
            }
        }
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        Objects.requireNonNull(this.downsampler);
        return true;
    }
}
