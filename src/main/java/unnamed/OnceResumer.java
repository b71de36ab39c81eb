/*
 * A CancellableContinuation wrapper that forwards every call to its delegate and adds resumeOnce,
 * which resumes the delegate at most once per wrapper. The resumed flag is plain instance state
 * that only resumeOnce reads and writes. The other resume methods, such as resumeWith and both
 * resume overloads, neither check the flag nor set it, so their calls do not count toward the
 * once-only rule.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineDispatcher;

public final class OnceResumer<T> implements CancellableContinuation<T> {
    public final CancellableContinuation<T> delegate;
    public boolean resumed;

    public OnceResumer(CancellableContinuation<? super T> delegate) {
        // The cast lets the wrapper pass T values to a delegate declared as taking ? super T.
        this.delegate = (CancellableContinuation<T>) delegate;
    }

    @Override
    public final void resumeUndispatched(CoroutineDispatcher dispatcher, T value) {
        // A null dispatcher throws NullPointerException here. The message names it "<this>", the
        // receiver in the Kotlin extension form of this call.
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        this.delegate.resumeUndispatched(dispatcher, value);
    }

    @Override
    public final boolean cancel(Throwable cause) {
        return this.delegate.cancel(cause);
    }

    @Override
    public final void completeResume(Object token) {
        this.delegate.completeResume(token);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
        this.delegate.invokeOnCancellation(handler);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    // Resumes the delegate only the first time it is called.
    public final void resumeOnce(T value) {
        if (this.resumed) {
            return;
        }
        // The value is passed directly as the Result, which on the JVM stands for a success. The
        // flag is set only after the delegate returns, so if resumeWith throws, a later resumeOnce
        // will try again.
        this.delegate.resumeWith(value);
        this.resumed = true;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }

    // The delegate is resumed with the value that is passed.
    @Override
    public final void resume(T value, Function1<? super Throwable, Unit> onCancellation) {
        this.delegate.resume(value, onCancellation);
    }

    @Override
    public final <R extends T> Object tryResume(R value, Object idempotent, Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation) {
        return this.delegate.tryResume(value, idempotent, onCancellation);
    }

    @Override
    public final Object tryResumeWithException(Throwable exception) {
        // A null exception fails here, before the delegate sees it.
        Intrinsics.checkNotNullParameter(exception, "exception");
        return this.delegate.tryResumeWithException(exception);
    }

    @Override
    public final Object tryResume(T value, Object idempotent) {
        return this.delegate.tryResume(value, idempotent);
    }

    @Override
    public final void initCancellability() {
        this.delegate.initCancellability();
    }

    @Override
    public final void resumeUndispatchedWithException(CoroutineDispatcher dispatcher, Throwable exception) {
        // Unlike resumeUndispatched, this passes the dispatcher through without a null check.
        this.delegate.resumeUndispatchedWithException(dispatcher, exception);
    }

    @Override
    public final <R extends T> void resume(R value, Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> onCancellation) {
        this.delegate.resume(value, onCancellation);
    }
}
