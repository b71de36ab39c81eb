/*
 * Callback interface for signaling events: media tracks added, removed one at a time or removed
 * together with an error, session descriptions, and state changes.
 */
package unnamed;

import java.util.List;

public interface SignalingListener {
    void onCandidateAdded(MediaTrack track);

    void onCandidateRemoved(MediaTrack track);

    void onCandidatesRemoved(List<MediaTrack> tracks, ErrorInfo error);

    void onSessionDescription(boolean enabled, ConnectionState state, List<MediaTrack> tracks, NamedItem2 item);

    void onStateChanged(Labeled state);
}
