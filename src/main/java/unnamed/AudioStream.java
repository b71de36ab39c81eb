package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One member's audio in the audio conference: its ids, whether its audio and its publisher's
 * audio are on, and the calls that mute and unmute it. Callers read some of these under other
 * names; those are kept as default methods.
 */
public interface AudioStream {
    String getSessionId();

    long getStreamId();

    long getMemberUserId();

    boolean isAudioEnabled();

    boolean isPublisherAudio();

    boolean isAudioBridgeActive();

    void setAudioStateListener(Function2<? super Boolean, ? super Boolean, Unit> listener);

    void unmuteAudio(Function0<Unit> onFailure, Function0<Unit> onSuccess);

    void muteAudio(Function0<Unit> onFailure, Function0<Unit> onSuccess);

    default long getConfUserId() {
        return getMemberUserId();
    }

    default boolean isPublisherAudioEnabled() {
        return isPublisherAudio();
    }

    /** The member's user JSON; the audio bridge gives none. */
    default String getUserJson() {
        return null;
    }

    default void unmuteMic(CompletionCallback<?> onSuccess, CompletionCallback<?> onFailure) {
        unmuteAudio(() -> {
            onFailure.onComplete();
            return Unit.INSTANCE;
        }, () -> {
            onSuccess.onComplete();
            return Unit.INSTANCE;
        });
    }

    /** The publisher's data of the member (its user JSON). */
    default String getData() {
        return getUserJson();
    }

    default long getUserId() {
        return getMemberUserId();
    }

    default long getStream_id() {
        return getStreamId();
    }

    default boolean getMute_state() {
        return isAudioEnabled();
    }

    default boolean getPublisher_mute_state() {
        return isPublisherAudio();
    }

    /** Whether this is the local member's own published stream. */
    default boolean getIs_publisher() {
        return this instanceof PublishedAudioStream;
    }

    default String describe() {
        return "AudioStream:" + System.identityHashCode(this) + " userId: " + getMemberUserId() + ", streamId: " + getStreamId()
                + ", audio: " + isAudioEnabled() + ", publisherAudio: " + isPublisherAudio();
    }
}
