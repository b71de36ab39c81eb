/*
 * Suspend lambda that never suspends. It stores audience identifiers in ViewerSessionManager
 * according to which kind of UrlJoin it captured, then returns Unit. create and invoke run the
 * same body on a fresh instance that carries the same sessionResult.
 */
package com.zoho.showtime.viewer.joinSession;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import unnamed.ViewerSessionManager;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$saveSessionIds$2", f = "JoinSessionManager.kt", l = {}, m = "invokeSuspend")
public final class SaveSessionIdsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JoinResult.UrlJoin sessionResult;

    public SaveSessionIdsContinuation(JoinResult.UrlJoin urlJoin, Continuation<? super SaveSessionIdsContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.sessionResult = urlJoin;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        JoinResult.UrlJoin urlJoin = this.sessionResult;
        // Shortened and custom-domain joins carry no audience id yet. The stored id is cleared to
        // an empty string, and the zaid is left as it was.
        if ((urlJoin instanceof JoinResult.UrlJoin.ShortenUrl) || (urlJoin instanceof JoinResult.UrlJoin.CustomDomain)) {
            ViewerSessionManager.INSTANCE.saveAudienceId("");
        } else if (urlJoin instanceof JoinResult.UrlJoin.SavedSession) {
            ViewerSessionManager.INSTANCE.saveAudienceId(((JoinResult.UrlJoin.SavedSession) urlJoin).getAudienceId());
            ViewerSessionManager.INSTANCE.saveZaid(((JoinResult.UrlJoin.SavedSession) this.sessionResult).getZaid());
        } else if (urlJoin instanceof JoinResult.UrlJoin.JoinUrl) {
            ViewerSessionManager.INSTANCE.saveAudienceId(((JoinResult.UrlJoin.JoinUrl) urlJoin).getAudienceId());
            ViewerSessionManager.INSTANCE.saveZaid(((JoinResult.UrlJoin.JoinUrl) this.sessionResult).getZaid());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveSessionIdsContinuation(this.sessionResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveSessionIdsContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
