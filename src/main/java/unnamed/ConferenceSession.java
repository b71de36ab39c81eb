package unnamed;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface ConferenceSession {

    void setListener(VideoRoomPublisher videoRoomPublisher) throws IllegalStateException, UnsupportedOperationException;

    boolean isConnected();

    void sendMessage(String message);

    boolean isPublishing();

    void setRange(String userId, long minQuality, long maxQuality);

    void stop();

    void observeState(IceServerType publisher, Function2<? super IceServerType, ? super InitConnectionEvent, Unit> onConnected);

    Object startStream(ConferenceRemoteApi conferenceRemoteApi, Continuation<? super Unit> continuation);

    Object restartStream(ConferenceRemoteApi myRemoteApi, Continuation<? super Unit> continuation);

    Object updateTrack(BaseVideoRoomMember baseVideoRoomMember, boolean b, Continuation<? super Unit> continuation);

    final class StateNames {
        /**
         * Camera and Screen are matched as singletons and named by their simple class name. Other
         * is named by its own source string. Any other value throws NoBranchMatchedException, so a
         * new MediaSource2 subtype needs a branch here.
         */
        public final static String stateName(MediaSource2 mediaSource) {
            if (Intrinsics.areEqual(mediaSource, MediaSource2.Camera.instance)) {
                return mediaSource.getClass().getSimpleName();
            } else if (Intrinsics.areEqual(mediaSource, MediaSource2.Screen.instance)) {
                return mediaSource.getClass().getSimpleName();
            } else if (mediaSource instanceof MediaSource2.Other) {
                return ((MediaSource2.Other) mediaSource).source;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
