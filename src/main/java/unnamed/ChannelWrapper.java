/*
 * Coroutine that is also a channel: every channel operation forwards to the wrapped channel.
 * Cancelling the job, or calling cancel(), cancels both the channel and the coroutine with one
 * shared exception. close acts only on the channel and leaves the coroutine's state alone.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;

import java.util.concurrent.CancellationException;

public class ChannelWrapper<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> channel;

    @Override
    public final ChannelIterator<E> iterator() {
        return this.channel.iterator();
    }

    public ChannelWrapper(CoroutineContext coroutineContext, Channel<E> channel) {
        super(coroutineContext, true, true);
        this.channel = channel;
    }

    @Override
    public final void cancelInternal(Throwable th) {
        // Converts any cause into a CancellationException, so the channel and the coroutine are
        // cancelled with the same exception object.
        CancellationException exception = toCancellationException(th, null);
        this.channel.cancel(exception);
        cancelCoroutine(exception);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // Calls made after cancellation do nothing. A null argument becomes a
        // JobCancellationException that carries this job's default message and refers to this job.
        if (!isCancelled()) {
            CancellationException exception = toCancellationException(cancellationException == null ? new JobCancellationException(cancellationExceptionMessage(), null, this) : cancellationException, null);
            this.channel.cancel(exception);
            cancelCoroutine(exception);
        }
    }

    @Override
    public final boolean close(Throwable th) {
        // Closes only the wrapped channel and passes back the channel's own result; the coroutine
        // is not cancelled here.
        return this.channel.close(th);
    }

    /**
     * This and the remaining members forward unchanged to the wrapped channel, so its buffering,
     * suspension and close behaviour apply as they are.
     */
    @Override
    public final Object r() {
        return this.channel.r();
    }

    @Override
    public final Object receive(Continuation<? super E> continuation) {
        return this.channel.receive(continuation);
    }

    @Override
    public final Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        return this.channel.receiveCatching(continuation);
    }

    @Override
    public final Object send(E e, Continuation<? super Unit> continuation) {
        return this.channel.send(e, continuation);
    }

    @Override
    public final Object trySend(E e) {
        return this.channel.trySend(e);
    }

    @Override
    public final void invokeOnClose(Function1<? super Throwable, Unit> function1) {
        this.channel.invokeOnClose(function1);
    }

    @Override
    public final boolean y() {
        return this.channel.y();
    }

    @Override
    public final Collectable<ChannelResult<E>> getOnReceiveCatching() {
        return this.channel.getOnReceiveCatching();
    }

    @Override
    public final Collectable<E> getOnReceive() {
        return this.channel.getOnReceive();
    }
}
