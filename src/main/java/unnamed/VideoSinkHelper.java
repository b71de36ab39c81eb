/*
 * Connects a WebRTC video track to a renderer and reports rendering events to a SessionRepository.
 * addSink switches to the main dispatcher, stores the stream request triple, re-initialises the
 * renderer with this object as its events listener, and then attaches the track. The renderer then
 * calls onFirstFrameRendered and onFrameResolutionChanged. For local video these report the camera
 * or screen source; for remote video they report the two numbers and the string of the stored
 * request. Factory creates instances.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.view.SurfaceView;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

public final class VideoSinkHelper implements RendererCommon.RendererEvents {
    /**
     * Two longs and a string, set by addSink. The remote callbacks read it and report nothing
     * while it is null.
     */
    public Triple<Long, Long, String> renderInfoCallback;
    public final String callableName;
    public final EglBase eglBase;
    public final boolean isLocal;
    public final boolean isMirrored;
    public final boolean isScreencast;
    public final SessionRepository connectionOutput;
    /**
     * addSink acts only when this is a SurfaceViewRenderer or a MirrorableSurface. For any other
     * sink, or null, it does nothing.
     */
    public final VideoSink rendererHolder;
    public final VideoTrack videoTrack;

    public VideoSinkHelper(
            String callableName,
            EglBase eglBase,
            boolean isLocal,
            boolean isScreencast,
            boolean isMirrored,
            VideoTrack videoTrack,
            VideoSink videoSink,
            SessionRepository connectionOutput) {
        // rendererHolder is not checked, so a null sink is accepted here and skipped later by
        // addSink.
        Intrinsics.checkNotNullParameter(callableName, "callableName");
        Intrinsics.checkNotNullParameter(eglBase, "eglBase");
        Intrinsics.checkNotNullParameter(videoTrack, "videoTrack");
        Intrinsics.checkNotNullParameter(connectionOutput, "webRtcConnectionOutput");

        this.callableName = callableName;
        this.eglBase = eglBase;
        this.isLocal = isLocal;
        this.isScreencast = isScreencast;
        this.isMirrored = isMirrored;
        this.videoTrack = videoTrack;
        this.rendererHolder = videoSink;
        this.connectionOutput = connectionOutput;
    }

    /**
     * true gives Screen and false gives Camera; the callbacks pass isScreencast.
     */
    public final MediaSource2 getVideoSource(boolean screencast) {
        if (screencast) {
            return MediaSource2.Screen.instance;
        }
        return MediaSource2.Camera.instance;
    }

    /** The source that a local helper's reports name: getVideoSource. */
    public final MediaSource2 toStateFlag(boolean screencast) {
        return getVideoSource(screencast);
    }

    // Re-initialises the renderer and attaches the video track on the main dispatcher.
    public final Object addSink(Triple<Long, Long, String> streamRequest, Continuation<? super Unit> continuation) throws IllegalArgumentException {
        CoroutineContext dispatcher = Dispatchers.getDefault();
        class AddSinkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object receiver;

            AddSinkCoroutine(Continuation<?> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                CoroutineScope scope = (CoroutineScope) this.receiver;
                // Precondition: a remote helper needs a request, while a local one may pass null.
                // Without a request, a remote helper throws IllegalArgumentException("Failed
                // requirement.").
                if (VideoSinkHelper.this.isLocal || streamRequest != null) {
                    VideoSinkHelper.this.renderInfoCallback = streamRequest;
                    Object view = VideoSinkHelper.this.rendererHolder;
                    if (view instanceof SurfaceViewRenderer) {
                        SurfaceViewRenderer renderer = (SurfaceViewRenderer) view;
                        // Released first so that init can run again on a renderer set up earlier.
                        // ensureActive then stops the work if the coroutine was cancelled, leaving
                        // the renderer released and the track not attached.
                        renderer.release();
                        CoroutineScopeKt.ensureActive(scope);
                        // Passing this as the events listener routes the first-frame and
                        // resolution callbacks to the methods below.
                        renderer.init(VideoSinkHelper.this.eglBase.getEglBaseContext(), VideoSinkHelper.this);
                        renderer.setEnableHardwareScaler(false);
                        renderer.setMirror(VideoSinkHelper.this.isMirrored);
                        // The track is attached last, after init, so frames only reach a renderer
                        // that is set up.
                        VideoSinkHelper.this.videoTrack.addSink((VideoSink) view);
                    } else if (view instanceof MirrorableSurface) {
                        MirrorableSurface surface = (MirrorableSurface) view;
                        surface.release();
                        CoroutineScopeKt.ensureActive(scope);
                        MirrorableSurface.init(surface, VideoSinkHelper.this.eglBase.getEglBaseContext(), VideoSinkHelper.this);
                        surface.setEnableHardwareScaler(false);
                        surface.setMirror(VideoSinkHelper.this.isMirrored);
                        // Writes the surface's own zoom setting back to it after init.
                        surface.setEnableZoomGesture(surface.getEnableZoomGesture());
                        surface.setScreencast$zohoconference_release(VideoSinkHelper.this.isScreencast);
                        VideoSinkHelper owner = VideoSinkHelper.this;
                        Triple<Long, Long, String> request = streamRequest;
                        // The error callback is a CallbackAdapter2 built from this helper, the
                        // same request and kind 5.
                        surface.setErrorCallback$zohoconference_release(new CallbackAdapter2(owner, request, 5));
                        VideoSinkHelper.this.videoTrack.addSink((VideoSink) view);
                    }
                    return Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Failed requirement.".toString());
            }

            @Override
            public final Object invoke(Object coroutineScope2, Object completion) {
                // Builds a fresh coroutine bound to the given scope, runs its body directly with
                // Unit, and returns Unit.
                AddSinkCoroutine coroutine = new AddSinkCoroutine((Continuation) completion);
                coroutine.receiver = coroutineScope2;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                AddSinkCoroutine coroutine = new AddSinkCoroutine(completion);
                coroutine.receiver = value;
                return (Continuation<Unit>) (Continuation) coroutine;
            }
        }

        // withContext runs the block on the main thread. If the block suspends, the
        // COROUTINE_SUSPENDED marker goes back to the caller, which resumes later; otherwise the
        // result is Unit.
        Object result = BuildersKt.withContext(
                Dispatchers.getMain(),
                new AddSinkCoroutine(null),
                continuation
        );

        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // org.webrtc.RendererCommon.RendererEvents
    public final void onFirstFrameRendered() {
        FileLogger.Logger2 sharedInLog = FileLogger.shared;
        // Logs only when debugEnabled. The tag is the class name plus the identity hash, so lines
        // from different helpers can be told apart.
        if (FileLogger.debugEnabled) {
            Log.d(Strings2.concat(
                    VideoSinkHelper.class.getSimpleName(),
                    "-",
                    Integer.valueOf(System.identityHashCode(this))
                  ),
                    callableName + ": " + "onFirstFrameRendered");
            FileLogger.Logger2 sharedInLog2 = FileLogger.shared;
        }
        // Local video reports its source through addRemoteStream. Remote video sends the stored
        // request: for example, a request (12, 34, s) becomes sendEvent(12, 34, s).
        if (isLocal) {
            connectionOutput.addRemoteStream(
                    getVideoSource(isScreencast)
            );
            return;
        }

        // The field is read once into a local, so the null check and the use see the same triple
        // even if addSink replaces it.
        Triple<Long, Long, String> streamRequest = this.renderInfoCallback;
        if (streamRequest != null) {
            connectionOutput.sendEvent(
                    ((Number) streamRequest.getFirst()).longValue(),
                    ((Number) streamRequest.getSecond()).longValue(),
                    streamRequest.getThird()
            );
        }
    }

    @Override // org.webrtc.RendererCommon.RendererEvents
    public final void onFrameResolutionChanged(int i, int i2, int i3) {
        FileLogger.Logger2 shared = FileLogger.shared;
        if (FileLogger.debugEnabled) {
            String concat = Strings2.concat(VideoSinkHelper.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(this)));
            StringBuilder sb = new StringBuilder();
            sb.append(callableName);
            sb.append(": ");
            sb.append("onFrameResolutionChanged:: videoWidth=");
            sb.append(i);
            sb.append(", \nvideoHeight=");
            sb.append(i2);
            sb.append(", rotation=");
            sb.append(i3);
            Log.d(concat, sb.toString());
            FileLogger.Logger2 sharedInLog = FileLogger.shared;
        }
        // Local video calls setVideoSize(source, width, height, rotation). Remote video calls
        // logCallEvent with the request's two longs and string, then the same three values, and
        // does nothing when no request is stored.
        if (isLocal) {
            connectionOutput.setVideoSize(
                    getVideoSource(isScreencast),
                    i,
                    i2,
                    i3);
        } else {
            Triple<Long, Long, String> streamRequest = this.renderInfoCallback;
            if (streamRequest != null) {
                connectionOutput.logCallEvent(((Number) streamRequest.getFirst()).longValue(), ((Number) streamRequest.getSecond()).longValue(), streamRequest.getThird(), i, i2, i3);
            }
        }
    }

    public interface Factory {
        VideoSinkHelper create(String str, boolean z, boolean z2, boolean z3, VideoTrack videoTrack, VideoSink videoSink, SessionRepository webRtcConnectionOutput);
    }
}
