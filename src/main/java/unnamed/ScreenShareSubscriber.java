/*
 * Subscribes to one conference member's screen-share stream as soon as it is built. Frames go to
 * the renderer of its ScreenShareManager, resolution changes resize the view, and a disabled
 * stream removes the view and runs the error path. On error, a member with a publisher whose
 * screen share is active reports a failed mute and shows a dialog. A member without a publisher
 * logs the error and posts a stream-error action to the manager's event queue. release destroys
 * the manager and unsubscribes the member.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import org.webrtc.VideoSink;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import android.content.Context;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.Objects;

public final class ScreenShareSubscriber extends ZConfStreamBase {

    public final Context context;

    public final DeviceStateHolder publishStates;

    public final ScreenShareManager screenShareController;

    /**
     * Builds a subscriber for a given stream member and user.
     */
    public interface ScreenShareSubscriberFactory {
        ScreenShareSubscriber create(ZConfStreamMember member, ConfUserJson userJson);
    }

    /**
     * Receives the member's stream events and forwards them to the screen-share manager, after the
     * base observer has handled each one.
     */
    public final class ScreenShareListener extends ZConfStreamBase.StreamObserver {
        public ScreenShareListener() {
            super();
        }

        @Override
        public final VideoSink createPlaceholder(final ZConfStreamMember member) {
            // Frames go straight into the manager's renderer, so the screen-share view shows them.
            return ScreenShareSubscriber.this.screenShareController.getVideoViewRenderer();
        }

        @Override
        public final void onFrameResolutionChanged(final ZConfStreamMember member, final int frameWidth, final int frameHeight, final String aspectRatio) {
            Intrinsics.checkNotNull(aspectRatio, "aspectRatio");
            super.onFrameResolutionChanged(member, frameWidth, frameHeight, aspectRatio);
            // Runs after the base handling, so the view is resized with the new frame width and
            // height.
            ScreenShareSubscriber.this.screenShareController.onSizeChanged(frameWidth, frameHeight);
        }

        @Override
        public final void onStreamDisabled(final ZConfStreamMember member, final String reason) {
            Intrinsics.checkNotNull(reason, "reason");
            super.onStreamDisabled(member, reason);
            // The view is removed first, then the error path runs.
            ScreenShareSubscriber.this.screenShareController.removeScreenShareView();
            ScreenShareSubscriber.this.onStreamError();
        }
    }

    public ScreenShareSubscriber(final Context context, final DeviceStateHolder publishStates, final ZConfMonitor zConfMonitoring, final ConfStates confStates, final Analytics analytics, final ZConfStreamMember member, final ConfUserJson userJson) {
        super(member, userJson, zConfMonitoring, analytics);
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(publishStates, "publishStates");
        Intrinsics.checkNotNull(zConfMonitoring, "zConfMonitoring");
        Intrinsics.checkNotNull(confStates, "confStates");
        Intrinsics.checkNotNull(analytics, "analytics");
        this.context = context;
        this.publishStates = publishStates;
        // The manager must exist before startStream, because the listener reads it as soon as the
        // stream asks for a placeholder. onConnecting runs last, once the stream has been asked to
        // start.
        this.screenShareController = new ScreenShareManager(context, userJson, new ScreenTrackingHandler(member), confStates);
        member.startStream(true, new ScreenShareListener());
        this.screenShareController.onConnecting();
    }

    @Override
    public final void updateConfState() {
        this.screenShareController.updateConfState();
    }

    @Override
    public final void release() {
        this.screenShareController.destroy();
        // The manager is torn down first, then the member stops receiving the stream.
        this.member.unsubscribe();
    }

    @Override
    public final void onStreamError() {
        // With a publisher, only an active local screen share gets handled. In every case this
        // branch returns before the logging and queue steps.
        boolean hasPublisher = this.member.hasPublisher;
        if (hasPublisher) {
            if ((ScreenShareState) this.publishStates.exposedScreenShareState.getValue() instanceof ScreenShareState.ScreenShareActive) {
                // Reports the share's state update as failed, with a mute action.
                this.publishStates.onScreenShareStateUpdateFailed(MuteAction.Mute);

                // Shows a dialog telling the user that screen sharing was stopped.
                final class StoppedDialogTask extends SuspendTask implements Function2 {
                    @Override
                    public final Object invokeSuspend(Object result) {
                        // Rethrows if the result passed in is a failure, so the dialog is shown
                        // only on a normal resume.
                        Results.throwOnFailure(result);
                        androidx.appcompat.app.d.a builder = DialogBuilders.create(ScreenShareSubscriber.this.context);
                        builder.b(com.zoho.showtime.viewer.R.string.screen_sharing_stooped);
                        builder.setPositiveButton(com.zoho.showtime.viewer.R.string.confirmation_ok, ClickListeners.dismissOnClick).h();
                        return Unit.INSTANCE;
                    }

                    @Override
                    public final Object invoke(Object scope, Object continuation) {
                        CoroutineScopeHandle coroutineScope = (CoroutineScopeHandle) scope;
                        CoroutineContinuation typedContinuation = (CoroutineContinuation) continuation;
                        StoppedDialogTask task = new StoppedDialogTask(typedContinuation);
                        Unit unit = Unit.INSTANCE;
                        task.invokeSuspend(unit);
                        return unit;
                    }

                    public StoppedDialogTask(CoroutineContinuation<? super StoppedDialogTask> continuation) {
                        super(2, (CoroutineContinuation) continuation);
                    }

                    @Override
                    public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> continuation) {
                        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new StoppedDialogTask((CoroutineContinuation) continuation);
                    }
                }
                // Launched in the lifecycle scope of the context, so the dialog is built through
                // that scope.
                LifecycleScopes.of(this.context).launch(new StoppedDialogTask(null));
            }
            return;
        }
        if (hasPublisher) {
            return;
        }
        ScreenShareManager controller = this.screenShareController;
        Objects.requireNonNull(controller);
        // Logs only when logging is enabled. A failure inside, including analytics not yet set up,
        // never stops the error from being posted below.
        if (LogConfig.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag joins the manager's class name and identity hash, so log lines from
                // separate managers can be told apart.
                analytics.log(ScreenShareManager.class.getSimpleName() + ":" + System.identityHashCode(controller), controller.describe() + " onStreamError() called");
            } catch (Exception e) {
                // Logging failures are ignored.
            }
        }
        // The error is queued on the manager's event queue as a pending action, not handled
        // inline. Whoever consumes that queue runs StreamErrorCallback later.
        EventQueue events = controller.states.events;
        PendingAction action = new PendingAction(new StreamErrorCallback(controller));
        events.post(new EventWrapper<>(action));
    }
}
