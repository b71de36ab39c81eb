/*
 * Interface over an index-based media codec in the shape of MediaCodec. Input slots are taken with
 * dequeueInputBufferIndex, filled through getInputBuffer and handed back with queueInputBuffer or
 * queueSecureInputBuffer. Output slots come from dequeueOutputBufferIndex and go back through
 * releaseOutputBuffer or releaseOutputIndex. Factory builds an implementation from a CodecConfig.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecWrapper {
    void flush();

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int index);

    ByteBuffer getOutputBuffer(int index);

    void queueInputBuffer(int index, int offset, long presentationTimeUs, int flags);

    void queueSecureInputBuffer(int index, SecureBufferInfo info, long presentationTimeUs);

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    void releaseOutputIndex(int index);

    void releaseOutputBuffer(int index, boolean render);

    void setParameters(Bundle bundle);

    void setOutputSurface(Surface surface);

    void setListener(Listener listener, Handler handler);

    void release();

    void start();

    void seekTo(int index, long timestamp);

    /**
     * Bundles what a Factory needs to create a codec: the source item, format, track options,
     * output surface and crypto.
     */
    public final class CodecConfig {
        public final Item source;
        public final MediaFormat format;
        public final TrackFormat options;
        public final Surface surface;
        public final MediaCrypto crypto;

        public CodecConfig(Item source, MediaFormat mediaFormat, TrackFormat trackFormat, Surface surface, MediaCrypto mediaCrypto) {
            this.source = source;
            this.format = mediaFormat;
            this.options = trackFormat;
            this.surface = surface;
            this.crypto = mediaCrypto;
        }
    }

    interface Factory {
        /**
         * Declared to throw IOException, so callers must handle a failure to create the codec.
         */
        MediaCodecWrapper create(CodecConfig config) throws IOException;
    }

    /**
     * Declares no methods; setListener takes an instance of it together with a Handler.
     */
    interface Listener {
    }
}
