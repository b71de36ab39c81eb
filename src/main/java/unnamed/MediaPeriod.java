/*
 * Declares a loadable media period. It extends BufferLoader, exposes track groups, and reports
 * preparation to a PrepareCallback through onPrepared. Track selection takes parallel arrays of
 * choices, retain flags, streams and reset flags, plus a start position, and returns a long. Seeks
 * take SeekParameters.
 */
package unnamed;
import com.google.android.exoplayer2.SeekParameters;

import java.io.IOException;

public interface MediaPeriod extends BufferLoader {

    public interface PrepareCallback extends BufferLoader.Callback<MediaPeriod> {
        void onPrepared(MediaPeriod mPeriod);
    }

    @Override
    boolean continueLoading(long time);

    @Override
    void discardBuffer(long time);

    @Override
    long getBufferedPositionUs();

    @Override
    long getNextLoadPositionUs();

    TrackGroupArray getTrackGroups();

    @Override
    boolean isLoading();

    void maybeThrowPrepareError() throws IOException;

    void prepare(PrepareCallback callback, long time);

    long readDiscontinuity();

    long reevaluateBuffer(long time);

    void setPlaybackFlag(long time, boolean play);

    long selectTracks(TrackChoice[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs);

    long seekToUs(long positionUs, SeekParameters seekParameters);
}
