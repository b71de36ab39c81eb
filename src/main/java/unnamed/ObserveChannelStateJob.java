/*
 * Coroutine body run for each new channel state: it logs the state, then reacts to it.
 * Disconnected may report a one-time error, cancels the channel's coroutine scope, disposes its
 * pending job and subscription, and tells the listener the channel closed. Failed reports the
 * throwable's message once, guarded by isRetrying. Connected starts event observation and ping
 * listening, then signals onConnected. Connecting and Closed take no action after logging.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.zoho.showtime.conference.communication.CommunicationChannelImpl$observeChannelStateFlow$1", f = "CommunicationChannelImpl.kt", l = {}, m = "invokeSuspend")
public final class ObserveChannelStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create or invoke on a fresh instance before invokeSuspend reads it.
    public Object newState;
    public final ChannelManager channel;

    public ObserveChannelStateJob(ChannelManager channelImpl, Continuation<? super ObserveChannelStateJob> continuation) {
        super(2, (Continuation) continuation);
        this.channel = channelImpl;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        ObserveChannelStateJob job = new ObserveChannelStateJob(this.channel, (Continuation) continuation);
        job.newState = obj;
        return (Continuation<kotlin.Unit>) (Continuation) job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConnectionState channelState = (ConnectionState) obj;
        Continuation continuation = (Continuation) obj2;
        // A new instance per state keeps each state in its own newState field.
        ObserveChannelStateJob job = new ObserveChannelStateJob(this.channel, continuation);
        job.newState = channelState;
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConnectionState channelState = (ConnectionState) this.newState;
        ZcExtensionsKt.logDebug(this.channel, new ChannelStateLogMessage(channelState));
        ChannelManager channelImpl = this.channel;
        // Only ordinals 0 and 1 are accepted; both lead to the same handling, and any other mode
        // throws NoWhenBranchMatchedException.
        int ordinal = channelImpl.communicationMode.ordinal();
        if (ordinal != 0 && ordinal != 1) {
            throw new NoWhenBranchMatchedException();
        }
        ConnectionState.Disconnected disconnected = ConnectionState.Disconnected.INSTANCE;
        // A state that is none of the five known ones throws instead of being ignored.
        if (!Intrinsics.areEqual(channelState, disconnected) && !Intrinsics.areEqual(channelState, ConnectionState.Connecting.INSTANCE) && !(channelState instanceof ConnectionState.Failed) && !Intrinsics.areEqual(channelState, ConnectionState.Closed.INSTANCE) && !Intrinsics.areEqual(channelState, ConnectionState.Connected.INSTANCE)) {
            throw new NoWhenBranchMatchedException();
        }
        // Every accepted state needs the mediator.
        Objects.requireNonNull(channelImpl.mediator);
        if (Intrinsics.areEqual(channelState, disconnected)) {
            // The error is reported only while the conference is neither closing nor idle
            // (SessionHost.isEnabled), the channel is not closed
            // and no retry is already flagged. Setting isRetrying suppresses repeats, and nothing
            // here clears it.
            if (!this.channel.mediator.isEnabled()) {
                ChannelManager channelImpl2 = this.channel;
                if (!channelImpl2.closed && !channelImpl2.isRetrying) {
                    channelImpl2.isRetrying = true;
                    channelImpl2.listener.onError("Web socket connection closed.");
                }
            }
            // The scope is cancelled and both disposables released whether or not an error was
            // reported above.
            CoroutineScopeKt.cancel(this.channel.coroutineScope, null);
            // pendingJob is assigned only on Connected in this class, so it may still be null
            // here.
            Disposable pendingJob = this.channel.pendingJob;
            if (pendingJob != null) {
                pendingJob.dispose();
            }
            Disposable subscription = this.channel.subscription;
            if (subscription != null) {
                subscription.dispose();
            }
            this.channel.listener.onClosed();
        } else if (channelState instanceof ConnectionState.Failed) {
            ChannelManager channelImpl3 = this.channel;
            // A repeated failure returns early; unlike Disconnected, this path does not consult
            // closed or the mediator.
            if (channelImpl3.isRetrying) {
                return Unit.INSTANCE;
            }
            channelImpl3.isRetrying = true;
            // The throwable's message is passed as is, so the listener may receive null.
            channelImpl3.listener.onError(((ConnectionState.Failed) channelState).getThrowable().getMessage());
        } else if (Intrinsics.areEqual(channelState, ConnectionState.Connected.INSTANCE)) {
            this.channel.getChannelInterface().observe(this.channel.eventDispatcher);
            ChannelManager channelImpl4 = this.channel;
            FileLogger.Logger2 shared = FileLogger.shared;
            // The verbose flag is read once and given both to listenForPing and to the connection
            // listener, so the two agree.
            boolean z = FileLogger.verboseEnabled;
            Disposable connect = channelImpl4.getChannelInterface().listenForPing(channelImpl4.getMediaEventSubject(), channelImpl4.getPluginEventSubject(), z, new ChannelConnectionListener(z));
            Intrinsics.checkNotNullParameter(connect, "<this>");
            // The assignment inside the call stores the ping Disposable in pendingJob, so a later
            // Disconnected state disposes it.
            ZcExtensionsKt.attachToMediator(channelImpl4.pendingJob = connect, channelImpl4.mediator);
            this.channel.listener.onConnected();
        }
        return Unit.INSTANCE;
    }
}
