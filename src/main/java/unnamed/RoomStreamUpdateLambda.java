/*
 * Coroutine body that decodes a JSON event string into a RoomResponse and passes its id to the
 * publisher's listener through onPeerError. The publisher and the string are captured in the
 * constructor. create copies them into a fresh instance bound to a new continuation, and invoke
 * runs that copy's invokeSuspend. The body has no suspension points, so it returns Unit directly
 * instead of suspending.
 */
package unnamed;
import kotlinx.serialization.json.Json;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomPublisher$onHandleIdMediaEvents$1$1", f = "VideoRoomPublisher.kt", l = {}, m = "invokeSuspend")
public final class RoomStreamUpdateLambda extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final String $eventString;
    public final VideoRoomPublisher this$0;

    public RoomStreamUpdateLambda(VideoRoomPublisher videoRoomPublisher, String str, Continuation<? super RoomStreamUpdateLambda> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = videoRoomPublisher;
        this.$eventString = str;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation) new RoomStreamUpdateLambda(this.this$0, this.$eventString, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RoomStreamUpdateLambda) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in is a failed result, before any other work.
        ResultKt.throwOnFailure(obj);
        // Checked before decoding, so a detached publisher neither parses the string nor notifies
        // anyone.
        if (!this.this$0.isDetached()) {
            VideoRoomPublisher videoRoomPublisher = this.this$0;
            String str = this.$eventString;
            Json json = JsonSettingsKt.JSON;
            RoomResponse roomResponse = (RoomResponse) JsonDecoding.decode(RoomResponse.class, json.getSerializersModule(), json, str);
            // Read once into a local so the null check and the call use the same reference. With a
            // null listener, the decoded response is dropped.
            WebRtcEventListener listener = videoRoomPublisher.listener;
            if (listener != null) {
                listener.onPeerError(videoRoomPublisher, roomResponse.id);
            }
        }
        return Unit.INSTANCE;
    }
}
