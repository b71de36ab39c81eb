/*
 * Resume frame for JoinSessionManager's suspending custom-domain fetch. It keeps the manager, the
 * latest resume value and a label, and each resume calls fetchDataForCustomDomain2 again with this
 * object as the continuation.
 */
package com.zoho.showtime.viewer.joinSession;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import unnamed.boxed.Result;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager", f = "JoinSessionManager.kt", l = {145}, m = "fetchDataForCustomDomain-gIAlu-s")
public final class FetchDataForCustomDomainContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final JoinSessionManager manager;

    public FetchDataForCustomDomainContinuation(JoinSessionManager joinSessionManager, Continuation<? super FetchDataForCustomDomainContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = joinSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object h;
        this.result = obj;
        // The sign bit in label marks this frame as already in use. The callee can then continue
        // in it instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        h = JoinSessionManager.fetchDataForCustomDomain2(this.manager, (JoinResult.UrlJoin.CustomDomain) null, this);
        // The suspension marker is passed straight up. Any other value is boxed in Result.
        if (h == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return h;
        }
        return new Result(h);
    }
}
