package unnamed;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.VideoSink;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

import android.content.Intent;
import android.view.SurfaceView;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * WebRTC session operations. Object-returning methods deliver their result through the
 * continuation.
 */
public interface SessionRepository extends PeerListener {

    public static final class RendererHelper {
        /**
         * Only checks that both arguments are non-null. The ratio value itself is not examined.
         */
        public static void validateRatio(SurfaceView surfaceViewRenderer, String ratio) {
            Intrinsics.checkNotNullParameter(surfaceViewRenderer, "surfaceViewRenderer");
            Intrinsics.checkNotNullParameter(ratio, "ratio");
        }
    }

    /** The audio level track of the connection and how often to read it, or null without one. */
    Pair<AudioLevelTrack, Long> getStatsFlow();

    default Pair<AudioLevelTrack, Long> getAudioLevelListener() {
        return getStatsFlow();
    }

    default void reportError(ItemInfo failure) {
        setSessionState(failure);
    }

    /** Capture could not be stopped: the error is logged. */
    default void onError(String message, String cause) {
        DebugLogger.log(this, () -> "onError :: " + message + " :: " + cause);
    }

    Object awaitJoinResult(long j, Continuation<? super Pair<? extends AudioLevelTrack, Long>> continuation);

    void setRemoteDescription(SessionDescription sessionDescription, List<TrackRequest> list);

    void logCallEvent(long eventType, long userId, String time, int portrait, int mic, int hand);

    Object req(String str, Continuation<? super Stream> continuation);

    void setLocalDescription(SessionDescription sessionDescription);

    void setLocalAnswer(SessionDescription sessionDescription);

    void sendEvent(long j, long j2, String str);

    void close();

    void addRemoteStream(MediaSource2 videoSource2);

    boolean isConnected();

    void onRemoteDescription(SessionDescription sessionDescription);

    void attachView(MediaSource2 videoSource, MediaError mediaError);

    /** A failure of the connection's capture or peer connection, as the member reports it. */
    void setSessionState(ItemInfo failure);

    void bindRenderer(MediaSource2 source, SourceError rendererEvents);

    void setVideoSize(MediaSource2 videoSource2, int i, int i2, int i3);

    int getMode();

    Object requestScreenCapture(Continuation<? super Intent> continuation);

    /**
     * Joins by meeting key and session id. The VideoSink result arrives through the continuation.
     */
    Object joinSession(long meetingKey, long sessionId, String callType, Continuation<? super VideoSink> continuation);

    void initRenderer(SurfaceView surfaceViewRenderer, int i, int i2, String str);

    int getRotation();

    Object toggleTrack(MediaSource2 videoSource2, Continuation<? super VideoSink> continuation);

    /**
     * These four methods receive connection, ICE candidate and ICE state updates using the
     * org.webrtc PeerConnection types.
     */
    void onConnectionChange(PeerConnection.PeerConnectionState iceConnectionState);

    void onIceCandidate(IceCandidate iceCandidate);

    void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState);

    void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState);

    Object getAuthToken(Continuation<? super String> continuation);

    /**
     * Takes the same two longs and string as sendEvent, plus a MediaError.
     */
    void subscribeEvents(long j, long j2, String str, MediaError mediaError);

    /** A local source's renderer failed (its EGL surface): its view error, as a device's MediaError. */
    default void reportError(MediaSource2 source, DeviceError.Info error) {
        attachView(source, new VideoDeviceError(error.getCode(), error.getMessage(), error.getTitle()));
    }

    /** A remote stream's renderer failed: the stream's error, as subscribeEvents takes it. */
    default void reportStreamError(long roomId, long memberId, String feedMId, DeviceError.Info error) {
        subscribeEvents(roomId, memberId, feedMId, new VideoDeviceError(error.getCode(), error.getMessage(), error.getTitle()));
    }
}
