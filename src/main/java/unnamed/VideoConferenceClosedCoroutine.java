/*
 * Suspend block that tells a VideoRoom's stream listener the conference has closed. invokeSuspend
 * rethrows a failed resume result, then calls onConferenceClosed. If the listener was never set,
 * it throws UninitializedPropertyAccessException naming videoConferenceStreamListener. create and
 * invoke each build a fresh instance for the same VideoRoom.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom$videoConferenceClosed$2", f = "VideoRoom.kt", l = {}, m = "invokeSuspend")
public final class VideoConferenceClosedCoroutine extends SuspendLambda implements Function2 {
    public final VideoRoom owner;

    public VideoConferenceClosedCoroutine(VideoRoom videoRoom, Continuation<? super VideoConferenceClosedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.owner = videoRoom;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new VideoConferenceClosedCoroutine(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure when the value passed in is a failed result; otherwise it is
        // ignored.
        ResultKt.throwOnFailure(obj);
        VideoRoomStreamListener listener = this.owner.streamListener;
        // The listener is read at run time, so it has to be set on the VideoRoom before this block
        // runs.
        if (listener != null) {
            listener.onConferenceClosed();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("videoConferenceStreamListener");
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        Unit unitValue = Unit.INSTANCE;
        // The scope argument is not used. A new instance runs invokeSuspend directly with Unit,
        // and invoke returns Unit, without waiting on the result of invokeSuspend.
        new VideoConferenceClosedCoroutine(this.owner, continuation).invokeSuspend(unitValue);
        return unitValue;
    }
}
