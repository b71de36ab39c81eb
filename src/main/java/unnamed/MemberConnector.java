/*
 * Bridges a local conference member's media events to monitoring and to the camera and
 * screen-share views. The constructor stores its collaborators and builds memberListener. Most of
 * its callbacks first report a MemberEvent to monitoring and then, depending on the media source,
 * update cameraViewController or screenShareViewController, mark device publish states as failed,
 * or launch a dialog on the context's lifecycle owner. The member and both view controllers are
 * assigned from outside after construction and must be set before any callback reads them.
 * handleMediaSourceError, handleTrackStateChanged and onCameraError hold the shared error and mute
 * logic that several callbacks route into.
 */
package unnamed;
import kotlin.Unit;
import org.webrtc.VideoSink;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zoho.showtime.viewer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MemberConnector {
    /**
     * Assigned from outside after construction. getMember, and through it every event report,
     * throws UninitializedPropertyAccessException while this is still null.
     */
    public LocalMemberWrapper member;
    /**
     * Read directly by the callbacks and by releaseCameraController, each of which throws
     * UninitializedPropertyAccessException if this is still null when the camera view is needed.
     */
    public VideoFeedController cameraViewController;
    /**
     * Needed only for screen sources. Resolution changes, the screen renderer lookup and
     * screen-source errors read it, and they throw the same way if it is unset.
     */
    public ScreenShareManager screenShareViewController;
    public final Context context;
    public final ZConfPublisher publisher;
    /**
     * Holds the camera, mic and screen-share active states. The error paths read these to decide
     * whether anything was running, then mark failed updates with MuteAction.Mute.
     */
    public final DeviceStateHolder publishStates;
    /**
     * Only enableAudioBridge is read from this: while it is true, onCameraError never touches the
     * mic state.
     */
    public final ZConfConfiguration configuration;
    /**
     * Receives a MemberEvent from each callback except the two renderer getters, always before
     * that callback changes any view or state.
     */
    public final ZConfMonitor monitoring;
    public final ConfStates confStates;
    public final VideoFeedController.Factory cameraViewControllerFactory;
    /**
     * Captures this connector, so its callbacks always act on this instance's fields.
     */
    public final MemberEventListener memberListener;

    public MemberConnector(Context context, ZConfPublisher zConfPublisher, DeviceStateHolder publishStates, ZConfConfiguration configuration, ZConfMonitor zConfMonitoring, ConfStates confStates, VideoFeedController.Factory cameraViewControllerFactory) {
        // Each check throws on a null argument, naming the parameter, before any field is
        // assigned.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(zConfPublisher, "zConfPublisher");
        Intrinsics.checkNotNullParameter(publishStates, "publishStates");
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        Intrinsics.checkNotNullParameter(zConfMonitoring, "zConfMonitoring");
        Intrinsics.checkNotNullParameter(confStates, "confStates");
        Intrinsics.checkNotNullParameter(cameraViewControllerFactory, "cameraViewControllerFactory");
        this.context = context;
        this.publisher = zConfPublisher;
        this.publishStates = publishStates;
        this.configuration = configuration;
        this.monitoring = zConfMonitoring;
        this.confStates = confStates;
        this.cameraViewControllerFactory = cameraViewControllerFactory;
        // The listener exists from construction onward, before member and the view controllers are
        // assigned. Events delivered in that window make the callbacks throw.
        this.memberListener = new MemberEventListener() {

            @Override
            public final void onTrackUnmuted(MediaTrack mediaTrack) {
                Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
                MemberConnector memberConnector = MemberConnector.this;
                // This is a debug-only trace, and the same pattern repeats in every callback. The
                // tag is the class simple name, a colon and the identity hash in decimal, e.g.
                // "MemberConnector:12345", which tells connectors apart in logs. Any exception
                // raised here is swallowed, including the one thrown when AppGlobals.analytics is
                // unset or member is null, so a logging failure does not stop the callback.
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "onTrackUnmuted() called with: mediaTrack = [" + mediaTrack + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // Only the event type depends on the media kind: audio tracks produce
                // AudioTrackStateChanged and video tracks produce VideoTrackStateChanged. Any
                // other Media subtype throws NoWhenBranchMatchedException before anything is
                // reported.
                MediaTrack.Media media = mediaTrack.media;
                MemberEvent event;
                if (media instanceof MediaTrack.Media.AudioMedia) {
                    event = new MemberEvent.AudioTrackStateChanged(MemberConnector.this.getMember(), mediaTrack);
                } else {
                    if (!(media instanceof MediaTrack.Media.VideoMedia)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    event = new MemberEvent.VideoTrackStateChanged(MemberConnector.this.getMember(), mediaTrack);
                }
                // Reporting comes before the view update, so monitoring still sees the change if
                // handleTrackStateChanged throws for an Other source.
                MemberConnector.this.monitoring.report(event);
                // Only camera-source tracks reach a view; screen tracks change nothing beyond the
                // report.
                MemberConnector.access$handleTrackStateChanged(MemberConnector.this, mediaTrack);
            }

            @Override
            public final void onFirstFrameRendered(MediaSource2 mediaSource) {
                Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "onFirstFrameRendered() called with: mediaSource = [" + mediaSource + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                MemberConnector.this.monitoring.report(new MemberEvent.FirstFrameRendered(MemberConnector.this.getMember(), mediaSource));
                // Camera sources tell the camera view its first frame arrived, and screen sources
                // are only reported. An Other source throws IllegalStateException after the report
                // has already been sent, and a source matching none of these is ignored.
                if (Intrinsics.areEqual(mediaSource, MediaSource2.Camera.instance)) {
                    VideoFeedController videoFeedController = MemberConnector.this.cameraViewController;
                    if (videoFeedController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                        throw null;
                    }
                    videoFeedController.onFirstFrameRendered();
                } else if (!Intrinsics.areEqual(mediaSource, MediaSource2.Screen.instance) && mediaSource instanceof MediaSource2.Other) {
                    throw new IllegalStateException("mediaType can't be of type mediaSource");
                }
            }

            @Override
            public final void onVideoDeviceError(MediaSource2 mediaSource, VideoDeviceError error) {
                Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
                Intrinsics.checkNotNullParameter(error, "error");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logError(str, "onVideoDeviceError() called with: mediaSource = [" + mediaSource + "], error = [" + error + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // A device error is only reported. Unlike onVideoCapturerError, it neither stops
                // the camera nor removes the screen share.
                MemberConnector.this.monitoring.report(new MemberEvent.VideoDeviceFailed(MemberConnector.this.getMember(), mediaSource, error));
            }

            @Override
            public final void onVideoCapturerError(MediaSource2 mediaSource, VideoCapturerError error) {
                Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
                Intrinsics.checkNotNullParameter(error, "error");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logError(str, "onVideoCapturerError() called with: mediaSource = [" + mediaSource + "], error = [" + error + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                MemberConnector.this.monitoring.report(new MemberEvent.VideoCapturerFailed(MemberConnector.this.getMember(), mediaSource, error));
                // Capturer errors take the shared path: camera sources run onCameraError, while
                // screen sources remove the share view and may show a dialog.
                MemberConnector.access$handleMediaSourceError(MemberConnector.this, mediaSource);
            }

            @Override
            public final void onFrameResolutionChanged(MediaSource2 mediaSource, int videoWidth, int videoHeight, int rotation) {
                Intrinsics.checkNotNullParameter(mediaSource, "mediaSource");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "onFrameResolutionChanged() called with: mediaSource = [" + mediaSource + "], videoWidth = [" + videoWidth + "], videoHeight = [" + videoHeight + "], rotation = [" + rotation + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                MemberConnector.this.monitoring.report(new MemberEvent.FrameResolutionChanged(MemberConnector.this.getMember(), mediaSource, videoWidth, videoHeight, rotation));
                // Only screen sources pass the new size to the screen-share view, matched by
                // instanceof rather than equality with Screen.instance. For camera sources, the
                // resolution and rotation go to monitoring only.
                if (mediaSource instanceof MediaSource2.Screen) {
                    ScreenShareManager screenShareManager = MemberConnector.this.screenShareViewController;
                    if (screenShareManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screenShareViewController");
                        throw null;
                    }
                    screenShareManager.onResolutionChanged(videoWidth, videoHeight);
                }
            }

            @Override
            public final void onMemberDisconnected() {
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logError(str, "onMemberDisconnected() called, " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // Disconnection is only reported; the views and publish states are not touched
                // here.
                MemberConnector.this.monitoring.report(new MemberEvent.MemberDisconnected(MemberConnector.this.getMember()));
            }

            @Override
            public final void onReconnection(boolean reconnected, ConnectionState newState, List<MediaTrack> mediaTracks, ReconnectionCause cause) {
                Intrinsics.checkNotNullParameter(newState, "newState");
                Intrinsics.checkNotNullParameter(mediaTracks, "mediaTracks");
                Intrinsics.checkNotNullParameter(cause, "cause");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logError(str, "onReconnection() called with: newState = [" + newState + "], cause = [" + cause + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                MemberConnector.this.monitoring.report(new MemberEvent.ConnectionStateChanged(MemberConnector.this.getMember(), newState, cause));
                // This branch relies on the declaration order of ConnectionState. Ordinal 1 calls
                // onReconnecting, ordinals 0 and 2 call onConnected, and any other ordinal skips
                // the camera view. For example, the constant declared third (ordinal 2) calls
                // onConnected. Reordering the enum constants changes which view call each state
                // triggers.
                int ordinal = newState.ordinal();
                if (ordinal == 1) {
                    VideoFeedController videoFeedController = MemberConnector.this.cameraViewController;
                    if (videoFeedController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                        throw null;
                    }
                    videoFeedController.onReconnecting();
                } else if (ordinal == 0 || ordinal == 2) {
                    VideoFeedController videoFeedController = MemberConnector.this.cameraViewController;
                    if (videoFeedController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                        throw null;
                    }
                    videoFeedController.onConnected();
                }
                // The member's connectionState is updated for every state, and only after the
                // camera view has been told.
                LocalMemberWrapper localMemberWrapper = MemberConnector.this.getMember();
                // This trace is tagged with LocalMemberWrapper's simple name and the member's
                // identity hash, not the connector's.
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics.logDebug(LocalMemberWrapper.class.getSimpleName() + ':' + System.identityHashCode(localMemberWrapper), "updateConnectionState() called with: connectionState = [" + newState + "]");
                    } catch (Exception unused) {
                    }
                }
                localMemberWrapper.connectionState.setValue(newState);
            }

            @Override
            public final VideoSink getScreenViewRenderer() {
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "getScreenViewRenderer() called, " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // The screen-share view's renderer is returned as the sink for screen video. This
                // throws if screenShareViewController has not been assigned.
                ScreenShareManager screenShareManager = MemberConnector.this.screenShareViewController;
                if (screenShareManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenShareViewController");
                    throw null;
                }
                return screenShareManager.getRenderer();
            }

            @Override
            public final void onTrackDisabled(MediaTrack mediaTrack, String reason) {
                Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
                Intrinsics.checkNotNullParameter(reason, "reason");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logError(str, "onTrackDisabled() called with: mediaTrack = [" + mediaTrack + "], reason = [" + reason + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                MemberConnector.this.monitoring.report(new MemberEvent.TrackDisabled(MemberConnector.this.getMember(), mediaTrack, reason));
                MediaSource2 videoSource2 = mediaTrack.mediaSource;
                if (Intrinsics.areEqual(videoSource2, MediaSource2.Camera.instance)) {
                    // The state change and dialog happen only while the camera is Active. A
                    // disable event for a camera that is already stopped is therefore reported but
                    // does nothing else.
                    if ((ActiveState) MemberConnector.this.publishStates.cameraActiveState.getValue() instanceof ActiveState.Active) {
                        // The publish state is marked failed before the dialog is queued.
                        MemberConnector.this.publishStates.onCameraStateUpdateFailed(MuteAction.Mute);
                        // The dialog coroutine is launched on the lifecycle owner obtained from
                        // context, and it receives this connector so it can build the dialog from
                        // the same context.
                        ExtensionUtilsKt.getLifecycleOwner(MemberConnector.this.context).launch(new CameraStoppedDialogSuspend(MemberConnector.this, null));
                    }
                } else if (Intrinsics.areEqual(videoSource2, MediaSource2.Screen.instance)) {
                    // Screen disables take the shared error path, unlike camera disables, which
                    // have their own low-bandwidth dialog above.
                    MemberConnector.access$handleMediaSourceError(MemberConnector.this, mediaTrack.mediaSource);
                } else if (videoSource2 instanceof MediaSource2.Other) {
                    throw new IllegalStateException(BaseFactory.stringBuilder("mediaType can't be of type ").append(mediaTrack.mediaSource).toString());
                }
            }

            @Override
            public final void onError(MediaError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logError(str, "onError() called with: error = [" + error + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // A generic media error resets the camera view and then runs onCameraError
                // whatever the source was. It throws if cameraViewController is unassigned.
                MemberConnector.this.monitoring.report(new MemberEvent.ErrorOccurred(MemberConnector.this.getMember(), error));
                VideoFeedController videoFeedController = MemberConnector.this.cameraViewController;
                if (videoFeedController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                    throw null;
                }
                videoFeedController.onError();
                // This call may stop the camera and mic and show a dialog, and it runs only after
                // the view's onError.
                MemberConnector.this.onCameraError();
            }

            @Override
            public final void onTracksFailed(List<MediaTrack> mediaTracks, TrackFailureCause cause) {
                Intrinsics.checkNotNullParameter(mediaTracks, "mediaTracks");
                Intrinsics.checkNotNullParameter(cause, "cause");
                // group the tracks by their source, keeping the order of first appearance
                Map<MediaSource2, List<MediaTrack>> tracksBySource = new LinkedHashMap<>();
                Iterator<MediaTrack> iterator = mediaTracks.iterator();
                while (iterator.hasNext()) {
                    MediaTrack mediaTrack = iterator.next();
                    MediaSource2 mediaSource = mediaTrack.mediaSource;
                    // Map keys use MediaSource2 equality, so tracks with equal sources share one
                    // list.
                    List<MediaTrack> tracks = tracksBySource.get(mediaSource);
                    if (tracks == null) {
                        tracks = new ArrayList<>();
                        tracksBySource.put(mediaSource, tracks);
                    }
                    tracks.add(mediaTrack);
                }
                MemberConnector memberConnector = MemberConnector.this;
                // Each distinct source gets one TracksFailed report followed by one
                // handleMediaSourceError call, in first-seen order. For example, tracks [camera
                // audio, camera video, screen video] give two rounds, camera first and then
                // screen. An empty list reports nothing. An Other source throws after its report,
                // so any later sources go unhandled.
                for (MediaSource2 mediaSource : tracksBySource.keySet()) {
                    memberConnector.monitoring.report(new MemberEvent.TracksFailed(memberConnector.getMember(), mediaSource, cause));
                    MemberConnector.access$handleMediaSourceError(memberConnector, mediaSource);
                }
            }

            @Override
            public final VideoSink getCameraViewRenderer() {
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "getCameraViewRenderer() called, , " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // The camera view's renderer is returned as the sink for camera video; this throws
                // if cameraViewController has not been assigned.
                VideoFeedController videoFeedController = MemberConnector.this.cameraViewController;
                if (videoFeedController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                    throw null;
                }
                return videoFeedController.getRenderer();
            }

            @Override
            public final void onTrackMuted(MediaTrack mediaTrack) {
                Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "onTrackMuted() called with: mediaTrack = [" + mediaTrack + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // Event selection and ordering are the same as in onTrackUnmuted. Mute and unmute
                // differ only in the track flags that handleTrackStateChanged reads.
                MediaTrack.Media media = mediaTrack.media;
                MemberEvent event;
                if (media instanceof MediaTrack.Media.AudioMedia) {
                    event = new MemberEvent.AudioTrackStateChanged(MemberConnector.this.getMember(), mediaTrack);
                } else {
                    if (!(media instanceof MediaTrack.Media.VideoMedia)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    event = new MemberEvent.VideoTrackStateChanged(MemberConnector.this.getMember(), mediaTrack);
                }
                MemberConnector.this.monitoring.report(event);
                MemberConnector.access$handleTrackStateChanged(MemberConnector.this, mediaTrack);
            }

            @Override
            public final void onMediaEvent(MediaTrack mediaTrack, MediaEvent mediaEvent) {
                Intrinsics.checkNotNullParameter(mediaTrack, "mediaTrack");
                Intrinsics.checkNotNullParameter(mediaEvent, "mediaEvent");
                MemberConnector memberConnector = MemberConnector.this;
                if (LogConfig.DEBUG) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                        analytics.logDebug(str, "onMediaEvent() called with: mediaTrack = [" + mediaTrack + "], mediaEvent = [" + mediaEvent + "], " + StateFormatter.format(memberConnector.getMember()));
                    } catch (Exception unused) {
                    }
                }
                // Media events are only reported; nothing else reacts to them here.
                MemberConnector.this.monitoring.report(new MemberEvent.MediaEventReceived(MemberConnector.this.getMember(), mediaTrack, mediaEvent));
            }
        };
    }

    /**
     * Shared handling for a failed or disabled source, reached from onVideoCapturerError, from
     * onTrackDisabled for screens and from onTracksFailed. Camera sources defer to onCameraError.
     * Screen sources always lose their share view first; then, only if the share is active, it is
     * marked failed with Mute and ScreenShareStoppedDialogSuspend is launched. An Other source
     * throws IllegalStateException, and a source matching none of these is ignored.
     */
    public static final void access$handleMediaSourceError(MemberConnector memberConnector, MediaSource2 videoSource2) {
        // Fails fast on a null connector, before any logging.
        Objects.requireNonNull(memberConnector);
        if (LogConfig.DEBUG) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                analytics.logError(str, "onError() called with: mediaSource = [" + videoSource2 + "], " + StateFormatter.format(memberConnector.getMember()));
            } catch (Exception unused) {
            }
        }
        if (Intrinsics.areEqual(videoSource2, MediaSource2.Camera.instance)) {
            memberConnector.onCameraError();
        } else if (Intrinsics.areEqual(videoSource2, MediaSource2.Screen.instance)) {
            ScreenShareManager screenShareManager = memberConnector.screenShareViewController;
            if (screenShareManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screenShareViewController");
                throw null;
            }
            // The view is removed before the state check, so it goes away even when the share was
            // already inactive. Only the state change and the dialog depend on the share still
            // being active.
            screenShareManager.removeScreenShareView();
            if ((ScreenShareState) memberConnector.publishStates.screenShareState.getValue() instanceof ScreenShareState.ScreenShareActive) {
                memberConnector.publishStates.onScreenShareStateUpdateFailed(MuteAction.Mute);
                ExtensionUtilsKt.getLifecycleOwner(memberConnector.context).launch(new ScreenShareStoppedDialogSuspend(memberConnector, null));
            }
        } else if (videoSource2 instanceof MediaSource2.Other) {
            throw new IllegalStateException("mediaSource can't be of " + videoSource2);
        }
    }

    /**
     * Pushes a camera track's mute flags to the camera view, negating both. For example, an audio
     * track with sourceUnmuted true and unmuted false becomes onAudioStateChange(false, true).
     * Video tracks also pass true as the third argument. Screen tracks are ignored, an Other
     * source throws, and a camera track whose media is neither audio nor video does nothing.
     */
    public static final void access$handleTrackStateChanged(MemberConnector memberConnector, MediaTrack mediaTrack) {
        Objects.requireNonNull(memberConnector);
        if (LogConfig.DEBUG) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String str = memberConnector.getClass().getSimpleName() + ':' + System.identityHashCode(memberConnector);
                analytics.logDebug(str, "onTrackStateChanged() called with: mediaTrack = [" + mediaTrack + "], " + StateFormatter.format(memberConnector.getMember()));
            } catch (Exception unused) {
            }
        }
        MediaSource2 videoSource2 = mediaTrack.mediaSource;
        if (Intrinsics.areEqual(videoSource2, MediaSource2.Camera.instance)) {
            MediaTrack.Media media = mediaTrack.media;
            if (media instanceof MediaTrack.Media.AudioMedia) {
                VideoFeedController videoFeedController = memberConnector.cameraViewController;
                // The early return skips the throw below, which is reached only when
                // cameraViewController is null.
                if (videoFeedController != null) {
                    videoFeedController.onAudioStateChange(!media.sourceUnmuted, !media.unmuted);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                throw null;
            } else if (media instanceof MediaTrack.Media.VideoMedia) {
                VideoFeedController videoFeedController2 = memberConnector.cameraViewController;
                if (videoFeedController2 != null) {
                    videoFeedController2.onVideoStateChange(!media.sourceUnmuted, !media.unmuted, true);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
                throw null;
            }
        } else if (!Intrinsics.areEqual(videoSource2, MediaSource2.Screen.instance) && videoSource2 instanceof MediaSource2.Other) {
            throw new IllegalStateException(BaseFactory.stringBuilder("mediaType can't be of type ").append(mediaTrack.mediaSource).toString());
        }
    }

    /**
     * Returns member, throwing UninitializedPropertyAccessException while it is still unassigned;
     * every event report passes through here.
     */
    public final LocalMemberWrapper getMember() {
        LocalMemberWrapper localMemberWrapper = this.member;
        if (localMemberWrapper != null) {
            return localMemberWrapper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("member");
        throw null;
    }

    /**
     * Stops whatever a camera error affects and tells the user. The camera counts when it is
     * Active; the mic counts when it is Active and the audio bridge is off. If neither counts,
     * nothing happens and no dialog appears. Otherwise each affected device is marked failed with
     * MuteAction.Mute, and a single dialog is launched whose message names what stopped.
     */
    public final void onCameraError() {
        MuteAction muteAction = MuteAction.Mute;
        if (LogConfig.DEBUG) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                String str = getClass().getSimpleName() + ':' + System.identityHashCode(this);
                analytics.logError(str, "onCameraError() called, " + StateFormatter.format(getMember()));
            } catch (Exception unused) {
            }
        }
        boolean z = this.publishStates.cameraActiveState.getValue() instanceof ActiveState.Active;
        boolean enableAudioBridge = this.configuration.enableAudioBridge;
        boolean z2 = (this.publishStates.micActiveState.getValue() instanceof ActiveState.Active) && !enableAudioBridge;
        if (z2 || z) {
            if (z) {
                this.publishStates.onCameraStateUpdateFailed(muteAction);
            }
            if (z2) {
                this.publishStates.onMicStateUpdateFailed(muteAction);
            }
            // Message choice traced: if mic and camera are both affected, the message is
            // camera_and_mic_stopped_error. Mic alone gives mic_stopped_error, and camera alone
            // gives camera_stopped_error. While enableAudioBridge is true the mic is never
            // affected, so only the camera message can appear.
            final int i = z2 ? z ? R.string.camera_and_mic_stopped_error : R.string.mic_stopped_error : R.string.camera_stopped_error;
            // A local dialog coroutine that captures the chosen message id i and this connector's
            // context. Both create and invoke build a fresh copy, and invokeSuspend shows the
            // dialog.
            @DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.zconf.unifiedPlan.publisher.LocalMemberConnector$onCameraError$2", f = "LocalMemberConnector.kt", l = {}, m = "invokeSuspend")
            final class CameraErrorDialogSuspedn extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public CameraErrorDialogSuspedn(Continuation<? super CameraErrorDialogSuspedn> continuation) {
                    super(2, continuation);
                }

                @Override
                public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                    return new CameraErrorDialogSuspedn((Continuation) continuation);
                }

                @Override
                public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
                    CameraErrorDialogSuspedn cameraErrorDialogSuspedn = new CameraErrorDialogSuspedn((Continuation) continuation);
                    Unit unitValue = Unit.INSTANCE;
                    cameraErrorDialogSuspedn.invokeSuspend(unitValue);
                    return unitValue;
                }

                @Override
                public final Object invokeSuspend(Object obj) {
                    // Rethrows a failed resume result instead of showing the dialog.
                    ResultKt.throwOnFailure(obj);
                    AlertDialog.Builder createBuilder = AlertDialogBuilderKt.createBuilder(MemberConnector.this.context);
                    createBuilder.setMessage(i);
                    createBuilder.setPositiveButton(R.string.confirmation_ok, OkClickListener.INSTANCE).show();
                    return Unit.INSTANCE;
                }
            }
            // Launched on the context's lifecycle owner, after every affected publish state has
            // been updated.
            ExtensionUtilsKt.getLifecycleOwner(this.context).launch(new CameraErrorDialogSuspedn(null));
        }
    }

    /**
     * Releases the camera view and throws if cameraViewController was never assigned. The field
     * still holds its reference afterwards.
     */
    public final void releaseCameraController() {
        VideoFeedController videoFeedController = this.cameraViewController;
        if (videoFeedController != null) {
            videoFeedController.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraViewController");
            throw null;
        }
    }
}
