/*
 * Coroutine body that reports a rendered frame size to the publisher's listener.
 * PublisherWebRtcObserver.initRenderer builds one with a null continuation and hands it to
 * ZcExtensionsKt.runMain. When it runs, it forwards width, height and ratio to onFrameRendered,
 * but only if the publisher is not detached and has a listener. create and invoke each build a
 * fresh copy carrying the same captured values. invoke runs the copy's body straight away with
 * Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomPublisher$startPublisherWebRTCConnection$webRtcConnectionOutput$1$onFrameRendered$1", f = "VideoRoomPublisher.kt", l = {}, m = "invokeSuspend")
public final class OnFrameRenderedContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final VideoRoomPublisher publisher;
    public final int width;
    public final int height;
    public final String ratio;

    @Override
    public final Object invokeSuspend(Object result) {
        // If the incoming result is a failure, this rethrows it before any listener is touched.
        ResultKt.throwOnFailure(result);
        // A detached publisher gets no frame callbacks, even if this was queued before the detach.
        if (!publisher.isDetached()) {
            VideoRoomPublisher current = publisher;
            // The listener is read once, so the null check and the call use the same reference.
            WebRtcEventListener listener = current.listener;
            if (listener != null) {
                listener.onFrameRendered(current, width, height, ratio);
            }
        }
        return Unit.INSTANCE;
    }

    public OnFrameRenderedContinuation(VideoRoomPublisher publisher, int width, int height, String ratio, Continuation<? super OnFrameRenderedContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.publisher = publisher;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnFrameRenderedContinuation(publisher, width, height, ratio, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        Continuation continuation1 = (Continuation) continuation;
        // A new instance is created rather than reusing this one, so every invocation starts from
        // its own continuation state.
        OnFrameRenderedContinuation onFrame = new OnFrameRenderedContinuation(publisher, width, height, ratio, continuation1);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension points, so it completes during this call and invoke returns
        // Unit.
        onFrame.invokeSuspend(unit);
        return unit;
    }
}
