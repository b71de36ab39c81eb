/*
 * Dispatches one media event and its JSON response text to the wrapped VideoRoomPublisher. Each
 * recognized event either decodes the text into a typed payload and hands it to the publisher, its
 * listener or its stream, or acts on the publisher's flags directly. Unrecognized events are only
 * logged, and only when FileLogger.enabled is set. Flag 268435456, set on WEBRTC_UP, decides on
 * HANG_UP whether onIceConnectionFailed is called at once or memberOutput.observeState is given an
 * IceReconfigHandler.
 */
package unnamed;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import java.util.Objects;

public final class WebRtcEventHandler extends Lambda implements Function2 {
    public final VideoRoomPublisher connection;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RoomEvent event = (RoomEvent) obj;
        String message2 = (String) obj2;
        Intrinsics.checkNotNullParameter(event, "mediaEvent");
        Intrinsics.checkNotNullParameter(message2, "response");
        this.connection.mediator.getRepository();
        VideoRoomPublisher video = this.connection;
        Objects.requireNonNull(video);
        // Events are compared by reference, so only these constant instances match; anything else
        // falls through to the log branch.
        if (event == SessionEvent.FALLBACK_VIDEO_OFF) {
            // Calls changeVideoProperty with false and true, and with a FallbackCallback wrapping
            // a ScopeLaunchLambda that holds the response text.
            ScopeLaunchLambda fallbackResolution = new ScopeLaunchLambda(video, message2);
            BaseVideoRoomMember.changeVideoProperty(video, false, true, null, new FallbackCallback(video, fallbackResolution), 4, null);
        } else if (event == SignalingType.WEBRTC_UP) {
            // Sets the flag that the HANG_UP branch reads, then runs WebRtcUpTask through runMain.
            video.addFlags(268435456);
            ZcExtensionsKt.runMain(new WebRtcUpTask(video, null));
        } else if (event == SessionEvent.GOT_STREAM_FROM_CLIENT) {
            Json json = JsonSettingsKt.JSON;
            StreamFromClientEvent params = (StreamFromClientEvent) JsonDecoding.decode(StreamFromClientEvent.class, json.getSerializersModule(), json, message2);
            WebRtcEventListener listener = video.listener;
            if (listener != null) {
                RemoteStreamEvent message;
                // Any type other than exactly "audio", null included, is reported as a video
                // stream event.
                if (Intrinsics.areEqual(params.type, "audio")) {
                    message = RemoteStreamEvent.GOT_AUDIO_STREAM_FROM_CLIENT;
                } else {
                    message = RemoteStreamEvent.GOT_VIDEO_STREAM_FROM_CLIENT;
                }
                listener.onRemoteEvent(message);
            }
        } else if (event == SessionEvent.NO_STREAM_FROM_CLIENT) {
            Json json = JsonSettingsKt.JSON;
            StreamFromClientEvent params2 = (StreamFromClientEvent) JsonDecoding.decode(StreamFromClientEvent.class, json.getSerializersModule(), json, message2);
            WebRtcEventListener listener2 = video.listener;
            if (listener2 != null) {
                // Same audio-or-video mapping for the no-stream event; nothing is sent when no
                // listener is set.
                listener2.onRemoteEvent(Intrinsics.areEqual(params2.type, "audio") ? RemoteStreamEvent.NO_AUDIO_STREAM_FROM_CLIENT : RemoteStreamEvent.NO_VIDEO_STREAM_FROM_CLIENT);
            }
        } else if (event == SignalingType.HANG_UP) {
            // Without flag 268435456, observeState is called on the ICE server type with an
            // IceReconfigHandler; with the flag set, the failure is reported directly.
            if (!video.hasFlag(268435456)) {
                video.memberOutput.observeState(video.iceServerType, new IceReconfigHandler(video));
            } else {
                video.onIceConnectionFailed();
            }
        } else if (event == SignalingType.SDP_ANSWER) {
            Json json = JsonSettingsKt.JSON;
            SdpAnswer answer = (SdpAnswer) JsonDecoding.decode(SdpAnswer.class, json.getSerializersModule(), json, message2);
            ConnectionContract streamSource = video.stream;
            // With no stream attached, the decoded SDP answer is dropped.
            if (streamSource != null) {
                streamSource.onAnswerReceived(answer.type, answer.sdp);
            }
        } else if (event == SessionEvent.DETACH_PLUGIN) {
            ConnectionContract streamSource2 = video.stream;
            if (streamSource2 != null) {
                // Closes the stream with a ReleaseConnectionLambda as the completion; nothing
                // happens when no stream is set.
                streamSource2.close(new ReleaseConnectionLambda(video));
            }
        } else if (event == SessionEvent.AUDIO_PROPERTY_CHANGE) {
            Json json = JsonSettingsKt.JSON;
            AudioStateParams response = (AudioStateParams) JsonDecoding.decode(AudioStateParams.class, json.getSerializersModule(), json, message2);
            video.onEvent(response);
        } else if (event == SessionEvent.VIDEO_PROPERTY_CHANGE) {
            Json json = JsonSettingsKt.JSON;
            VideoStateParams response2 = (VideoStateParams) JsonDecoding.decode(VideoStateParams.class, json.getSerializersModule(), json, message2);
            video.updateVideoState(response2);
        } else if (FileLogger.enabled) {
            Log.e(Strings2.concat(VideoRoomPublisher.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(video))), "delegateWebRtcConnectionEvents :: " + event + " not handled :: " + message2);
        }
        return Unit.INSTANCE;
    }

    public WebRtcEventHandler(VideoRoomPublisher connection, long j) {
        super(2);
        this.connection = connection;
    }
}
