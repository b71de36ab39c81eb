/*
 * Connects the Play services client built in GoogleSignInActivity.onCreate, signs it out and waits
 * for the sign-out to complete. All of the work is in invokeSuspend, which waits on the calling
 * thread and checks that this is not the main thread. create and invoke each build a fresh
 * instance bound to the same client, and invoke runs it straight through. Every path returns Unit
 * and passes no result back.
 */
package com.zoho.accounts.zohoaccounts;

import kotlinx.coroutines.CoroutineScope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import unnamed.ClientConnectionResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import unnamed.PlayServicesApiClient;
import unnamed.Preconditions;
import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.zoho.accounts.zohoaccounts.GoogleSignInActivity$onCreate$1", f = "GoogleSignInActivity.kt", l = {}, m = "invokeSuspend")
public final class SignInAwaitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public SignInAwaitCoroutine(PlayServicesApiClient apiClient, Continuation<? super SignInAwaitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        client = apiClient;
    }

    public final PlayServicesApiClient client;

    @Override
    public final Object invokeSuspend(Object state) {
        // Rethrows before doing any work if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(state);
        ClientConnectionResult result = client.blockingConnect();
        // Sign-out is attempted only when the connect succeeds and the client reports itself
        // connected; otherwise nothing is done.
        if (result.isSuccess()) {
            if (client.isConnected()) {
                BasePendingResult pendingResult = (BasePendingResult) client.signOut();
                // Block until the pending result is ready
                Preconditions.checkNotMainThread("await must not be called on the UI thread");
                // A pending result can be awaited only once, so a result that was already consumed
                // fails this check.
                Preconditions.checkState(!pendingResult.j, "Result has already been consumed");
                try {
                    pendingResult.d.await();
                } catch (InterruptedException e) {
                    // If the wait is interrupted, the result is forced to fail with Status.u
                    // unless it became ready first.
                    pendingResult.forceFailureUnlessReady(Status.u);
                }
                Preconditions.checkState(pendingResult.isReady(), "Result is not ready.");
                pendingResult.h();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Returns a new instance bound to the same client for the given continuation.
        return (Continuation<Unit>) (Continuation) new SignInAwaitCoroutine(client, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        SignInAwaitCoroutine coroutine = new SignInAwaitCoroutine(client, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously on the caller's thread and then returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
