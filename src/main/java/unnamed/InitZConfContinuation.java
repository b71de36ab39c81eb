/*
 * Holds the paused state of the suspending initZConf routine on RemotePresentationHomeActivity
 * between suspension points. Its public fields keep the routine's locals alive while it waits, and
 * resuming re-enters initZConfSession with this same object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.model.broadcast.BroadcastPlugin;
import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity", f = "RemotePresentationHomeActivity.kt", l = {648, 649, 666}, m = "initZConf")
public final class InitZConfContinuation extends ContinuationImpl {
    // Records which suspension point the routine is waiting at; its sign bit is also used as a
    // flag by invokeSuspend.
    public int continuationLabel;
    public RemotePresentationHomeActivity activity;
    public BroadcastPlugin broadcastPlugin;
    public boolean isRetry;
    public Object result;
    public int step;
    public final RemotePresentationHomeActivity activityRef;
    public String zConfId;
    public String zConfToken;
    public String zConfUrl;

    public InitZConfContinuation(RemotePresentationHomeActivity remotePresentationHomeActivity, Continuation<? super InitZConfContinuation> continuation) {
        super((Continuation) continuation);
        activityRef = remotePresentationHomeActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit before re-entering, so initZConfSession can tell it is resuming with
        // this object rather than starting fresh.
        this.continuationLabel |= Integer.MIN_VALUE;
        return RemotePresentationHomeActivity.initZConfSession(this.activityRef, this);
    }
}
