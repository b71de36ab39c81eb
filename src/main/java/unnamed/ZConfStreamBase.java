/*
 * Holds what every conference media stream shares: its stream member, user details, a monitoring
 * sink and analytics. Connecting, finishing and showing an error are left to subclasses.
 * Construction sends a stream-created event to the monitor. The inner StreamObserver turns WebRTC
 * peer and stream callbacks into monitoring events, plus analytics events tagged with stream id
 * and user role. Connect and close callbacks end in onFinished, and reportable errors in
 * showErrorState, but ICE connection failures are first retried by reloading the member, up to
 * three times between successful connections.
 */
package unnamed;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.conf.ConfUserJson;

import java.util.HashMap;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public abstract class ZConfStreamBase {
    public final Analytics analytics;
    public final ConfUserJson confUserJson;
    /**
     * Holder filled by LabelProvider; getLabel() reads it and casts the result to String.
     */
    public final LazyValue label$delegate;
    public final ZConfMonitor monitoring;
    public final ZConfStreamMember member;

    public abstract void connect();

    /**
     * Called by the observer after a stream is closed or connected, once its analytics event is
     * tracked.
     */
    public abstract void onFinished();

    /**
     * Called by the observer for reportable errors whose cause is not a removed media stream, and
     * for disabled screen-share streams.
     */
    public abstract void showErrorState();

    /**
     * The monitor receives StreamCreated only after every field, including the label holder, is
     * assigned.
     */
    public ZConfStreamBase(ZConfStreamMember member, ConfUserJson confUserJson, ZConfMonitor zConfMonitor, Analytics analytics) {
        Intrinsics.checkNotNullParameter(confUserJson, "confUserJson");
        Intrinsics.checkNotNullParameter(zConfMonitor, "zConfMonitoring");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.member = member;
        this.confUserJson = confUserJson;
        this.monitoring = zConfMonitor;
        this.analytics = analytics;
        // Reads the log label from the user details on first use
        final class LabelProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return ZConfStreamBase.this.confUserJson.getDisplayLabel();
            }

            public LabelProvider() {
                super(0);
            }
        }
        // confUserJson is not asked for its label during construction; LabelProvider runs only
        // when the holder's value is requested.
        this.label$delegate = new LazyValue<>(new LabelProvider());
        zConfMonitor.onMonitoringEvent(new MonitoringEvent.StreamCreated(member));
    }

    /**
     * Listener shared by subclasses. Its only state is the ICE retry count, which is reset on each
     * successful connection.
     */
    public abstract class StreamObserver extends StreamEventListener {
        /**
         * Reloads made after ICE connection failures since the last connect; onError stops
         * retrying at 3, and the value is sent with analytics events.
         */
        public int iceConnectionFAiledRetryCount;

        @Override
        public void onClosed() {
            String str;
            // The event name depends on the member's media source; any source other than camera or
            // screen throws IllegalStateException, and onFinished is then not reached.
            if (Intrinsics.areEqual(ZConfStreamBase.this.member.getState(), MediaSource2.Camera.instance)) {
                str = "ZConf-CameraStreamClosed";
            } else if (Intrinsics.areEqual(ZConfStreamBase.this.member.getState(), MediaSource2.Screen.instance)) {
                str = "ZConf-ScreenShareClosed";
            } else {
                throw new IllegalStateException(StringBuilderFactory.create("videoType can't be of type ").append(ZConfStreamBase.this.member.getState()).toString());
            }
            Analytics analytics = ZConfStreamBase.this.analytics;
            String valueOf = String.valueOf(ZConfStreamBase.this.member.getTimestamp());
            String roleFromStream = ZConfUtilsKt.getRoleFromStream(ZConfStreamBase.this.member);
            // A missing role is sent as an empty string; every event below follows the same rule.
            if (roleFromStream == null) {
                roleFromStream = "";
            }
            analytics.trackEvent(str, MapFactory.hashMapOf(new Pair("streamId", valueOf), new Pair("userRole", roleFromStream)));
            // onFinished runs only after the close event is tracked.
            ZConfStreamBase.this.onFinished();
        }

        @Override
        public final void onLocalDescription(SessionDescription description) {
            ZConfMonitor zConfMonitor = ZConfStreamBase.this.monitoring;
            ZConfStreamMember member = ZConfStreamBase.this.member;
            Intrinsics.checkNotNullParameter(member, "member");
            // Local and remote descriptions produce the same monitoring event, told apart only by
            // the tag string.
            zConfMonitor.onMonitoringEvent(new MonitoringEvent.SessionDescriptionSet("LOCAL_DESCRIPTION", member, description));
        }

        @Override
        public final void onRemoteDescription(SessionDescription description) {
            ZConfMonitor zConfMonitor = ZConfStreamBase.this.monitoring;
            ZConfStreamMember member = ZConfStreamBase.this.member;
            Intrinsics.checkNotNullParameter(member, "member");
            zConfMonitor.onMonitoringEvent(new MonitoringEvent.SessionDescriptionSet("REMOTE_DESCRIPTION", member, description));
        }

        @Override
        public final void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
            // ICE state changes, gathered candidates and peer state changes go to the monitor
            // unchanged, tagged with this stream's member.
            Intrinsics.checkNotNullParameter(iceConnectionState, "iceConnectionState");
            ZConfStreamBase.this.monitoring.onMonitoringEvent(new MonitoringEvent.IceConnectionStateChanged(ZConfStreamBase.this.member, iceConnectionState));
        }

        @Override
        public final void onIceCandidate(IceCandidate iceCandidate) {
            Intrinsics.checkNotNullParameter(iceCandidate, "iceCandidate");
            ZConfStreamBase.this.monitoring.onMonitoringEvent(new MonitoringEvent.IceCandidateGathered(ZConfStreamBase.this.member, iceCandidate));
        }

        @Override
        public final void onConnectionChange(PeerConnection.PeerConnectionState newState) {
            Intrinsics.checkNotNullParameter(newState, "newState");
            ZConfStreamBase.this.monitoring.onMonitoringEvent(new MonitoringEvent.PeerConnectionStateChanged(ZConfStreamBase.this.member, newState));
        }

        @Override
        public void onConnected(ZConfStreamMember md) {
            // Uses the connected member md, not the outer member, for both the monitoring event
            // and analytics.
            ZConfStreamBase.this.monitoring.onMonitoringEvent(new MonitoringEvent.StreamConnected(md));
            String roleFromStream = ZConfUtilsKt.getRoleFromStream(md);
            // The retry count is sent as it stood before the reset below, so it shows how many ICE
            // reloads this connection needed.
            HashMap params = MapFactory.hashMapOf(new Pair("iceConnectionFAiledRetryCount", String.valueOf(this.iceConnectionFAiledRetryCount)), new Pair("streamId", String.valueOf(md.getTimestamp())), new Pair("userRole", roleFromStream == null ? "" : roleFromStream));
            // Publishers track a success event. Subscribers track one only when the outer stream
            // is a SessionEntry or ScreenShareSubscriber; other stream types track nothing.
            if (md.hasPublisher) {
                ZConfStreamBase.this.analytics.trackEvent("ZConfPublisher-Success", params);
            } else if ((ZConfStreamBase.this instanceof SessionEntry) || (ZConfStreamBase.this instanceof ScreenShareSubscriber)) {
                String str;
                if (Intrinsics.areEqual(md.getState(), MediaSource2.Camera.instance)) {
                    str = "ZConf-CameraStreamConnected";
                } else if (Intrinsics.areEqual(md.getState(), MediaSource2.Screen.instance)) {
                    str = "ZConf-ScreenShareConneted";
                } else {
                    throw new IllegalStateException(StringBuilderFactory.create("videoType can't be of type ").append(md.getState()).toString());
                }
                ZConfStreamBase.this.analytics.trackEvent(str, params);
            }
            // The reset gives a later ICE failure a fresh set of three retries.
            this.iceConnectionFAiledRetryCount = 0;
            ZConfStreamBase.this.onFinished();
        }

        @Override
        public void onError(ErrorState errorState) {
            if (DebugFlags.enabled) {
                try {
                    Analytics analytics = AppGlobals.analytics;
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    }
                    analytics.logDebug(ZConfStreamBase.this.getClass().getSimpleName() + ":" + System.identityHashCode(ZConfStreamBase.this), ZConfStreamBase.this.getLabel() + ": onError() called with: error = [" + errorState + "]");
                } catch (Exception unused) {
                }
            }
            // Every error reaches the monitor first, including the ones ignored below.
            ZConfStreamBase.this.monitoring.onMonitoringEvent(new MonitoringEvent.ErrorOccurred(ZConfStreamBase.this.member, errorState.getMessage()));
            String roleFromStream = ZConfUtilsKt.getRoleFromStream(ZConfStreamBase.this.member);
            HashMap params = MapFactory.hashMapOf(new Pair("error", errorState.getMessage()), new Pair("streamId", String.valueOf(ZConfStreamBase.this.member.getTimestamp())), new Pair("userRole", roleFromStream == null ? "" : roleFromStream));
            // ErrorState is handled as either Generic or WithCause, and any other subtype throws
            // NoWhenBranchMatchedException. Either kind is ignorable when its cause is
            // MediaError.Ignorable.
            boolean isGeneric = errorState instanceof ErrorState.Generic;
            boolean ignorable;
            if (isGeneric) {
                ignorable = ((ErrorState.Generic) errorState).cause instanceof MediaError.Ignorable;
            } else {
                if (!(errorState instanceof ErrorState.WithCause)) {
                    throw new NoWhenBranchMatchedException();
                }
                ignorable = ((ErrorState.WithCause) errorState).cause instanceof MediaError.Ignorable;
            }
            // Ignorable errors stop here, with no analytics event, retry or error display.
            if (ignorable) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics3 = AppGlobals.analytics;
                        if (analytics3 != null) {
                            analytics3.logError(getClass().getSimpleName() + ":" + System.identityHashCode(this), ZConfStreamBase.this.getLabel() + ": onError called: ignoring " + errorState);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception unused3) {
                    }
                }
                return;
            }
            boolean iceFailure;
            if (isGeneric) {
                iceFailure = ((ErrorState.Generic) errorState).cause instanceof IceFailure.IceConnectionFailure;
            } else {
                if (!(errorState instanceof ErrorState.WithCause)) {
                    throw new NoWhenBranchMatchedException();
                }
                iceFailure = ((ErrorState.WithCause) errorState).cause instanceof IceFailure.IceConnectionFailure;
            }
            // ICE connection failures are retried a few times before being reported as errors
            if (iceFailure && this.iceConnectionFAiledRetryCount < 3) {
                // Example: the first three ICE failures raise the count to 1, 2 and 3, each
                // tracking a retry event and reloading the member. The fourth falls through and is
                // reported as an error.
                this.iceConnectionFAiledRetryCount++;
                // Replaces the count put into params above, so the retry event carries the
                // incremented value.
                params.put("iceConnectionFAiledRetryCount", String.valueOf(this.iceConnectionFAiledRetryCount));
                String retryEvent;
                if (Intrinsics.areEqual(ZConfStreamBase.this.member.getState(), MediaSource2.Camera.instance)) {
                    retryEvent = "ZConf-CameraStreamErrorRetry";
                } else if (Intrinsics.areEqual(ZConfStreamBase.this.member.getState(), MediaSource2.Screen.instance)) {
                    retryEvent = "ZConf-ScreenShareErrorRetry";
                } else {
                    throw new IllegalStateException(StringBuilderFactory.create("videoType can't be of type ").append(ZConfStreamBase.this.member.getState()).toString());
                }
                ZConfStreamBase.this.analytics.trackEvent(retryEvent, params);
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics2 = AppGlobals.analytics;
                        if (analytics2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                        analytics2.logError(getClass().getSimpleName() + ":" + System.identityHashCode(this), ZConfStreamBase.this.getLabel() + ": cameraSubscriberListener :: reload iceConnectionFAiledRetryCount: " + this.iceConnectionFAiledRetryCount);
                    } catch (Exception unused2) {
                    }
                }
                // The member is reloaded and the method returns, so showErrorState is not called
                // while retries remain.
                ReloadableStream.DefaultImpls.reload$default(ZConfStreamBase.this.member, null, null, 3, null);
                return;
            }
            // Reporting follows onConnected. A publisher tracks a generic error; a SessionEntry or
            // ScreenShareSubscriber tracks a camera or screen error named by its media source.
            if (ZConfStreamBase.this.member.hasPublisher) {
                ZConfStreamBase.this.analytics.trackEvent("ZConfPublisher-Error", params);
            } else {
                ZConfStreamBase zConfStreamBase = ZConfStreamBase.this;
                if ((zConfStreamBase instanceof SessionEntry) || (zConfStreamBase instanceof ScreenShareSubscriber)) {
                    String errorEvent;
                    if (Intrinsics.areEqual(zConfStreamBase.member.getState(), MediaSource2.Camera.instance)) {
                        errorEvent = "ZConf-CameraStreamError";
                    } else if (Intrinsics.areEqual(zConfStreamBase.member.getState(), MediaSource2.Screen.instance)) {
                        errorEvent = "ZConf-ScreenShareError";
                    } else {
                        throw new IllegalStateException(StringBuilderFactory.create("videoType can't be of type ").append(ZConfStreamBase.this.member.getState()).toString());
                    }
                    ZConfStreamBase.this.analytics.trackEvent(errorEvent, params);
                }
            }
            boolean z = false;
            // Only a WithCause error whose cause is MediaStreamRemovedError skips showErrorState;
            // every other reportable error shows it.
            ErrorState.WithCause withCause = errorState instanceof ErrorState.WithCause ? (ErrorState.WithCause) errorState : null;
            ErrorCause noCause = null;
            if ((withCause != null ? withCause.cause : noCause) instanceof MediaStreamRemovedError) {
                z = true;
            }
            if (z) {
                return;
            }
            ZConfStreamBase.this.showErrorState();
        }

        @Override
        public void onStreamDisabled(ZConfStreamMember md, String reason) {
            Intrinsics.checkNotNullParameter(reason, "reason");
            String roleFromStream = ZConfUtilsKt.getRoleFromStream(md);
            HashMap params = MapFactory.hashMapOf(new Pair("reason", reason), new Pair("streamId", String.valueOf(md.getTimestamp())), new Pair("userRole", roleFromStream == null ? "" : roleFromStream));
            // Publishers log and track the disabled event, and camera subscribers only track it.
            // Screen subscribers also show the error state.
            if (md.hasPublisher) {
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics = AppGlobals.analytics;
                        if (analytics != null) {
                            analytics.logError(getClass().getSimpleName() + ":" + System.identityHashCode(this), ZConfStreamBase.this.getLabel() + ": onStreamDisabled called for publisher. Reloading...");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception unused) {
                    }
                }
                ZConfStreamBase.this.analytics.trackEvent("ZConfPublisher-Disabled", params);
            } else if (md.getState() instanceof MediaSource2.Camera) {
                ZConfStreamBase.this.analytics.trackEvent("ZConf-CameraStreamDisabled", params);
            } else if (md.getState() instanceof MediaSource2.Screen) {
                ZConfStreamBase.this.analytics.trackEvent("ZConf-ScreenShareDisabled", params);
                if (DebugFlags.enabled) {
                    try {
                        Analytics analytics2 = AppGlobals.analytics;
                        if (analytics2 != null) {
                            analytics2.logError(getClass().getSimpleName() + ":" + System.identityHashCode(this), ZConfStreamBase.this.getLabel() + ": onStreamDisabled called for subscriber. Showing error state..");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("analytics");
                            throw null;
                        }
                    } catch (Exception unused2) {
                    }
                }
                ZConfStreamBase.this.showErrorState();
            }
            // The monitor gets StreamDisabled in every branch, after any analytics event and error
            // display.
            ZConfStreamBase.this.monitoring.onMonitoringEvent(new MonitoringEvent.StreamDisabled(md, reason));
        }

        @Override
        public void onFirstFrameRendered(ZConfStreamMember videoStreamMember, int width, int height, String aspectRatio) {
            Intrinsics.checkNotNullParameter(aspectRatio, "aspectRatio");
            // Only subscribers whose outer stream is a SessionEntry or ScreenShareSubscriber track
            // a first-frame event, named by camera or screen source.
            if (videoStreamMember.hasSubscriber && ((ZConfStreamBase.this instanceof SessionEntry) || (ZConfStreamBase.this instanceof ScreenShareSubscriber))) {
                String str;
                if (Intrinsics.areEqual(videoStreamMember.getState(), MediaSource2.Camera.instance)) {
                    str = "ZConf-CameraStreamFrameRendered";
                } else if (Intrinsics.areEqual(videoStreamMember.getState(), MediaSource2.Screen.instance)) {
                    str = "ZConf-ScreenShareFrameRendered";
                } else {
                    throw new IllegalStateException(StringBuilderFactory.create("videoType can't be of type ").append(videoStreamMember.getState()).toString());
                }
                ZConfStreamBase.this.analytics.trackEvent(str, MapFactory.hashMapOf(new Pair("streamId", String.valueOf(videoStreamMember.getTimestamp()))));
            }
        }
    }

    /**
     * Supplies the stream label that the observer's debug log messages include.
     */
    public final String getLabel() {
        return (String) this.label$delegate.getValue();
    }
}
