/*
 * Implements VideoSinkHelper.Factory. Each create call takes an EglBase from the holder's provider
 * and passes it, together with every argument unchanged, to a new VideoSinkHelper.
 */
package unnamed;

import org.webrtc.VideoSink;
import javax.inject.Provider;
import org.webrtc.EglBase;
import org.webrtc.VideoTrack;

public final class PeerVideoRendererFactory implements VideoSinkHelper.Factory {

    public final DependencyHolder holder;

    public PeerVideoRendererFactory(DependencyHolder holder) {
        this.holder = holder;
    }

    @Override
    public final VideoSinkHelper create(String participantName, boolean isLargeScreen, boolean isInsetScreen, boolean isPiPScreen, VideoTrack videoTrack, VideoSink renderInfoCallback, SessionRepository connectionOutput) {
        // The EglBase is fetched on every create call. Whether calls share one instance depends on
        // the provider.
        EglBase eglBase = (EglBase) ((Provider) holder.eglBaseProvider).get();
        return new VideoSinkHelper(participantName, eglBase, isLargeScreen, isInsetScreen, isPiPScreen, videoTrack, renderInfoCallback, connectionOutput);
    }
}
