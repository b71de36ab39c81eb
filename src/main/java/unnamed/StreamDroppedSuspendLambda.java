/*
 * Coroutine body that tells the room's stream listener that a member's stream was dropped. It
 * finishes without suspending. It throws an uninitialized-property error if the room has no
 * listener yet.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom$notifyStreamDropped$2$1", f = "VideoRoom.kt", l = {}, m = "invokeSuspend")
public final class StreamDroppedSuspendLambda extends SuspendLambda implements Function2 {
    // Captured state that create and invoke copy into each new instance.
    public final VideoRoom videoRoom;
    public final BaseVideoRoomMember stream;

    public StreamDroppedSuspendLambda(VideoRoom videoRoom, BaseVideoRoomMember baseVideoRoomMember, Continuation<? super StreamDroppedSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.videoRoom = videoRoom;
        this.stream = baseVideoRoomMember;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a fresh instance with the same room and stream for each start.
        return (Continuation<Unit>) (Continuation) new StreamDroppedSuspendLambda(this.videoRoom, this.stream, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body on a new instance and returns Unit directly, since the body never
        // suspends.
        StreamDroppedSuspendLambda lambda = new StreamDroppedSuspendLambda(this.videoRoom, this.stream, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure.
        ResultKt.throwOnFailure(obj);
        VideoConferenceStreamListener videoConferenceStreamListener = videoRoom.videoConferenceStreamListener;
        if (videoConferenceStreamListener != null) {
            // The cast requires the stored member to be a RoomSubscriber.
            videoConferenceStreamListener.onStreamDropped((RoomSubscriber) stream);
            return Unit.INSTANCE;
        }
        // Reached only when the listener field is still null; throw null just satisfies the return
        // path.
        Intrinsics.throwUninitializedPropertyAccessException("videoConferenceStreamListener");
        throw null;
    }
}
