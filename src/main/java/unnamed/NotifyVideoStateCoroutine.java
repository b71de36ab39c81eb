/*
 * Suspend lambda handed to runMain by BaseVideoRoomMember.notifyVideoState that calls the listener
 * with the member's video and publisherVideo, read when it runs rather than when it was created.
 * invoke builds a fresh copy bound to the continuation and runs it at once with Unit; create
 * builds the same copy without running it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomMember$notifyVideoState$2$1", f = "VideoRoomMember.kt", l = {}, m = "invokeSuspend")
public final class NotifyVideoStateCoroutine extends SuspendLambda implements Function1<Object, Object> {

    public final Function2<Boolean, Boolean, Unit> listener;
    public final BaseVideoRoomMember member;

    @Override
    public final Object invoke(Object value) {
        Continuation continuation = (Continuation) value;
        NotifyVideoStateCoroutine coroutine = new NotifyVideoStateCoroutine(listener, member, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result argument is not inspected; this single listener call is the whole body.
        listener.invoke(member.video, member.publisherVideo);

        return Unit.INSTANCE;
    }

    public NotifyVideoStateCoroutine(Function2<? super Boolean, ? super Boolean, Unit> listener, BaseVideoRoomMember member, Continuation<? super NotifyVideoStateCoroutine> c) {
        super(1, (Continuation) c);
        this.listener = (Function2<Boolean, Boolean, Unit>) listener;
        this.member = member;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> cont) {
        return (Continuation<Unit>) (Continuation) new NotifyVideoStateCoroutine(listener, member, (Continuation) cont);
    }
}
