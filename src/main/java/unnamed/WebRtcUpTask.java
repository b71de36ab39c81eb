/*
 * A one-step suspend lambda in its JVM class form. create and invoke each build a fresh instance
 * bound to the same publisher, and invokeSuspend runs the body straight through without
 * suspending, finishing with Unit on its first call.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * WEBRTC_UP reached the publisher (on the main thread): a reload in progress ends with its success
 * callback, and the listener learns that the peer is ready.
 */
public final class WebRtcUpTask extends SuspendLambda implements kotlin.jvm.functions.Function1<Continuation<? super Unit>, Object> {
    public final VideoRoomPublisher publisher;

    public WebRtcUpTask(VideoRoomPublisher publisher, Continuation<? super WebRtcUpTask> continuation) {
        super(1, (Continuation) continuation);
        this.publisher = publisher;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new WebRtcUpTask(this.publisher, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        return new WebRtcUpTask(this.publisher, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in as the resume value; a first run gets Unit and goes on.
        ResultKt.throwOnFailure(obj);
        // A detached publisher gets neither the pending-state clear nor the listener call.
        if (!publisher.isDetached()) {
            VideoRoomPublisher.clearPending(publisher, true);
            // Read once into a local so the null check and the call use the same listener.
            WebRtcEventListener listener = publisher.listener;
            if (listener != null) {
                listener.onPeerReady();
            }
        }
        return Unit.INSTANCE;
    }
}
