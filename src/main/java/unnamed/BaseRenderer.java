/*
 * Base for renderers of one track type. It keeps a lifecycle state where 0 goes with onDisabled, 1
 * with onEnabled and 2 with onStarted, along with the current sample stream and read position, and
 * leaves per-type work to subclass hooks. l enables the renderer and calls k to attach formats and
 * stream. start and stop move between states 1 and 2, h returns to 0 and drops the stream, and c
 * releases. readSource pulls samples from the stream, shifts their times by streamOffset and
 * advances readingPositionUs.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import java.util.Objects;

public abstract class BaseRenderer implements ox4, qx4 {
    public rx4 listener;
    public int index;
    public ma4 configuration;
    public int state;
    public SampleStream sampleStream;
    public by1[] streamFormats;
    public long streamOffset;
    public long readingPositionUs;
    public boolean streamEnded;

    public boolean handlingError;
    public final int trackType;
    public final yp5 formatHolder;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.formatHolder = new yp5(3);
        // Long.MIN_VALUE means no reading position yet. k copies its start position in only while
        // this holds, and readSource sets it back after a buffer for which f(4) holds.
        this.readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    public final void c() {
        // The condition given to gr7.h is that the renderer is in state 0, that is after h.
        gr7.h(this.state == 0);
        this.formatHolder.c();
        this.onReleased();
    }

    @Override
    public int q() throws hk1 {
        return 0;
    }

    @Override
    public void s(int i, Object obj) throws hk1 {
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void h() {
        gr7.h(this.state == 1);
        this.formatHolder.c();
        this.state = 0;
        this.sampleStream = null;
        this.streamFormats = null;
        this.streamEnded = false;
        this.onDisabled();
    }

    @Override
    public final SampleStream t() {
        return this.sampleStream;
    }

    @Override
    public final long v() {
        return this.readingPositionUs;
    }

    @Override
    public final boolean i() {
        // True once readSource has seen a buffer for which f(4) holds, because it then sets
        // readingPositionUs to Long.MIN_VALUE.
        return this.readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final void k(by1[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws hk1 {
        // The condition given to gr7.h is that j has not marked the stream ended. An already set
        // readingPositionUs is kept, so a later stream does not move the position back to its own
        // start.
        gr7.h(!this.streamEnded);
        this.sampleStream = stream;
        if (this.readingPositionUs == Long.MIN_VALUE) {
            this.readingPositionUs = startPositionUs;
        }
        this.streamFormats = formats;
        this.streamOffset = offsetUs;
        this.onStreamFormatsChanged(formats, startPositionUs, offsetUs);
    }

    @Override
    public final void l(rx4 listener, by1[] formats, SampleStream stream, long positionUs, boolean z, boolean z2,
                        long startPositionUs, long offsetUs) throws hk1 {
        boolean z3 = false;
        // The condition given to gr7.h is that the renderer is in state 0.
        if (this.state == 0) {
            z3 = true;
        }
        gr7.h(z3);
        this.listener = listener;
        this.state = 1;
        this.onEnabled(z2);
        k(formats, stream, startPositionUs, offsetUs);
        // These run after k, so positionUs replaces any startPositionUs that k wrote, and any
        // ended flag is cleared.
        this.streamEnded = false;
        this.readingPositionUs = positionUs;
        this.onStreamChanged(positionUs, z);
    }

    @Override
    public final void p(int index, ma4 configuration) {
        this.index = index;
        this.configuration = configuration;
    }

    @Override
    public final void start() throws hk1 {
        gr7.h(this.state == 1);
        this.state = 2;
        this.onStarted();
    }

    @Override
    public final void stop() {
        gr7.h(this.state == 2);
        this.state = 1;
        this.onStopped();
    }

    @Override
    public final void j() {
        this.streamEnded = true;
    }

    @Override
    public ie3 y() {
        return null;
    }

    @Override
    public final void u() throws IOException {
        SampleStream stream = this.sampleStream;
        Objects.requireNonNull(stream);
        stream.a();
    }

    @Override
    public final boolean x() {
        return this.streamEnded;
    }

    @Override
    public final qx4 m() {
        return this;
    }

    @Override
    public void o(float f, float f2) {
    }

    @Override
    public final void w(long positionUs) throws hk1 {
        // Clears the ended flag and moves the reading position to positionUs, then tells the
        // subclass with false as the second argument, where l passes its own flag.
        this.streamEnded = false;
        this.readingPositionUs = positionUs;
        this.onStreamChanged(positionUs, false);
    }

    /**
     * Builds an hk1 for a failure on this renderer, including a support value taken from b(format)
     * masked to its low three bits. For example, a result of 27 gives 27 & 7 = 3. A null format, a
     * failing b, or a call made while another is still in progress gives 4. handlingError stops b
     * from re-entering this method through a nested error.
     */
    public final hk1 createRendererExceptionWithSupport(Throwable th, by1 format, boolean z, int i) {
        int support;
        if (format != null && !this.handlingError) {
            // guards against re-entering while the format support is queried
            this.handlingError = true;
            try {
                support = this.b(format) & 7;
                this.handlingError = false;
            } catch (hk1 unused) {
                this.handlingError = false;
                support = 4;
            } catch (Throwable th2) {
                // Any other throwable still clears the flag before it is rethrown, so later calls
                // can query support again.
                this.handlingError = false;
                throw th2;
            }
        } else {
            support = 4;
        }
        String name = this.a();
        int index = this.index;
        return new hk1(1, th, i, name, index, format, format == null ? 4 : support, z);
    }

    public final hk1 createRendererExceptionFor(Throwable th, by1 format) {
        // Shortcut with the flag false and code 4002.
        return this.createRendererExceptionWithSupport(th, format, false, 4002);
    }

    public final yp5 getFormatHolder() {
        // The holder is cleared on every call, so callers never see a format left from an earlier
        // read.
        this.formatHolder.c();
        return this.formatHolder;
    }

    @Override
    public final int z() {
        return this.trackType;
    }

    public final int readSource(yp5 holder, DecoderInputBuffer decoderInputBuffer, int i) {
        SampleStream stream = this.sampleStream;
        Objects.requireNonNull(stream);
        // The result is passed back unchanged. In between, a -4 result adjusts the buffer time and
        // the reading position, and a -5 result rebases the format.
        int result = stream.readData(holder, decoderInputBuffer, i);
        // -4: a buffer was read, -5: a format was read
        if (result == -4) {
            // For a buffer with f(4), the reading position resets to Long.MIN_VALUE. The result
            // stays -4 only after j has marked the stream ended, and is -3 otherwise.
            if (decoderInputBuffer.f(4)) {
                this.readingPositionUs = Long.MIN_VALUE;
                if (this.streamEnded) {
                    return -4;
                }
                return -3;
            }
            // The buffer time is shifted in place by streamOffset. For example, a time of 1000
            // with offset 5000 becomes 6000, and the position becomes max(previous, 6000), so it
            // never moves backwards.
            long j = decoderInputBuffer.s += this.streamOffset;
            this.readingPositionUs = Math.max(this.readingPositionUs, j);
        } else if (result == -5) {
            by1 format = (by1) holder.b;
            Objects.requireNonNull(format);
            // When D is not Long.MAX_VALUE, a copy is built with o set to D plus streamOffset and
            // stored back in the holder. A value of Long.MAX_VALUE passes through unchanged, which
            // also avoids overflowing the addition.
            if (format.D != Long.MAX_VALUE) {
                by1.a builder = format.a();
                builder.o = format.D + this.streamOffset;
                holder.b = builder.a();
            }
        }
        return result;
    }

    public abstract void onDisabled();

    public void onEnabled(boolean z) throws hk1 {
    }

    public abstract void onStreamChanged(long positionUs, boolean z) throws hk1;

    public void onReleased() {
    }

    public void onStarted() throws hk1 {
    }

    public void onStopped() {
    }

    public abstract void onStreamFormatsChanged(by1[] formats, long startPositionUs, long offsetUs) throws hk1;
}
