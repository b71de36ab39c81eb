/*
 * Coroutine body run when a video room plugin fails. It forwards an error event carrying the
 * plugin's defaultMessage code, a media-error label for INIT_PLUGIN and the plugin's full message.
 * It then detaches the dummy publisher's plugin, or ends the conference when there is no dummy
 * publisher. invoke builds a fresh instance bound to the caller's continuation and runs its body
 * straight through, since the body has no suspension points.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoom$onVideoRoomError$3", f = "VideoRoom.kt", l = {}, m = "invokeSuspend")
public final class VideoRoomErrorCoroutine extends SuspendLambda implements Function2 {
    public final ErrorCode plugin;
    public final VideoRoom videoRoom;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the resumed result before any event is sent.
        ResultKt.throwOnFailure(result);
        int errorCode = this.plugin.defaultMessage;
        Integer integer = new Integer(errorCode);
        String s = VideoRoom.formatMediaError(this.videoRoom, "INIT_PLUGIN");
        String s1 = this.plugin.fullMessage();
        ErrorInfo2.ErrorInfoDetails details = new ErrorInfo2.ErrorInfoDetails(integer, s, s1);
        VideoRoom.forwardEvent(this.videoRoom, details);
        VideoRoom room = this.videoRoom;
        VideoRoom.DummyPublisher publisher = room.dummyPublisher;
        // Without a dummy publisher the whole conference ends; otherwise only the plugin is
        // detached, with false passed to detachPlugin.
        if (publisher == null) {
            room.conferenceEnded();
        } else {
            publisher.detachPlugin(false);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        VideoRoomErrorCoroutine coroutine = new VideoRoomErrorCoroutine(this.plugin, this.videoRoom, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public VideoRoomErrorCoroutine(ErrorCode plugin, VideoRoom videoRoom, Continuation<? super VideoRoomErrorCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.plugin = plugin;
        this.videoRoom = videoRoom;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured plugin and room into a new instance bound to the given continuation;
        // the first argument is not used.
        return (Continuation<Unit>) (Continuation) new VideoRoomErrorCoroutine(this.plugin, this.videoRoom, (Continuation) continuation);
    }
}
