/*
 * Suspend lambda that never suspends. It wraps the session details, process data and
 * audience-presenter info it captured into a JoinSessionResult.OpenSession, inside a Result.
 * create copies the three captured values into a new instance for a given continuation, and invoke
 * runs that copy's body once with Unit.
 */
package com.zoho.showtime.viewer.joinSession;

import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import unnamed.boxed.Result;
import kotlin.ResultKt;
import unnamed.SessionProcessData;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$processOpenSessionCase$2", f = "JoinSessionManager.kt", l = {}, m = "invokeSuspend")
public final class ProcessOpenSessionCaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudiencePresenterInfo audiencePresenter;
    public final SessionProcessData processData;
    public final SessionDetailsResponse sessionDetails;

    public ProcessOpenSessionCaseContinuation(SessionDetailsResponse sessionDetailsResponse, SessionProcessData sessionProcessData, AudiencePresenterInfo audiencePresenterInfo, Continuation<? super ProcessOpenSessionCaseContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.sessionDetails = sessionDetailsResponse;
        this.processData = sessionProcessData;
        this.audiencePresenter = audiencePresenterInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so no OpenSession is built from it.
        ResultKt.throwOnFailure(obj);
        // The three captured references are passed through as they are. Any of them may be null,
        // and no check is made on them here.
        return new Result(new JoinSessionResult.OpenSession(this.sessionDetails, this.processData, this.audiencePresenter));
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The coroutine machinery calls this to get a fresh instance bound to the new
        // continuation. The captured values are shared with this instance.
        return (Continuation<Unit>) (Continuation) new ProcessOpenSessionCaseContinuation(this.sessionDetails, this.processData, this.audiencePresenter, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProcessOpenSessionCaseContinuation) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
