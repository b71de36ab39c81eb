/*
 * Base class for subtitle decoders: it gives BufferedDecoder two input and two output frames, and
 * subclasses supply decodeInternal, which turns raw bytes into an ItemSource2. decode passes the
 * input bytes through, stores the result on the output frame with the input's time and subsample
 * offset, and returns a decoding failure instead of throwing it.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;
import java.util.Objects;

public abstract class SimpleSubtitleDecoder extends BufferedDecoder implements TextDecoder {
    public SimpleSubtitleDecoder() {
        super(new SubtitleInputFrame[2], new SubtitleOutputFrame[2]);
        // All input buffers must still be free, since their capacity is set here before any is
        // handed out.
        StateChecks.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
        DecoderInputBuffer[] decoderInputBufferArr = this.availableInputBuffers;
        for (DecoderInputBuffer decoderInputBuffer : decoderInputBufferArr) {
            decoderInputBuffer.ensureCapacity(1024);
        }
    }

    public abstract ItemSource2 decodeInternal(byte[] data, int length, boolean reset) throws SubtitleDecodeException;

    @Override // unnamed.BufferedDecoder
    public final DecoderError decode(DecoderInputBuffer inputBuffer, DecoderOutput outputBuffer, boolean reset) {
        SubtitleInputFrame input = (SubtitleInputFrame) inputBuffer;
        SubtitleOutputFrame output = (SubtitleOutputFrame) outputBuffer;
        try {
            ByteBuffer byteBuffer = input.data;
            Objects.requireNonNull(byteBuffer);
            // array() needs a backing array; decodeInternal gets the whole array and should read
            // only the first limit bytes.
            output.setSource(input.timeUs, decodeInternal(byteBuffer.array(), byteBuffer.limit(), reset), input.subsampleOffsetUs);
            // Clears only the sign bit of the flags and keeps all others.
            output.flags &= Integer.MAX_VALUE;
            // Null signals success; a caught SubtitleDecodeException is returned as the error
            // instead.
            return null;
        } catch (SubtitleDecodeException e) {
            return e;
        }
    }

    @Override // unnamed.TextDecoder
    public final void setPositionUs(long positionUs) {
    }
}
