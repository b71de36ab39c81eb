package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One member's media stream in a video room: who it is, its source, the audio and video states of
 * the member and of its publisher, their listeners, and the requests that turn them on and off.
 * The room's members (BaseVideoRoomMember) answer under the first names; the stream wrapper
 * (ZConfStreamMember) answers under the second names its callers use; each name of a pair gives
 * the other, so an implementer answers one of each pair.
 */
public interface RoomMember {

    default long getUserId() { return getDuration(); }

    default long getDuration() { return getUserId(); }

    default long getStreamId() { return getTimestamp(); }

    default long getTimestamp() { return getStreamId(); }

    default MediaSource2 getMediaSource() { return getState(); }

    default MediaSource2 getState() { return getMediaSource(); }

    /** The publisher's data (a JSON text with its talk role), also read as the id and the data. */
    default String getMemberTag() { return getId(); }

    default String getId() { return getMemberTag(); }

    default String getData() { return getMemberTag(); }

    default boolean isAudio() { return isLive(); }

    default boolean isLive() { return isAudio(); }

    default boolean hasAudio() { return isAudio(); }

    default boolean isVideo() { return isOpen(); }

    default boolean isOpen() { return isVideo(); }

    default boolean hasVideo() { return isVideo(); }

    default boolean isPublisherAudio() { return isClosed(); }

    default boolean isClosed() { return isPublisherAudio(); }

    default boolean hasPublisherAudio() { return isPublisherAudio(); }

    default boolean isPublisherVideo() { return isReady(); }

    default boolean isReady() { return isPublisherVideo(); }

    default boolean hasPublisherVideo() { return isPublisherVideo(); }

    /** The listener gets (audio, publisherAudio) at each change. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void setAudioStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        addStateListener((Function2) listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void addStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        setAudioStateListener((Function2) listener);
    }

    /** The listener gets (video, publisherVideo) at each change. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void setVideoStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        setStateListener((Function2) listener);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    default void setStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener) {
        setVideoStateListener((Function2) listener);
    }

    default void unmuteAudio(CompletionCallback<Unit> onFailure, CompletionCallback<Unit> onSuccess) {
        connectCallbacks(onSuccess, onFailure);
    }

    /** Unmutes the audio: the first callback runs on success, the second on failure. */
    default void connectCallbacks(Function0<?> onSuccess, Function0<?> onFailure) {
        unmuteAudio(callback(onFailure), callback(onSuccess));
    }

    default void muteAudio(CompletionCallback<Unit> onFailure, CompletionCallback<Unit> onSuccess) {
        disconnectCallbacks(onSuccess, onFailure);
    }

    /** Mutes the audio: the first callback runs on success, the second on failure. */
    default void disconnectCallbacks(Function0<?> onSuccess, Function0<?> onFailure) {
        muteAudio(callback(onFailure), callback(onSuccess));
    }

    default void turnOnVideo(CompletionCallback<Unit> onFailure, CompletionCallback<Unit> onSuccess) {
        retryCallbacks(onSuccess, onFailure);
    }

    /** Turns the video on: the first callback runs on success, the second on failure. */
    default void retryCallbacks(Function0<?> onSuccess, Function0<?> onFailure) {
        turnOnVideo(callback(onFailure), callback(onSuccess));
    }

    default void turnOffVideo(CompletionCallback<Unit> onFailure, CompletionCallback<Unit> onSuccess) {
        failureCallbacks(onSuccess, onFailure);
    }

    /** Turns the video off: the first callback runs on success, the second on failure. */
    default void failureCallbacks(Function0<?> onSuccess, Function0<?> onFailure) {
        turnOffVideo(callback(onFailure), callback(onSuccess));
    }

    /** Renews the stream: the first callback runs on failure, the second on success. */
    void reload(Function0<?> onFailure, Function0<?> onSuccess);

    static CompletionCallback<Unit> callback(Function0<?> function) {
        if (function == null) return null;
        if (function instanceof CompletionCallback) {
            @SuppressWarnings("unchecked") CompletionCallback<Unit> callback = (CompletionCallback<Unit>) function;
            return callback;
        }
        return () -> {
            function.invoke();
            return Unit.INSTANCE;
        };
    }
}
