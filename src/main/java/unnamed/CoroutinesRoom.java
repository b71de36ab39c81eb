package unnamed;
import kotlinx.coroutines.flow.Flow;
import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.ContinuationInterceptor;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

/**
 * Room helpers that run a callable on a Room dispatcher, unless a transaction is already open on
 * this thread.
 */
public final class CoroutinesRoom implements RoomSupport {
    public static final Flow createFlow(RoomDatabase roomDatabase, String[] strArr, Callable callable) {
        Intrinsics.checkNotNullParameter(roomDatabase, "db");
        CreateFlowBlock block = new CreateFlowBlock(false, roomDatabase, strArr, callable, null);
        return new ChannelFlowBuilder(block);
    }

    public static final Object executeCancellable(RoomDatabase roomDatabase, CancellationSignal cancellationSignal, Callable callable, Continuation continuation) {
        try {
            // Already inside an open transaction: run on the calling thread.
            if (roomDatabase.isOpen() && roomDatabase.inTransaction()) {
                return callable.call();
            }
            TransactionElement element = continuation.getContext().get(TransactionElement.Key);
            ContinuationInterceptor dispatcher = element != null ? element.getTransactionDispatcher$room_ktx_release() : RoomDispatchers.queryDispatcher(roomDatabase);
            CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl(ContinuationUtils.intercepted(continuation), 1);
            cancellableContinuation.initCancellability();
            // The callable runs in a separate job on the dispatcher of the caller's transaction, or
            // else on the query dispatcher, and its result resumes the cancellable continuation.
            Job2 job = CoroutineBuildersKt.launchWithDefaults(DispatcherProvider.INSTANCE, dispatcher, 0, new ExecuteCallableContinuation(callable, cancellableContinuation, null), 2);
            // Cancelling the caller cancels the launched job and passes the CancellationSignal to
            // the handler.
            cancellableContinuation.invokeOnCancellation(new CancellableJobHandler(cancellationSignal, job));
            // Returns COROUTINE_SUSPENDED until the job resumes the continuation.
            Object u = cancellableContinuation.getResult();
            return u;
        } catch (Throwable th) {
            // Any throwable, including checked ones from call(), propagates unwrapped.
            throw sneakyThrow(th);
        }
    }

    public static final Object execute(RoomDatabase roomDatabase, Callable callable, Continuation continuation) {
        try {
            if (roomDatabase.isOpen() && roomDatabase.inTransaction()) {
                return callable.call();
            }
            TransactionElement element = continuation.getContext().get(TransactionElement.Key);
            // Outside a transaction on this thread the callable runs on the dispatcher of the
            // caller's transaction, or else on the transaction dispatcher, and the caller suspends
            // until it finishes.
            return CoroutineBuildersKt.withContextInternal(element != null ? element.getTransactionDispatcher$room_ktx_release() : RoomDispatchers.transactionDispatcher(roomDatabase), new CallableBlock(callable, null), continuation);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
