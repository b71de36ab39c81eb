/*
 * Drives one conference member's camera and screen-share views from a stream of media events. The
 * constructor creates a child scope on the main dispatcher and asks memberConnector to start the
 * session for confUser. It then collects the returned flow, so every MediaEvent reaches
 * onMemberEvent. That method dispatches on the event type to the camera and screen-share
 * controllers, analytics, a toast or a failure job. Call destroy to cancel the scope, which ends
 * collection and any failure jobs launched in it, and to destroy both controllers. Debug logging
 * runs only under DebugConfig.DEBUG and swallows any Exception it raises.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.content.Context;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;

public final class ConfMemberSubscriber {
    public final Context context;
    /**
     * Child of the scope passed to the constructor, running on the dispatcher from
     * Dispatchers2.getMain(). It owns the event collection and the failure jobs, and destroy
     * cancels it.
     */
    public final ConfTaskScope scope;
    public final MemberConnectorApi memberConnector;
    public final Analytics analytics;
    /**
     * Reads confUser's display name on the first getTag call and reuses that value afterwards. In
     * this class it only prefixes debug log messages.
     */
    public final LazyValue tag;
    public final ConfStates confStates;
    public final MediaStream2 session;
    public final ConfUserJson confUser;
    public final VideoFeedListener cameraController;
    public final ScreenShareViewController screenShareController;

    /**
     * Takes only the per-member constructor arguments: the session, its user and the two view
     * controllers.
     */
    public interface Factory {
        ConfMemberSubscriber create(MediaStream2 session,
                ConfUserJson confUserJson,
                VideoFeedListener cameraViewController,
                ScreenShareViewController screenShareController);
    }

    public ConfMemberSubscriber(Context context,
            TaskScope zConfCoroutineScope,
            MemberConnectorApi memberConnector,
            Analytics analytics,
            ConfStates confStates,
            MediaStream2 session,
            ConfUserJson confUser,
            VideoFeedListener cameraViewController,
            ScreenShareViewController screenShareController) {
        this.context = context;
        this.memberConnector = memberConnector;
        this.analytics = analytics;
        this.confStates = confStates;
        this.session = session;
        this.confUser = confUser;
        this.cameraController = cameraViewController;
        this.screenShareController = screenShareController;
        // The created scope is cast to ConfTaskScope, so createCoroutineScope must return that
        // type or construction fails with ClassCastException. taskScope and scope refer to the
        // same object.
        TaskScope taskScope = ScopeUtils.createCoroutineScope(zConfCoroutineScope, Dispatchers2.getMain());
        this.scope = (ConfTaskScope) taskScope;
        // The display name is read when getTag is first called, not at construction.
        this.tag = new LazyValue<>(() -> confUser.getDisplayName());
        // The two suppliers let the connector fetch the camera view and the screen-share sink each
        // time it calls them. The second supplier throws NullPointerException if getVideoSink
        // returns null at that moment.
        Flow<MediaEvent> memberEvents =
                memberConnector.start(session, confUser.isPresenter(), taskScope,
                        () -> cameraController.getVideoView(),
                        () -> Objects.requireNonNull(screenShareController.getVideoSink()));

        // Coroutine body that handles each event emitted by the member connection flow.
        final class MemberEventHandler extends SuspendBlock implements Function2 {
            /**
             * Holds the event being handled. create and invoke copy the incoming value into a
             * fresh instance rather than reusing this one.
             */
            public Object event;

            public MemberEventHandler(Continuation<? super MemberEventHandler> completion) {
                // Arity 2 matches Function2: the event value and the continuation.
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure, before the event is
                // handled.
                ResultKt.throwOnFailure(result);
                onMemberEvent((MediaEvent) this.event);
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object value, Object completion) {
                MemberEventHandler handler = new MemberEventHandler((Continuation) completion);
                handler.event = value;
                Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                MemberEventHandler handler = new MemberEventHandler((Continuation) completion);
                handler.event = value;
                return (Continuation<Unit>) (Continuation) handler;
            }
        }
        // The handler passed here has a null completion and no event of its own; each element goes
        // through invoke or create, which build a new instance. launchIn starts collection in
        // taskScope, so cancelling scope in destroy stops it.
        FlowKt.launchIn(new OnEachFlow(memberEvents, new MemberEventHandler(null)), taskScope);
    }

    public final void destroy() {
        // If AppGlobals.analytics is unset, the exception thrown below is caught by the empty
        // catch. Logging is then skipped instead of breaking destroy, and every debug block in
        // this class follows the same pattern.
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logError(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": destroy() called");
            } catch (Exception e) {}
        }
        // The scope is cancelled before the controllers are destroyed, which ends event collection
        // and any failure job launched in it.
        ScopeUtils.cancel(scope);
        cameraController.destroy();
        screenShareController.destroy();
    }

    /**
     * Maps a camera track's flags onto the camera controller, inverting each one. For example, a
     * track with sourceUnmuted true and unmuted false gives updateState(false, true). Camera media
     * that is neither audio nor video is ignored, screen tracks change nothing, and any other
     * source throws IllegalStateException.
     */
    public final void updateMediaState(MediaTrack track, boolean isCameraFirstFrameRendered) {
        MediaSource2 source = track.mediaSource;
        if (Intrinsics.areEqual(source, MediaSource2.Camera.INSTANCE)) {
            final MediaTrack.Media media = track.media;
            if (media instanceof MediaTrack.Media.AudioMedia) {
                this.cameraController.updateState(!media.sourceUnmuted, !media.unmuted);
            } else {
                if (!(media instanceof MediaTrack.Media.VideoMedia)) {
                    return;
                }

                if (DebugConfig.DEBUG) {
                    try {
                        Analytics globalAnalytics = AppGlobals.analytics;
                        if (globalAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": onTrackMediaStateChanged() called with: mediaTrack = [" + track + "], isCameraFirstFrameRendered: " + isCameraFirstFrameRendered);
                    } catch (Exception e) {}
                }

                // Video tracks also pass whether the camera's first frame has rendered; audio
                // tracks drop that flag.
                this.cameraController.updateFrameState(!media.sourceUnmuted, !media.unmuted, isCameraFirstFrameRendered);
            }
        } else if (!Intrinsics.areEqual(source, MediaSource2.Screen.INSTANCE)) {
            throw new IllegalStateException("mediaType can't be of type " + track.mediaSource);
        }

    }

    /**
     * Dispatches one event by its type, matching singleton events by equality with their INSTANCE.
     * An event of an unlisted type throws UnmatchedBranchException out of the collector.
     */
    private void onMemberEvent(MediaEvent event) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(getClass().getSimpleName() + ":" + System.identityHashCode(this), "memberConnectionEventFlow() called with: event = [" + event + "]");
            } catch (Exception e) {}
        }

        if (event instanceof MediaEvent.Connecting) {
            List mediaTracks = ((MediaEvent.Connecting) event).mediaTracks;
            boolean isRetry = ((MediaEvent.Connecting) event).isRetry;
            onConnecting(mediaTracks, isRetry);
        } else if (event instanceof MediaEvent.Connected) {
            Iterable mediaTracks = ((MediaEvent.Connected) event).mediaTracks;
            onTracksConnected(mediaTracks);
        } else if (event instanceof MediaEvent.FirstFrameRendered) {
            MediaTrack mediaTrack = ((MediaEvent.FirstFrameRendered) event).mediaTrack;
            onFirstFrameRendered(mediaTrack);
        } else if (event instanceof MediaEvent.MediaStateChanged) {
            MediaTrack mediaTrack = ((MediaEvent.MediaStateChanged) event).mediaTrack;
            boolean isCameraFirstFrameRendered = ((MediaEvent.MediaStateChanged) event).isCameraFirstFrameRendered;
            updateMediaState(mediaTrack, isCameraFirstFrameRendered);
        } else if (event instanceof MediaEvent.OnError) {
            MediaTrack mediaTrack = ((MediaEvent.OnError) event).mediaTrack;
            onStreamError(mediaTrack);
        } else if (event instanceof MediaEvent.ConnectionFailure) {
            MediaTrack mediaTrack = ((MediaEvent.ConnectionFailure) event).mediaTrack;
            onConnectionFailure(mediaTrack);
        } else if (event instanceof MediaEvent.RemoveError) {
            MediaTrack mediaTrack = ((MediaEvent.RemoveError) event).mediaTrack;
            removeErrorState(mediaTrack);
        } else if (event instanceof MediaEvent.OnReconnecting) {
            Iterable mediaTracks = ((MediaEvent.OnReconnecting) event).mediaTracks;
            onReconnecting(mediaTracks);
        } else if (event instanceof MediaEvent.OnReconnected) {
            Iterable mediaTracks = ((MediaEvent.OnReconnected) event).mediaTracks;
            onReconnected(mediaTracks);
        } else if (event instanceof MediaEvent.Idle) {
            // Idle only stops the camera video; the screen-share view is left as is.
            cameraController.stopVideo();
        } else if (event instanceof MediaEvent.Disconnected) {
            // Disconnected destroys only the screen-share controller; the camera controller is
            // left for destroy or a Reset event.
            screenShareController.destroy();
        } else if (event instanceof MediaEvent.ScreenShareFrameSizeChanged) {
            int width = ((MediaEvent.ScreenShareFrameSizeChanged) event).width;
            int height = ((MediaEvent.ScreenShareFrameSizeChanged) event).height;
            screenShareController.updateFrameSize(width, height);
        } else if (Intrinsics.areEqual(event, MediaEvent.Started.INSTANCE)) {
            cameraController.onStarted();
        } else if (Intrinsics.areEqual(event, MediaEvent.Stopped.INSTANCE)) {
            // No toast is shown when the user has no display name. Otherwise the name is formatted
            // into the low-bandwidth string resource.
            String displayName = confUser.getDisplayName();
            if (displayName != null) {
                ToastUtils.makeText(context, context.getString(R.string.video_qulity_decreased_due_to_low_bandwidth, new Object[]{displayName}), 0).show();
            }
        } else if (Intrinsics.areEqual(event, MediaEvent.Ended.INSTANCE)) {
            onScreenShareVideoTrackDisabled();
        } else if (Intrinsics.areEqual(event, MediaEvent.Reset.INSTANCE)) {
            // Reset releases the camera controller and leaves the screen-share controller
            // untouched.
            removeCameraView();
        } else {
            throw new UnmatchedBranchException();
        }
    }

    /**
     * Returns the cached display name, which may be null when the user has none.
     */
    public final String getTag() {
        return (String)this.tag.getValue();
    }

    /**
     * Decides which loading states to show from the track list. The three checks are independent,
     * so one event can trigger several controller calls. For example, a camera audio track and a
     * screen video track with isRetry true show the screen-share loading state and skip the
     * camera's connecting state. They call cameraController.showLoading only if
     * StateFormatter.hasMutedTracks returns true for the list.
     */
    private void onConnecting(List<? extends MediaTrack> mediaTracks, boolean isRetry) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), "onConnecting() called with: mediaTracks = [" + mediaTracks + "], isRetry = [" + isRetry + "]");
            } catch (Exception e) {}
        }

        // Any camera track counts here, audio or video, because the match uses instanceof rather
        // than equality with Camera.INSTANCE.
        boolean hasCameraTrack = false;
        for (MediaTrack track : mediaTracks) {
            if (track.mediaSource instanceof MediaSource2.Camera) {
                hasCameraTrack = true;
                break;
            }
        }
        boolean hasScreenVideoTrack = false;
        for (MediaTrack track : mediaTracks) {
            // Screen audio tracks do not trigger the screen-share loading state.
            if (Intrinsics.areEqual(track.mediaSource, MediaSource2.Screen.INSTANCE) && track.media instanceof MediaTrack.Media.VideoMedia) {
                hasScreenVideoTrack = true;
                break;
            }
        }
        if (hasScreenVideoTrack) {
            this.screenShareController.showLoading();
        }

        // On a retry, the camera's connecting state is not shown again.
        if (hasCameraTrack && !isRetry) {
            this.cameraController.showConnecting();
        }

        if (StateFormatter.hasMutedTracks(mediaTracks)) {
            this.cameraController.showLoading();
        }
    }

    /**
     * Records one analytics event per track, with the session id as streamId. Camera video tracks
     * also clear any camera error and show the video and its first frame, while camera audio
     * tracks only record the event. For example, a camera audio track and a camera video track
     * give two camera events and one set of camera view calls. An unknown media or source throws,
     * after the earlier tracks in the list have already been recorded.
     */
    private void onTracksConnected(Iterable<? extends MediaTrack> mediaTracks) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": onTracksConnected() called with: mediaTracks = [" + mediaTracks + "]");
            } catch (Exception e) {}
        }
        for (MediaTrack track : mediaTracks) {
            String eventName;
            MediaSource2 source = track.mediaSource;
            if (Intrinsics.areEqual(source, MediaSource2.Camera.INSTANCE)) {
                eventName = "ZConf-CameraStreamConnected";
                MediaTrack.Media media = track.media;
                if (media instanceof MediaTrack.Media.VideoMedia) {
                    cameraController.clearError();
                    cameraController.showVideo();
                    cameraController.showFirstFrame();
                } else if (!(media instanceof MediaTrack.Media.AudioMedia)) {
                    throw new UnmatchedBranchException();
                }
            } else {
                if (!Intrinsics.areEqual(source, MediaSource2.Screen.INSTANCE)) {
                    throw new IllegalStateException("videoType can't be of type " + track.mediaSource);
                }
                eventName = "ZConf-ScreenShareConneted";
            }
            analytics.trackEvent(eventName, MapFactory.mapOf(new KeyValue[]{new KeyValue<>("streamId", String.valueOf(session.getSessionId()))}));
        }
    }

    /**
     * Only camera tracks update state, always with the first-frame flag set to true;
     * updateMediaState ignores that flag for a camera audio track. Screen tracks are ignored.
     */
    private void onFirstFrameRendered(MediaTrack mediaTrack) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": onFirstFrameRendered() called with: mediaTrack = [" + mediaTrack + "]");
            } catch (Exception e) {}
        }
        MediaSource2 source = mediaTrack.mediaSource;
        if (source instanceof MediaSource2.Camera) {
            updateMediaState(mediaTrack, true);
        }
    }

    private void onStreamError(MediaTrack mediaTrack) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logError(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": onStreamError() called with: mediaTrack = [" + mediaTrack + "]");
            } catch (Exception e) {}
        }
    }

    /**
     * Camera failures and non-video screen failures are handled by jobs launched in scope, so
     * destroy cancels them, while a screen video failure is deferred. An Other source throws
     * IllegalStateException, and any source matching none of the three checks is ignored.
     */
    private void onConnectionFailure(MediaTrack mediaTrack) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + " onConnectionFailure() called with: mediaTrack = [" + mediaTrack + "]");
            } catch (Exception e) {}
        }

        MediaSource2 source = mediaTrack.mediaSource;
        if (Intrinsics.areEqual(source, MediaSource2.Camera.INSTANCE)) {
            CoroutineLauncher.launchWithDefaults(scope, null, 0, new CameraConnectionFailureJob(this, mediaTrack, null), 3);
        } else if (Intrinsics.areEqual(source, MediaSource2.Screen.INSTANCE)) {
            MediaTrack.Media media = mediaTrack.media;
            if (media instanceof MediaTrack.Media.VideoMedia) {
                // The failure is not handled here: a PendingVideoAction wrapping this subscriber
                // and track is offered to confStates.pendingVideos.
                confStates.pendingVideos.offer(new OptionalValue<>(new PendingVideoAction(new InvokeAction(this, mediaTrack))));
            } else {
                CoroutineLauncher.launchWithDefaults(scope, null, 0, new ScreenShareConnectionFailureJob(this, mediaTrack, null), 3);
            }
        } else if (source instanceof MediaSource2.Other) {
            throw new IllegalStateException("This method shouldn't be called with Other source track.");
        }

    }

    /**
     * Clears the error on the controller that matches the track's source; any other source throws
     * IllegalStateException.
     */
    private void removeErrorState(MediaTrack mediaTrack) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": removeErrorState() called with: mediaTrack = [" + mediaTrack + "]");
            } catch (Exception e) {}
        }

        MediaSource2 source = mediaTrack.mediaSource;
        if (Intrinsics.areEqual(source, MediaSource2.Camera.INSTANCE)) {
            cameraController.clearError();
        } else if (Intrinsics.areEqual(source, MediaSource2.Screen.INSTANCE)) {
            screenShareController.clearError();
        } else {
            throw new IllegalStateException("Unknown video type: " + mediaTrack.mediaSource);
        }
    }

    /**
     * Calls cameraController.onReconnecting once per camera track, so a camera audio track and a
     * camera video track give two calls. Screen tracks are ignored.
     */
    private void onReconnecting(Iterable<? extends MediaTrack> mediaTracks) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), "onReconnecting() called with: mediaTracks = [" + mediaTracks + "]");
            } catch (Exception e) {}
        }

        for (MediaTrack track : mediaTracks) {
            if (Intrinsics.areEqual(track.mediaSource, MediaSource2.Camera.INSTANCE)) {
                cameraController.onReconnecting();
            }
        }
    }

    /**
     * For each camera track, marks the camera as reconnected and re-applies the state of the first
     * camera video track with the first-frame flag set to true. With a camera audio track and a
     * camera video track, onReconnected and updateMediaState each run twice. With only a camera
     * audio track, only onReconnected runs.
     */
    private void onReconnected(Iterable<? extends MediaTrack> mediaTracks) {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), "onReconnected() called with: mediaTracks = [" + mediaTracks + "]");
            } catch (Exception e) {}
        }

        for (MediaTrack track : mediaTracks) {
            if (Intrinsics.areEqual(track.mediaSource, MediaSource2.Camera.INSTANCE)) {
                cameraController.onReconnected();
                // Re-apply the media state of the first camera video track, if any.
                MediaTrack cameraVideoTrack = null;
                // Scans the whole list again, not only from the current track onward.
                for (MediaTrack candidate : mediaTracks) {
                    if (Intrinsics.areEqual(candidate.mediaSource, MediaSource2.Camera.INSTANCE) && candidate.media instanceof MediaTrack.Media.VideoMedia) {
                        cameraVideoTrack = candidate;
                        break;
                    }
                }
                if (cameraVideoTrack != null) {
                    updateMediaState(cameraVideoTrack, true);
                }
            }
        }
    }

    private void onScreenShareVideoTrackDisabled() {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logDebug(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": onScreenShareVideoTrackDisabled() called");
            } catch (Exception e) {}
        }

    }

    /**
     * Releases the camera controller rather than destroying it; destroy still calls
     * cameraController.destroy afterwards.
     */
    private void removeCameraView() {
        if (DebugConfig.DEBUG) {
            try {
                Analytics globalAnalytics = AppGlobals.analytics;
                if (globalAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                globalAnalytics.logError(ConfMemberSubscriber.class.getSimpleName() + ":" + System.identityHashCode(this), getTag() + ": removeCameraView() called");
            } catch (Exception e) {}
        }

        cameraController.release();
    }
}
