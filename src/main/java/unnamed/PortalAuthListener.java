/*
 * TokenCallback that reports each stage of a ClientPortalAuth login to analytics and completes
 * tokenChannel with the outcome. A failure resumes the channel with a LoginFailedException as a
 * failed result, a completed fetch resumes it with Unit, and an initiated fetch only records an
 * event. Each handler first writes a debug log when DebugFlags.loggingEnabled, inside a try that
 * swallows any Exception; the analytics calls after it are not guarded.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PortalAuthListener extends TokenCallback {
    /**
     * Resumed by onTokenFetchFailed and onTokenFetchComplete; onTokenFetchInitiated leaves it
     * alone.
     */
    public final ResultEmitter<Unit> tokenChannel;

    public PortalAuthListener(ResultEmitter<Unit> channel) {
        this.tokenChannel = channel;
    }

    @Override
    public final void onTokenFetchFailed(AuthErrorCode errorCode) {
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        ClientPortalAuth clientPortalAuth = ClientPortalAuth.INSTANCE;
        if (DebugFlags.loggingEnabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = ClientPortalAuth.class.getSimpleName();
                    // The tag is the class simple name, a colon and the singleton's identity hash,
                    // e.g. ClientPortalAuth:12345.
                    analytics.logError(simpleName + ':' + System.identityHashCode(clientPortalAuth), "presentLogin():: onTokenFetchFailed() called with: errorCode = [" + errorCode + "]");
                } else {
                    // Thrown into the surrounding catch, so a missing analytics instance only
                    // loses this debug line.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        // A user cancellation is tracked without parameters; any other code is tracked as a
        // failure with errorCode.message under description.
        if (errorCode == AuthErrorCode.user_cancelled) {
            Analytics analytics2 = AppGlobals.analytics;
            if (analytics2 != null) {
                analytics2.trackEvent("ClientPortalAuth-LoginCancelled", null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        } else {
            Analytics analytics3 = AppGlobals.analytics;
            if (analytics3 != null) {
                Pair[] pairs = new Pair[1];
                String description = errorCode.message;
                pairs[0] = new Pair<>("description", description);
                analytics3.trackEvent("ClientPortalAuth-LoginFailed", MapsKt.mapOf(pairs));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
        }
        // Runs only after the event is tracked: if AppGlobals.analytics is null the throw above
        // leaves the channel unresumed.
        ResultEmitter<Unit> channel = this.tokenChannel;
        // createFailure wraps the exception so resumeWith delivers it as a failure rather than a
        // normal value.
        Object failure = ResultKt.createFailure(new LoginFailedException(errorCode));
        channel.resumeWith(failure);
    }

    @Override
    public final void onTokenFetchInitiated() {
        ClientPortalAuth clientPortalAuth = ClientPortalAuth.INSTANCE;
        if (DebugFlags.loggingEnabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = ClientPortalAuth.class.getSimpleName();
                    analytics.logDebug(simpleName + ':' + System.identityHashCode(clientPortalAuth), "presentLogin():: onTokenFetchInitiated() called");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        Analytics analytics2 = AppGlobals.analytics;
        if (analytics2 != null) {
            // Mask 2 leaves the event's parameter argument to its declared default.
            Analytics.trackEvent$default(analytics2, "ClientPortalAuth-LoginScreenShown", null, 2, null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
    }

    @Override
    public final void onTokenFetchComplete(AuthToken authToken) {
        ClientPortalAuth clientPortalAuth = ClientPortalAuth.INSTANCE;
        if (DebugFlags.loggingEnabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    String simpleName = ClientPortalAuth.class.getSimpleName();
                    analytics.logDebug(simpleName + ':' + System.identityHashCode(clientPortalAuth), "presentLogin():: onTokenFetchComplete() called");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        Analytics analytics2 = AppGlobals.analytics;
        if (analytics2 != null) {
            // Tracking happens before resuming; if analytics is null the method throws and the
            // channel is never resumed.
            Analytics.trackEvent$default(analytics2, "ClientPortalAuth-LoginSuccess", null, 2, null);
            ResultEmitter<Unit> channel = this.tokenChannel;
            Unit unitValue = Unit.INSTANCE;
            channel.resumeWith(unitValue);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analytics");
        throw null;
    }
}
