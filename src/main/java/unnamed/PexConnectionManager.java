/*
 * Maps each connection lifecycle callback onto one fan-out: log an analytics event, optionally log
 * a debug line, update the static PexManager flags, then notify listeners. onBeforeConnect,
 * onNetworkUp, onReconnect and onConnect publish a state to both PexManager listener lists, the
 * PexStateStore flow and the collaboration subject. onDisconnect instead hands off to
 * PexManager.notifyPexDisconnected. onConnect stores wmsid and sid in ViewerSessionManager, and
 * onDisconnect clears them with nulls.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.IntegPropDetails;
import com.zoho.showtime.viewer.model.TalkDetails;

/**
 * Turns connection callbacks into analytics events, listener notifications and emitted
 * ConnectionState values. AppGlobals.analytics must be set before any callback runs, or the
 * event logging throws.
 */
public final class PexConnectionManager extends ConnectionHandler {
    @Override
    public final void onNetworkUp() {
        // Unlike the other callbacks, this one logs the event before the debug line. If analytics
        // is unset it throws here, before any listener is told.
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.logEvent("PexManager-PexNetworkUp", null);
        // Debug logging runs only when DebugFlags.enabled. Any exception inside it, including an
        // unset analytics property, is swallowed so it cannot stop the state update.
        if (DebugFlags.enabled) {
            try {
                Analytics debugAnalytics = AppGlobals.analytics;
                if (debugAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                // The tag is the class name plus this instance's identity hash, for example
                // PexConnectionManager:12345, so lines from separate instances can be told apart.
                debugAnalytics.logDebug(PexConnectionManager.class.getSimpleName() + ':' + System.identityHashCode(this), "onNetworkUp() called");
            } catch (Exception unused) {
            }
        }
        notifyConnectionState();
    }

    @Override
    public final void onReconnect() {
        if (DebugFlags.enabled) {
            try {
                Analytics debugAnalytics = AppGlobals.analytics;
                if (debugAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                debugAnalytics.logDebug(PexConnectionManager.class.getSimpleName() + ':' + System.identityHashCode(this), "onReconnect() called");
            } catch (Exception unused) {
            }
        }
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.logEvent("PexManager-PexOnReconnect", null);
        // A reconnect ends in the same connected state as a fresh connect, but saves no new
        // session.
        notifyConnectionState();
    }

    /**
     * Clears closing and sets loggingIn. It then sends code 1 with false to each change listener
     * and PEX_CONNECTED to each talk listener, skipping null entries, and finally pushes the state
     * to the flow and the collaboration subject.
     */
    public final void notifyConnectionState() {
        PexConnectionState connectionState = PexConnectionState.PEX_CONNECTED;
        PexManager.closing = false;
        PexManager.loggingIn = true;
        for (PexManager.PexChangeMsgListener pexMessageListener : PexManager.Companion.getPexChangeMsgListeners()) {
            if (pexMessageListener != null) {
                pexMessageListener.onConnectionState(1, false);
            }
        }
        for (PexManager.PexTalkListener pexTalkListener : PexManager.Companion.getTalkListeners()) {
            if (pexTalkListener != null) {
                pexTalkListener.onStateChanged(connectionState);
            }
        }
        PexStateStore.INSTANCE.getStateEvents().tryEmit(connectionState);
        CollaborationEvents.onCollaborationReadyToJoin.onNext(connectionState);
    }

    /**
     * Reads the subdomain from the current talk details. If they carry no integ prop details,
     * checkNotNull throws a NullPointerException.
     */
    @Override
    public final String getSubDomain() {
        IntegPropDetails integPropDetails = TalkDetails.INSTANCE.talkDetailsResponse.getIntegPropDetails();
        Intrinsics.checkNotNull(integPropDetails);
        return integPropDetails.getWmssubdomain();
    }

    /**
     * Signals a connection attempt: sets closing to true and leaves loggingIn as it is. It sends
     * code 4 and PEX_ON_BEFORE_CONNECT along the same listener and stream path as
     * notifyConnectionState.
     */
    @Override
    public final void onBeforeConnect() {
        PexConnectionState connectionState = PexConnectionState.PEX_ON_BEFORE_CONNECT;
        if (DebugFlags.enabled) {
            try {
                Analytics debugAnalytics = AppGlobals.analytics;
                if (debugAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                debugAnalytics.logDebug(PexConnectionManager.class.getSimpleName() + ':' + System.identityHashCode(this), "onBeforeconnect() called");
            } catch (Exception unused) {
            }
        }
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.logEvent("PexManager-InitiatePexConnection", null);
        PexManager.closing = true;
        for (PexManager.PexChangeMsgListener pexMessageListener : PexManager.Companion.getPexChangeMsgListeners()) {
            if (pexMessageListener != null) {
                pexMessageListener.onConnectionState(4, false);
            }
        }
        for (PexManager.PexTalkListener pexTalkListener : PexManager.Companion.getTalkListeners()) {
            if (pexTalkListener != null) {
                pexTalkListener.onStateChanged(connectionState);
            }
        }
        PexStateStore.INSTANCE.getStateEvents().tryEmit(connectionState);
        CollaborationEvents.onCollaborationReadyToJoin.onNext(connectionState);
    }

    /**
     * Clears the saved session and both flags before the debug line runs. Listeners are then told
     * through PexManager rather than through the direct loops used by the other callbacks.
     */
    @Override
    public final void onDisconnect(boolean isForceDisconnect) {
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        Analytics.trackEvent$default(analytics, "PexManager-PexOnDisconnect", null, 2, null);
        ViewerSessionManager.INSTANCE.savePexSession(null, null);
        PexManager.closing = false;
        PexManager.loggingIn = false;
        if (DebugFlags.enabled) {
            try {
                Analytics debugAnalytics = AppGlobals.analytics;
                if (debugAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                debugAnalytics.logDebug(PexConnectionManager.class.getSimpleName() + ':' + System.identityHashCode(this), "onDisconnect() called with: isForceDisconnect = [" + isForceDisconnect + ']');
            } catch (Exception unused) {
            }
        }
        PexManager.Companion.notifyPexDisconnected(isForceDisconnect, false);
    }

    @Override
    public final void onConnect(String wmsid, String sid) {
        // Both ids must be non-null; a null fails here before anything is logged or saved.
        Intrinsics.checkNotNullParameter(wmsid, "wmsid");
        Intrinsics.checkNotNullParameter(sid, "sid");
        if (DebugFlags.enabled) {
            try {
                Analytics debugAnalytics = AppGlobals.analytics;
                if (debugAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                debugAnalytics.logDebug(PexConnectionManager.class.getSimpleName() + ':' + System.identityHashCode(this), "PieonConnect :: wmsid = " + wmsid + ", sid = " + sid);
            } catch (Exception unused) {
            }
        }
        Analytics analytics = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        analytics.logEvent("PexManager-PexOnConnect", null);
        // The session is saved before listeners run, so a listener that reads ViewerSessionManager
        // during notification sees the new ids.
        ViewerSessionManager.INSTANCE.savePexSession(wmsid, sid);
        notifyConnectionState();
    }

    /**
     * Same lookup as getSubDomain but for the domain, with the same NullPointerException when
     * integ prop details are absent.
     */
    @Override
    public final String getDomain() {
        IntegPropDetails integPropDetails = TalkDetails.INSTANCE.talkDetailsResponse.getIntegPropDetails();
        Intrinsics.checkNotNull(integPropDetails);
        return integPropDetails.getWmsdomain();
    }
}
