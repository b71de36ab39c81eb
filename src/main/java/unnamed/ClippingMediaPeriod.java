/*
 * Wraps another media period and clips it at a start and end time. Every call the player makes is
 * forwarded to the inner period. Positions that come back are checked against the clip range, and
 * positions past endUs are reported as end of source. selectTracks unwraps the caller's
 * ClippingSampleStream wrappers before passing them to the inner period, then wraps what it
 * returns. While an initial discontinuity is pending, the wrappers block reads, skips and
 * readiness until readDiscontinuity consumes it. The wrappers also rewrite encoder delay and
 * padding, and end the stream with an end-of-stream buffer at endUs.
 */
package unnamed;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;

import java.io.IOException;
import java.util.Objects;

/**
 * Wraps a {@link MediaPeriod} and clips its samples to the range between {@code startUs} and {@code endUs}.
 */
public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.PrepareCallback {

    /**
     * Sentinel meaning no position is set; kept distinct from TIME_END_OF_SOURCE so the two can
     * never be confused.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static final long TIME_END_OF_SOURCE = Long.MIN_VALUE;
    private static final int RESULT_NOTHING_READ = -3;
    private static final int RESULT_BUFFER_READ = -4;
    private static final int RESULT_FORMAT_READ = -5;
    private static final int BUFFER_FLAG_END_OF_STREAM = 4;

    /**
     * The wrapped period; every load, seek and buffer call is delegated to it.
     */
    public final MediaPeriod mediaPeriod;
    /**
     * Set by prepare; the inner period's callbacks are re-issued to it with this clipping period
     * as the source.
     */
    public MediaPeriod.PrepareCallback listener;
    public ClippingSampleStream[] sampleStreams;
    /**
     * Starts at 0, not TIME_UNSET, so an initial discontinuity counts as pending from construction
     * until the first selectTracks or seekToUs replaces it.
     */
    public long pendingInitialDiscontinuityPositionUs;
    public long startUs;
    public long endUs;

    public ClippingMediaPeriod(MediaPeriod mediaPeriod, long endUs) {
        this.mediaPeriod = mediaPeriod;
        this.sampleStreams = new ClippingSampleStream[0];
        this.pendingInitialDiscontinuityPositionUs = 0;
        this.startUs = 0;
        this.endUs = endUs;
    }

    @Override
    public void prepare(MediaPeriod.PrepareCallback callback, long positionUs) {
        // The listener must be stored before the inner prepare, because the inner period may call
        // onPrepared back at once.
        this.listener = callback;
        mediaPeriod.prepare(this, positionUs);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        mediaPeriod.maybeThrowPrepareError();
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags,
                             SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // Each caller stream must be null or a ClippingSampleStream that this period returned
        // earlier, or the cast throws ClassCastException.
        sampleStreams = new ClippingSampleStream[streams.length];
        SampleStream[] mediaPeriodStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            sampleStreams[i] = (ClippingSampleStream) streams[i];
            // The inner period sees only its own streams, so each wrapper is unwrapped to the
            // stream it holds.
            mediaPeriodStreams[i] = sampleStreams[i] != null ? sampleStreams[i].stream : null;
        }
        long enablePositionUs =
                mediaPeriod.selectTracks(
                        selections, mayRetainStreamFlags, mediaPeriodStreams, streamResetFlags, positionUs);
        // The discontinuity stays pending only when a fresh selection starts exactly at the clip
        // start and shouldKeepInitialDiscontinuity agrees; it is then reported at the inner enable
        // position.
        pendingInitialDiscontinuityPositionUs =
                hasPendingInitialDiscontinuity()
                        && positionUs == startUs
                        && shouldKeepInitialDiscontinuity(selections)
                        ? enablePositionUs
                        : TIME_UNSET;
        // The inner period may return the requested position unchanged; any other position must
        // lie inside the clip. Example: with startUs 1_000_000 and endUs 5_000_000, a returned
        // 800_000 fails the check.
        Assertions.checkState(enablePositionUs == positionUs ||
                (enablePositionUs >= startUs
                        && (endUs == TIME_END_OF_SOURCE || enablePositionUs <= endUs)));
        // Rewraps the results. A slot the inner period cleared becomes null, and a new or replaced
        // inner stream gets a new wrapper. An unchanged inner stream keeps its old wrapper, and
        // with it that wrapper's sentEos flag.
        for (int i = 0; i < streams.length; i++) {
            if (mediaPeriodStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (sampleStreams[i] == null || sampleStreams[i].stream != mediaPeriodStreams[i]) {
                sampleStreams[i] = new ClippingSampleStream(mediaPeriodStreams[i]);
            }
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    // The initial discontinuity is kept when clipping from a non-zero start and a selected format
    // may contain samples that are not sync samples.
    private boolean shouldKeepInitialDiscontinuity(TrackSelection[] selections) {
        // With startUs 0 this returns false, so no initial discontinuity is kept for selections
        // made at position 0.
        if (startUs != 0) {
            for (TrackSelection selection : selections) {
                if (selection != null) {
                    TrackFormat format = selection.getSelectedFormat();
                    if (!MimeTypes.allSamplesAreSyncSamples(format.sampleMimeType, format.codecs)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public long seekToUs(long positionUs) {
        // A seek drops any pending initial discontinuity and re-arms every wrapper, so samples can
        // be read again after an earlier clip-end end of stream.
        this.pendingInitialDiscontinuityPositionUs = TIME_UNSET;
        for (ClippingSampleStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                sampleStream.sentEos = false;
            }
        }
        long seekPositionUs = mediaPeriod.seekToUs(positionUs);
        Assertions.checkState(seekPositionUs == positionUs ||
                (seekPositionUs >= startUs
                        && (endUs == TIME_END_OF_SOURCE || seekPositionUs <= endUs)));
        return seekPositionUs;
    }

    @Override
    public long getNextLoadPositionUs() {
        long nextLoadPositionUs = mediaPeriod.getNextLoadPositionUs();
        // Anything at or past the clip end reports as end of source. Example: endUs 10_000_000 and
        // an inner value of 10_500_000 give TIME_END_OF_SOURCE; 9_000_000 passes through.
        return nextLoadPositionUs == TIME_END_OF_SOURCE
                || (endUs != TIME_END_OF_SOURCE && nextLoadPositionUs >= endUs)
                ? TIME_END_OF_SOURCE
                : nextLoadPositionUs;
    }

    @Override
    public long getBufferedPositionUs() {
        long bufferedPositionUs = mediaPeriod.getBufferedPositionUs();
        return bufferedPositionUs == TIME_END_OF_SOURCE
                || (endUs != TIME_END_OF_SOURCE && bufferedPositionUs >= endUs)
                ? TIME_END_OF_SOURCE
                : bufferedPositionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        // A seek to the clip start is returned unchanged and the inner period is not asked.
        if (positionUs == startUs) {
            return startUs;
        }
        // The before-tolerance is passed to constrainValue with the range 0 to positionUs -
        // startUs, so the adjusted position cannot move ahead of the clip start. Example: startUs
        // 0 and positionUs 2_000_000 give the range 0 to 2_000_000.
        long toleranceBeforeUs =
                ObjectUtil.constrainValue(seekParameters.maxBeforeTolerancePositionUs, 0, positionUs - startUs);
        // The after-tolerance gets the range 0 to endUs - positionUs, or 0 to Long.MAX_VALUE when
        // there is no clip end. Example: endUs 5_000_000 and positionUs 2_000_000 give 0 to
        // 3_000_000.
        long toleranceAfterUs =
                ObjectUtil.constrainValue(seekParameters.maxAfterToleranceUs, 0, endUs == TIME_END_OF_SOURCE
                        ? Long.MAX_VALUE
                        : endUs - positionUs);
        // A new SeekParameters is built only when one of the tolerances changed; otherwise the
        // caller's object is passed through.
        SeekParameters clippedSeekParameters =
                toleranceBeforeUs != seekParameters.maxBeforeTolerancePositionUs
                        || toleranceAfterUs != seekParameters.maxAfterToleranceUs
                        ? new SeekParameters(toleranceBeforeUs, toleranceAfterUs)
                        : seekParameters;
        return mediaPeriod.getAdjustedSeekPositionUs(positionUs, clippedSeekParameters);
    }

    @Override
    public long readDiscontinuity() {
        // The pending value is cleared before the recursive call, so that call takes the
        // inner-period path below. An inner discontinuity wins; otherwise the stored initial
        // position is returned.
        if (hasPendingInitialDiscontinuity()) {
            long initialDiscontinuityUs = pendingInitialDiscontinuityPositionUs;
            pendingInitialDiscontinuityPositionUs = TIME_UNSET;
            long discontinuityUs = readDiscontinuity();
            return discontinuityUs != TIME_UNSET ? discontinuityUs : initialDiscontinuityUs;
        }
        long discontinuityPositionUs = mediaPeriod.readDiscontinuity();
        if (discontinuityPositionUs == TIME_UNSET) {
            return TIME_UNSET;
        }
        // An inner discontinuity must fall inside the clip range, or checkState throws.
        Assertions.checkState(discontinuityPositionUs >= startUs);
        Assertions.checkState(endUs == TIME_END_OF_SOURCE || discontinuityPositionUs <= endUs);
        return discontinuityPositionUs;
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod.isLoading();
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // Re-issues the inner callback with this period as the source. It throws if prepare was
        // never called, because listener is then null.
        Objects.requireNonNull(listener);
        listener.onPrepared(this);
    }

    @Override
    public void onContinueLoadingRequested(SequenceableLoader source) {
        Objects.requireNonNull(listener);
        listener.onContinueLoadingRequested(this);
    }

    public boolean hasPendingInitialDiscontinuity() {
        return pendingInitialDiscontinuityPositionUs != TIME_UNSET;
    }

    /**
     * Stream wrapper whose reads stop at endUs. It also reads the enclosing period's
     * pending-discontinuity state, so it blocks until readDiscontinuity runs.
     */
    public final class ClippingSampleStream implements SampleStream {

        public final SampleStream stream;

        /**
         * Set once the clip end has been reported; later reads return end of stream without
         * touching the inner stream until seekToUs clears it.
         */
        public boolean sentEos;

        public ClippingSampleStream(SampleStream stream) {
            this.stream = stream;
        }

        @Override
        public boolean isReady() {
            // The stream reports not ready while the initial discontinuity is pending, so a
            // renderer cannot read samples ahead of it.
            return !hasPendingInitialDiscontinuity() && stream.isReady();
        }

        @Override
        public void maybeThrowError() throws IOException {
            stream.maybeThrowError();
        }

        @Override
        public int readData(FormatHolder formatHolder,
                            DecoderInputBuffer buffer, int formatRequired) {
            if (hasPendingInitialDiscontinuity()) {
                return RESULT_NOTHING_READ;
            }
            if (sentEos) {
                // Repeats the end-of-stream buffer for every later read once the clip end has been
                // reached.
                buffer.flags = BUFFER_FLAG_END_OF_STREAM;
                return RESULT_BUFFER_READ;
            }
            int result = stream.readData(formatHolder, buffer, formatRequired);
            if (result == RESULT_FORMAT_READ) {
                TrackFormat format = (TrackFormat) formatHolder.format;
                Objects.requireNonNull(format);
                int encoderDelay = format.encoderDelay;
                // Encoder delay is dropped when clipping from a non-zero start, and encoder
                // padding is dropped when there is a clip end. The format is rebuilt only if
                // either value was non-zero.
                if (encoderDelay != 0 || format.encoderPadding != 0) {
                    if (startUs != 0) {
                        encoderDelay = 0;
                    }
                    int encoderPadding = endUs != TIME_END_OF_SOURCE ? 0 : format.encoderPadding;
                    TrackFormat.Builder builder = format.buildUpon();
                    builder.encoderDelay = encoderDelay;
                    builder.encoderPadding = encoderPadding;
                    formatHolder.format = builder.build();
                }
                return RESULT_FORMAT_READ;
            }
            // The stream ends at the clip end in two cases. The first is a sample at or past
            // endUs. The second is nothing read while the period is buffered to the end and no
            // decryption keys are awaited. Example: with endUs 5_000_000, a sample at 5_000_000 is
            // cleared and replaced by end of stream.
            if ((endUs != TIME_END_OF_SOURCE
                    && ((result == RESULT_BUFFER_READ && buffer.timeUs >= endUs)
                    || (result == RESULT_NOTHING_READ
                    && getBufferedPositionUs() == TIME_END_OF_SOURCE
                    && !buffer.waitingForKeys)))) {
                // Clearing drops the sample data, so the overrunning sample is never handed on.
                buffer.clear();
                buffer.flags = BUFFER_FLAG_END_OF_STREAM;
                sentEos = true;
                return RESULT_BUFFER_READ;
            }
            return result;
        }

        @Override
        public int skipData(long positionUs) {
            // While the initial discontinuity is pending, no samples are skipped.
            if (hasPendingInitialDiscontinuity()) {
                return RESULT_NOTHING_READ;
            }
            return stream.skipData(positionUs);
        }
    }
}
