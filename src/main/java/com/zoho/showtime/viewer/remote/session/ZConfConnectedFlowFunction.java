/*
 * Coroutine lambda that combines a session state and a connection value into a Boolean. The
 * Boolean is true only when the session is SESSION_CONNECTED and the connection reports connected.
 * invoke builds a fresh instance for each pair of inputs, stores them in fields and runs
 * invokeSuspend at once; there is no suspension point.
 */
package com.zoho.showtime.viewer.remote.session;

import unnamed.ConfStates;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;
import unnamed.OptionalValue;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

@DebugMetadata(c = "com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity$sessionImmersiveModeViewModel$2$1$zConfConnectedFlow$1", f = "RemotePresentationHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class ZConfConnectedFlowFunction extends SuspendLambda implements Function3 {
    // Set by invoke just before invokeSuspend. A new instance per call keeps concurrent
    // invocations from sharing these fields.
    public ConfStates.SessionState sessionState;
    public OptionalValue connectionState;

    public ZConfConnectedFlowFunction(Continuation<? super ZConfConnectedFlowFunction> continuation) {
        // Arity 3 covers the two combined values plus the continuation.
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ConfStates.SessionState sessionState = (ConfStates.SessionState) o;
        OptionalValue optionalValue = (OptionalValue) o1;
        Continuation continuation = (Continuation) o2;
        ZConfConnectedFlowFunction zConfConnectedFlowFunction = new ZConfConnectedFlowFunction(continuation);
        zConfConnectedFlowFunction.sessionState = sessionState;
        zConfConnectedFlowFunction.connectionState = optionalValue;
        return zConfConnectedFlowFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the lambda was resumed with a failed result.
        ResultKt.throwOnFailure(obj);
        ConfStates.SessionState sessionState = this.sessionState;
        OptionalValue connectionState = this.connectionState;
        // && short-circuits, so isConnected is consulted only for a connected session. For
        // example, SESSION_CONNECTED with a disconnected value gives false, and a null
        // connectionState throws only in the connected case.
        return Boolean.valueOf(sessionState == ConfStates.SessionState.SESSION_CONNECTED && connectionState.isConnected());
    }
}
