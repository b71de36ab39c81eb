/*
 * Kotlin coroutine continuation for JoinSessionManager.processSessionData. When the suspended call
 * resumes, invokeSuspend stores the resumed value and calls processSessionData again, passing this
 * object as its continuation.
 */
package unnamed;
import unnamed.boxed.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.joinSession.JoinSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = 309, m = "processSessionData-0E7RQCE")
public final class ProcessSessionDataContinuation extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public final JoinSessionManager joinSessionManager;

    public ProcessSessionDataContinuation(JoinSessionManager joinSessionManager, Continuation<? super ProcessSessionDataContinuation> continuation) {
        super((Continuation) continuation);
        this.joinSessionManager = joinSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of the label follows the Kotlin coroutine convention for marking a
        // continuation as being resumed.
        this.resultLabel |= Integer.MIN_VALUE;
        Object value = JoinSessionManager.processSessionData(this.joinSessionManager, null, false, this);
        // The suspension marker passes through unchanged; any other value is wrapped in Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result<>(value);
    }
}
