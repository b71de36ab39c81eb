/*
 * Handles the result of an IAM token fetch. It logs a success analytics event, then does one of
 * two things: it logs the token into the WmsClient registered under srcSessionId, or, when the
 * token is null, restarts the RepeatingTimer that owns the listener. It returns Unit, so callers
 * only see its side effects.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.util.Log;

import java.util.Hashtable;

public final class AuthTokenCallback extends Lambda implements Function1 {

    public final TokenFetcher.Listener callback;
    public final String srcSessionId;


    public AuthTokenCallback (final TokenFetcher.Listener callback, final String srcSessionId) {
        super(1);
        this.callback = callback;
        this.srcSessionId = srcSessionId;
    }


    @Override
    public final Object invoke (Object obj) {
        IamToken iamToken = (IamToken) obj;
        Intrinsics.checkNotNullParameter(iamToken, "iamToken");

        // Analytics must already be set globally; otherwise Intrinsics.m is called before anything else
        // runs.
        Analytics                    analytics  = AppGlobals.analytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }

        // The event is logged on every call before the token is checked, so a null token is still
        // logged under the success event name.
        Analytics.logEvent$default(analytics, "ClientPortalAuth-GetTokenSuccessForPexTokenCall", null, 2, null);

        TokenFetcher.Listener callback     = this.callback;
        final String       srcSessionId = this.srcSessionId;
        final String       token        = iamToken.token;
        final long         expiryTime   = iamToken.expiryTime;
        final Hashtable    hashtable    = new Hashtable();
        // The cast runs before the token check, so callback must be a
        // RepeatingTimer.TokenTask.FetchListener on both paths or invoke throws
        // ClassCastException.
        final RepeatingTimer.TokenTask.FetchListener listener = (RepeatingTimer.TokenTask.FetchListener) callback;

        if (token != null) {
            Hashtable<String, WmsClient> sessions = WebSocketManager.sessions;
            try {
                // No login happens when srcSessionId is null or has no registered session, and any
                // exception from the lookup or login is logged, not rethrown.
                if (srcSessionId != null && WebSocketManager.sessions.containsKey(srcSessionId)) {
                    WmsClient wmsClient = WebSocketManager.sessions.get(srcSessionId);
                    wmsClient.login(token, expiryTime);
                }
            }
            catch (Exception e) {
                Log.e("PEXLibrary", Log.getStackTraceString(e));
            }
        }
        else {
            final RepeatingTimer repeatingTimer = listener.this$1.this$0;
            synchronized (repeatingTimer) {
                // start(0L, false) is called while holding the timer's monitor, so it is
                // serialised with other code that synchronizes on that timer.
                repeatingTimer.start(0L, false);
            }
        }
        return Unit.INSTANCE;
    }
}
