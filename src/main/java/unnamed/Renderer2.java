/*
 * Contract for a component that takes samples from a SampleStream and renders them at positions
 * given in microseconds. Some methods hand it formats and a stream (enable, replaceStream), others
 * run it (start, render) or take it down (stop, disable, reset, release). It also reports its
 * state, track type, readiness and end of stream, and exposes a media clock and capabilities. The
 * nested RendererListener is told of resets and of offset positions.
 */
package unnamed;
import com.google.android.exoplayer2.RendererConfiguration;

import java.io.IOException;

public interface Renderer2 extends PlayerMessages.PlayerEvents {

	interface RendererListener {
		
		void onRendererReset();

		void onRendererOffset(long positionUs);
		
	}

	void setStreamOffset(long positionUs) throws RendererException;

	SampleStream getStream();

	boolean isCurrentStreamFinal();

	void maybeThrowStreamError() throws IOException;

	void handleMessage(int what, Message message);

	boolean hasReadStreamToEnd();

	Sink getMediaClock();

	void reset();

	void stop();

	ReadableSource getCapabilities();

	void enable(RendererConfiguration configuration, TrackFormat[] formats, SampleStream stream, long positionUs, boolean mayRenderStartOfStream, boolean shouldUseDummyMediaClock, long shiftedPositionUs, long videoBundledAudioDurationUs) throws RendererException;

	int getTrackType();

	int getState();

	void replaceStream(TrackFormat[] formats, SampleStream stream, long shiftedPositionUs, long videoBundledAudioDurationUs) throws RendererException;

	void start() throws RendererException;

	boolean isSourceReady();

	boolean isEnded();

	void release();

	void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws RendererException;

	void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

	String getName();

	void disable();

	long getReadingPositionUs();
}
