/*
 * Builds and runs coroutines: launch and asyncDefault start a coroutine in a scope, runBlocking
 * parks the calling thread until a coroutine finishes, and withContext runs a block under a merged
 * context. Start modes are ints. A start of 0 is rejected by throw null, which raises a
 * NullPointerException; 2 builds a lazy coroutine holding the block; any other value builds an
 * eager one that is started with that mode. The *Default variants read a bit mask in which bit 1
 * swaps in CoroutineDefaults.DEFAULT as the context and, in launchDefault, bit 2 forces start mode
 * 1. handleCoroutineException routes failures to a context handler or to the uncaught handler.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BlockingCoroutine;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import java.util.concurrent.locks.LockSupport;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class CoroutineBuildersKt {
    public static Deferred asyncDefault(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // Only bit 1 of mask is read; without it the given context is used as is.
        if ((mask & 1) != 0) {
            context = CoroutineDefaults.DEFAULT;
        }
        // start is fixed at 1, so the ChannelReceiverFlow branch is the one taken here.
        int start = 1;
        CoroutineContext newContext = CoroutineContextUtils.newCoroutineContext(scope, context);
        if (start == 0) {
            throw null;
        }
        ChannelReceiverFlow deferred;
        if (start == 2) {
            deferred = new LazyDeferred<>(newContext, block);
        } else {
            deferred = new ChannelReceiverFlow<>(newContext, true);
        }
        deferred.start(start, deferred, block);
        return deferred;
    }

    public static final CancellableContinuationImpl getOrCreateCancellableContinuation(Continuation continuation) {
        // A plain continuation gets a new CancellableContinuationImpl with mode 1, while a
        // delegated one may reuse its cached instance.
        if (!(continuation instanceof DelegatedContinuation)) {
            return new CancellableContinuationImpl<>(continuation, 1);
        }
        CancellableContinuationImpl cancellable = ((DelegatedContinuation) continuation).getCancellable();
        if (cancellable != null) {
            // A cached instance is reused only if it reports itself reusable; otherwise a new one
            // is made with mode 2.
            if (!cancellable.isReusable()) {
                cancellable = null;
            }
            if (cancellable != null) {
                return cancellable;
            }
        }
        return new CancellableContinuationImpl<>(continuation, 2);
    }

    /**
     * Prefers the context's CoroutineExceptionHandler. With no handler, or when the handler throws, the
     * throwable goes to the uncaught handler.
     */
    public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable th) {
        try {
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) coroutineContext.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(th);
                return;
            }
        } catch (Throwable th2) {
            // If the handler rethrew the very same throwable, it is forwarded unchanged rather
            // than wrapped. Otherwise the handler's failure becomes the cause of a new
            // RuntimeException, with the original attached as suppressed.
            if (th != th2) {
                RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", th2);
                ViewModelProviders.addSuppressed(runtimeException, th);
                th = runtimeException;
            }
            ExceptionHandlers.handleUncaught(coroutineContext, th);
            return;
        }
        // Reached when the context has no handler.
        ExceptionHandlers.handleUncaught(coroutineContext, th);
    }

    public static final Job2 launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block) {
        CoroutineContext newContext = CoroutineContextUtils.newCoroutineContext(scope, context);
        if (start == 0) {
            throw null;
        }
        JobSupport<Unit> coroutine;
        if (start == 2) {
            coroutine = new LazyJob(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    public static Job2 launchDefault(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        CoroutineContext coroutineContext2;
        // Example: AccountsViewModel passes mask 3 with a null context and start 0. Bit 1 swaps in
        // the default context and bit 2 makes start 1, so both given values are ignored.
        if ((mask & 1) != 0) {
            coroutineContext2 = CoroutineDefaults.DEFAULT;
        } else {
            coroutineContext2 = context;
        }
        if ((mask & 2) != 0) {
            start = 1;
        }
        return launch(scope, coroutineContext2, start, block);
    }

    public static final Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        try {
            Thread thread = Thread.currentThread();
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            ContinuationInterceptor interceptor = (ContinuationInterceptor) context.get(key);
            TaskLoop eventLoop;
            CoroutineContext newContext;
            // With no interceptor, the thread gets a new event loop of its own, added to the
            // context. Otherwise the loop already held in the thread-local is used and no loop is
            // added to the context.
            if (interceptor == null) {
                eventLoop = ThreadLocalHolder.newEventLoop();
                CoroutineContext contextWithLoop = context.plus(eventLoop);
                newContext = CoroutineContextUtils.foldCopies(CoroutineDefaults.DEFAULT, contextWithLoop, true);
                DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
                // The default dispatcher is added only when the folded context still has no
                // interceptor.
                if (newContext != defaultDispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            } else {
                eventLoop = ThreadLocalHolder.eventLoop.get();
                newContext = CoroutineContextUtils.foldCopies(CoroutineDefaults.DEFAULT, context, true);
                DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
                if (newContext != defaultDispatcher && newContext.get(key) == null) {
                    newContext = newContext.plus(defaultDispatcher);
                }
            }
            BlockingCoroutine coroutine = new BlockingCoroutine<>(newContext, thread, eventLoop);
            coroutine.start(1, coroutine, block);
            TaskLoop loop = coroutine.eventLoop;
            // The use count raised here is lowered in the finally block, so it stays balanced
            // whether the wait ends normally or by interruption.
            if (loop != null) {
                loop.incrementUseCount(false);
            }
            // Parks the calling thread until the coroutine leaves the incomplete state
            parking:
            {
                try {
                    while (!Thread.interrupted()) {
                        TaskLoop currentLoop = coroutine.eventLoop;
                        // The park time is the loop's next task delay, or unbounded when there is
                        // no loop. A park can also end early on unpark or interrupt, so the state
                        // is checked on each turn.
                        long parkNanos = currentLoop != null ? currentLoop.nextTaskDelay() : Long.MAX_VALUE;
                        if (!(coroutine.getState() instanceof SourceProvider)) {
                            break parking;
                        }
                        LockSupport.parkNanos(coroutine, parkNanos);
                    }
                    // Reached only when the thread was interrupted; Thread.interrupted has also
                    // cleared the flag. The coroutine is cancelled with the same
                    // InterruptedException that is then thrown.
                    InterruptedException interruptedException = new InterruptedException();
                    coroutine.cancel(interruptedException);
                    throw interruptedException;
                } finally {
                    TaskLoop currentLoop = coroutine.eventLoop;
                    if (currentLoop != null) {
                        currentLoop.decrementUseCount(false);
                    }
                }
            }
            // A finished coroutine holds either its value or a CompletedExceptionally whose cause
            // is rethrown here.
            Object result = StateHelper.unwrap(coroutine.getState());
            CompletedExceptionally failure;
            if (result instanceof CompletedExceptionally) {
                failure = (CompletedExceptionally) result;
            } else {
                failure = null;
            }
            if (failure != null) {
                throw failure.cause;
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable unchanged, checked or not, so callers see the
            // original exception type.
            throw sneakyThrow(thrown);
        }
    }

    public static Object runBlockingDefault(Function2 block) throws InterruptedException {
        return runBlocking(CoroutineDefaults.DEFAULT, block);
    }

    public static final Object withContext(CoroutineContext coroutineContext, Function2 block, Continuation continuation) {
        CoroutineContext context = continuation.getContext();
        CoroutineContext newContext;
        // Copyable context elements need foldCopies to merge; without them a plain plus is enough.
        if (!CoroutineContextUtils.hasCopyableElements(coroutineContext)) {
            newContext = context.plus(coroutineContext);
        } else {
            newContext = CoroutineContextUtils.foldCopies(context, coroutineContext, false);
        }
        JobChecks.ensureActive(newContext);
        Object result;
        // Same context: the block starts in the caller's frame with no dispatch.
        if (newContext == context) {
            UndispatchedCoroutine undispatched = new UndispatchedCoroutine<>(newContext, continuation);
            result = UndispatchedKt.startUndispatchedOrReturn(undispatched, undispatched, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            // Same interceptor but other elements: the block still starts undispatched, with the
            // thread context switched for the call and restored in finally even if the block
            // throws.
            if (Intrinsics.areEqual(newContext.get(key), context.get(key))) {
                ScopedContinuation scoped = new ScopedContinuation<>(newContext, continuation);
                Object oldState = ThreadContextKt.updateThreadContext(newContext, null);
                try {
                    result = UndispatchedKt.startUndispatchedOrReturn(scoped, scoped, block);
                } finally {
                    ThreadContextKt.restoreThreadContext(newContext, oldState);
                }
            } else {
                // Different interceptor: the block is started cancellably under a ChildCoroutine
                // that wraps the caller's continuation, and the child's getResult is what this
                // call returns.
                ChildCoroutine child = new ChildCoroutine<>(newContext, continuation);
                DelayHelper.startCancellable(block, child, child);
                result = child.getResult();
            }
        }
        return result;
    }

    public static final void disposeOnCancellation(CancellableContinuation continuation, DispatchedTask handle) {
        // The ResumeTask wrapping handle is registered as the continuation's cancellation handler.
        ResumeTask task = new ResumeTask(handle, 1);
        ((CancellableContinuationImpl) continuation).invokeOnCancellation(task);
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
