package unnamed;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.SurfaceView;

import java.util.List;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStream;
import org.webrtc.VideoTrack;

@DebugMetadata(c = "com.zoho.showtime.conference.apprtc.WebRtcConnectionOld$createPeerConnection$2$onAddStream$1", f = "WebRtcConnectionOld.kt", l = {}, m = "invokeSuspend")
public final class AddRemoteStreamAction extends LambdaImpl implements Function2 {
    public final WebRtcConnection connection;
    public final MediaStream stream;

    public AddRemoteStreamAction(WebRtcConnection webRtcConnection, MediaStream mediaStream, Continuation<? super AddRemoteStreamAction> continuation) {
        super(2, (Continuation) continuation);
        this.connection = webRtcConnection;
        this.stream = mediaStream;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy bound to the given continuation and runs its body immediately. It
        // always returns Unit.
        AddRemoteStreamAction action = new AddRemoteStreamAction(this.connection, this.stream, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<UnitValue> create(Object value, Continuation<?> completion) {
        return (Continuation<UnitValue>) (Continuation) new AddRemoteStreamAction(this.connection, this.stream, (Continuation) completion);
    }

    // Attaches the audio and video tracks of a newly added remote stream.
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);
        WebRtcConnection connection = this.connection;
        // A released connection is skipped entirely.
        if (!connection.released) {
            MediaStream stream = this.stream;
            FileLogger.Companion companion = FileLogger.companion;
            boolean verboseLogging = connection.verboseLogging;
            // Logs only when both the global debug flag and the connection's verbose flag are on.
            // The tag includes the identity hash, so each connection logs under its own tag.
            if (FileLogger.debugEnabled && verboseLogging) {
                Log.e(LogTags.build(WebRtcConnection.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(connection))),
                        connection.logPrefix() + ": addRemoteStream :: " + stream);
                FileLogger.Companion loggerCompanion = FileLogger.companion;
            }
            PluginType pluginType = connection.pluginType;
            SurfaceView view = null;
            // pluginType is lateinit; reading it before assignment throws.
            if (pluginType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pluginType");
                throw null;
            }
            // && binds tighter than ||, so AUDIOBRIDGE always takes audio, and VIDEOROOM takes it
            // only when audio is enabled.
            if (pluginType == PluginType.AUDIOBRIDGE || pluginType == PluginType.VIDEOROOM && connection.options.audioEnabled) {
                List<AudioTrack> audioTracks = stream.audioTracks;
                Intrinsics.checkNotNullExpressionValue(audioTracks, "stream.audioTracks");
                // Uses only the first audio track. With no tracks it stores and configures null.
                connection.configureTrack(connection.remoteAudioTrack = CollectionsKt.firstOrNull(audioTracks), connection.listener.isAudioEnabled(), "remoteAudioTrack");
            }
            PluginType currentPluginType = connection.pluginType;
            if (currentPluginType == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pluginType");
                throw null;
            }
            if (currentPluginType == PluginType.VIDEOROOM) {
                StreamOptions options = connection.options;
                // A renderer is requested only while no view exists, so a later stream reuses the
                // first view.
                if ((options.videoEnabled || options.screenShareEnabled) && connection.remoteVideoView == null && !connection.released) {
                    Function0<VideoViewRenderer> provider = connection.videoRendererProvider;
                    if (provider != null) {
                        VideoViewRenderer renderer = provider.invoke();
                        if (renderer != null) {
                            view = renderer.surfaceView;
                        }
                    }
                    connection.remoteVideoView = view;
                    // With no view, the error is reported and video is skipped. remoteVideoView
                    // stays null, so the next stream asks again.
                    if (view == null) {
                        connection.listener.onError(new ConnectionError.Failure("No VideoViewRenderer returned in SubscriberListener.getVideoViewRenderer.",
                                "VideoViewRenderer is null.", 1));
                        return UnitValue.INSTANCE;
                    }
                }
            }
            SurfaceView videoView = connection.remoteVideoView;
            if (videoView != null) {
                List<VideoTrack> videoTracks = stream.videoTracks;
                Intrinsics.checkNotNullExpressionValue(videoTracks, "stream.videoTracks");
                VideoTrack track = CollectionsKt.firstOrNull(videoTracks);
                // Only the first video track is attached, and only while the connection is still
                // not released.
                if (!connection.released && track != null) {
                    connection.attachVideoTrack(false, videoView, track);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
