/*
 * Receives token-fetch events and writes a debug entry for each one while DebugFlags.enabled is
 * on. A completed fetch with a non-null token logs in the WebSocketManager session registered
 * under tag, if there is one. A null token instead restarts the RepeatingTimer reached through the
 * listener passed in. Failure and initiation only log.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

import java.util.Hashtable;

public final class LoginTokenCallback extends AbstractStructDecoder {
    public final TokenRequest.Listener callback;
    public final String tag;

    @Override
    public final void onTokenFetchComplete(AuthToken iamToken) {
        final OAuthLoginUtil util = OAuthLoginUtil.INSTANCE;
        if (DebugFlags.enabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // An unset analytics throws here; the catch below takes the exception, so the
                    // entry is skipped and the callback does not fail.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug("OAuthLoginUtil:" + System.identityHashCode(util),
                        "pexLoginConfigBlockingAsync onTokenFetchComplete() called with: iamToken = [" + iamToken + "]");
            } catch (Exception e) {
                // Logging failures are ignored.
            }
        }
        final TokenRequest.Listener listener = this.callback;
        final String sessionKey = this.tag;
        final String token = iamToken.token;
        final long expiresIn = iamToken.expiresIn;
        final Hashtable hashtable = new Hashtable();
        // The cast runs before the token check, so a listener of another type throws even when a
        // token arrived.
        RepeatingTimer.Task.TokenListener timerListener = (RepeatingTimer.Task.TokenListener) listener;
        if (token != null) {
            // With a null tag the token is dropped, and the timer is not restarted either.
            if (sessionKey != null) {
                try {
                    if (WebSocketManager.sessions.containsKey(sessionKey)) {
                        WebSocketManager.sessions.get(sessionKey).login(token, expiresIn);
                    }
                }
                catch (Exception ex) {
                    // Login errors are logged and not rethrown.
                    Log.e("PEXLibrary", Log.getStackTraceString(ex));
                }
            }
            return;
        }
        // Reached only with a null token: the timer is started again with 0L while its lock is
        // held.
        final RepeatingTimer repeatingTimer = timerListener.this$1.this$0;
        synchronized (repeatingTimer) {
            repeatingTimer.start(0L, false);
        }
    }

    @Override
    public final void onTokenFetchFailed(AuthErrorCode authErrorCode) {
        final OAuthLoginUtil util = OAuthLoginUtil.INSTANCE;
        if (DebugFlags.enabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                // Unlike the other two events, this tag uses the class's simple name instead of a
                // fixed prefix.
                sb.append(util.getClass().getSimpleName());
                sb.append(':');
                sb.append(System.identityHashCode(util));
                analytics.logDebug(sb.toString(), "pexLoginConfigBlockingAsync onTokenFetchFailed() called with: error = [" + authErrorCode + "]");
            } catch (Exception e) {
                // Logging failures are ignored.
            }
        }
    }

    @Override
    public final void onTokenFetchInitiated() {
        final OAuthLoginUtil util = OAuthLoginUtil.INSTANCE;
        if (DebugFlags.enabled) {
            try {
                final Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug("OAuthLoginUtil:" + System.identityHashCode(util),
                        "pexLoginConfigBlockingAsync onTokenFetchInitiated() called");
            } catch (Exception e) {
                // Logging failures are ignored.
            }
        }
    }

    public LoginTokenCallback(TokenRequest.Listener callback, String tag) {
        super();
        this.callback = callback;
        this.tag = tag;
    }
}
