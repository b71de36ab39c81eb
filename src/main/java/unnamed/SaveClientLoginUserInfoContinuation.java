/*
 * Continuation state for JoinSessionManager.saveClientLoginUserInfo. Its fields keep the manager,
 * portal, texts, last result and label across suspensions, and invokeSuspend re-enters that
 * function with this object to resume it.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;
import com.zoho.showtime.viewer.model.registration.Portal;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = {710, 712}, m = "saveClientLoginUserInfo-BWLJW6A")
public final class SaveClientLoginUserInfoContinuation extends ContinuationImpl {
    public JoinSessionManager savedManager;
    public Portal portal;
    public String savedText;
    public String savedOtherText;
    public Object result;
    public int label;
    public final JoinSessionManager manager;

    public SaveClientLoginUserInfoContinuation(JoinSessionManager manager, Continuation<? super SaveClientLoginUserInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks the re-entry as a resumption; the other bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object outcome = JoinSessionManager.saveClientLoginUserInfo(this.manager, null, null, null, this);
        // A further suspension hands the marker straight up to the caller.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // The value of a finished call is wrapped in Result.
        return new Result<>(outcome);
    }
}
