/*
 * Declares a query and callback contract over media sources. Every default method forwards its
 * arguments unchanged to an abstract method here, or to one inherited from PlaybackEventCallbacks,
 * and returns that result. An implementer writes each behaviour once under the abstract name, and
 * callers may use either name. Overriding a default separates only that one name from its target.
 */
package unnamed;
import org.webrtc.VideoSink;
import kotlin.coroutines.Continuation;

import android.content.Intent;

import java.util.List;

/**
 * Members that take a Continuation return Object and give their Boolean, VideoSink or Intent result through
 * it. Per-source calls are keyed by MediaSource.
 */
public interface MemberControls extends PlaybackEventCallbacks {
    Object fetchItem(MediaSource2 mediaSource, Continuation<? super VideoSink> continuation);

    int getActiveCount();

    int getCount();

    Object getNotificationIntent(Continuation<? super Intent> continuation);

    boolean isDownloaded(MediaSource2 mediaSource);

    void onFailure(MediaSource2 mediaSource, CapturerError capturerError);

    void onSuccess(MediaSource2 mediaSource, DeviceError deviceError);

    void remove(MediaSource2 mediaSource);

    Object saveProgress(long value, String text, Continuation<? super Boolean> continuation);

    void setStatus(ConnectionErrorDetails connectionErrorDetails);

    void updateItems(List<Stream> streams);

    void updateProgress(MediaSource2 mediaSource, int first, int second, int third);

    void addItem(long value, String text, boolean flag, List<Stream> streams);

    // The local connection's names for the calls above.

    void onLocalDescriptionSet(long handle);

    void onPeerStateChanged(ConnectionState state);

    Object getStreamName(Continuation<? super String> continuation);

    /**
     * Video sink lookups resolve through fetchItem with the same source and continuation.
     */
    default Object getVideoSink(MediaSource2 mediaSource, Continuation<? super VideoSink> continuation) {
        return fetchItem(mediaSource, continuation);
    }

    /**
     * Both preferred sizes come from the count methods: width from getActiveCount and height from
     * getCount.
     */
    default int getPreferredWidth() {
        return getActiveCount();
    }

    default int getPreferredHeight() {
        return getCount();
    }

    default Object getScreenCaptureIntent(Continuation<? super Intent> continuation) {
        return getNotificationIntent(continuation);
    }

    default boolean isVideoOff(MediaSource2 mediaSource) {
        return isDownloaded(mediaSource);
    }

    default void onSourceFailure(MediaSource2 mediaSource, CapturerError failure) {
        onFailure(mediaSource, failure);
    }

    /**
     * Device errors reach onSuccess, so the error reported here is handled wherever onSuccess is
     * implemented.
     */
    default void onSourceError(MediaSource2 mediaSource, DeviceError error) {
        onSuccess(mediaSource, error);
    }

    /**
     * The start of a capture is delivered as remove for that source.
     */
    default void onCaptureStarted(MediaSource2 mediaSource) {
        remove(mediaSource);
    }

    /**
     * The end of a capture maps to release, which takes no source.
     */
    default void onCaptureEnded() {
        release();
    }

    /**
     * The handle and feed id go to saveProgress in the same order, and its Boolean result comes
     * back through the continuation.
     */
    default Object onNoStream(long handleId, String feedMId, Continuation<? super Boolean> continuation) {
        return saveProgress(handleId, feedMId, continuation);
    }

    default void onPublishError(ConnectionErrorDetails error) {
        setStatus(error);
    }

    /**
     * Width, height and fps map in order onto updateProgress's first, second and third ints.
     */
    default void onVideoFormatChanged(MediaSource2 mediaSource, int width, int height, int fps) {
        updateProgress(mediaSource, width, height, fps);
    }

    default void onStreamsChanged(long handleId, String feedMId, boolean lost, List<Stream> streams) {
        addItem(handleId, feedMId, lost, streams);
    }

    /**
     * The Pair of track and Long comes from fetchSessionToken.
     */
    default Object getAudioLevelListener(Continuation<? super kotlin.Pair<? extends AudioLevelTrack, Long>> continuation) {
        return fetchSessionToken(continuation);
    }

    default void onFallbackVideoOff(long handleId, String feedMId, String state) {
        onPlaybackEvent(handleId, feedMId, state);
    }

    default void onReconnectionStateChanged(boolean remote, ConnectionState state, List<Stream> streams, ConnectionStateCause cause) {
        onStateChanged(remote, state, streams, cause);
    }

    /**
     * The Unit result comes back through the continuation given to fetchItems.
     */
    default Object onStreamsDisconnected(List<Stream> streams, ErrorInfo cause, Continuation<? super kotlin.Unit> continuation) {
        return fetchItems(streams, cause, continuation);
    }
}
