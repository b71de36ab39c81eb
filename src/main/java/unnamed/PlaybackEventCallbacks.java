/*
 * Contract between playback code and its host: two continuation-based fetches, plus notices for
 * errors, playback events and state changes, and a final release.
 */
package unnamed;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface PlaybackEventCallbacks {
    /**
     * Returns Object because, as a Kotlin suspend function, it may return the suspension marker
     * instead of Unit.
     */
    Object fetchItems(List<Stream> list, ErrorInfo errorInfo, Continuation<? super Unit> continuation);

    Object fetchSessionToken(Continuation<? super Pair<? extends AudioLevelTrack, Long>> continuation);

    void onError(Labeled baseAudioContext);

    void onPlaybackEvent(long j, String str, String str2);

    void onStateChanged(boolean z, ConnectionState connectionState, List<Stream> list, NamedItem2 namedItem);

    void release();
}
