/*
 * Suspend lambda that delivers one data-channel payload to a video room subscriber's listener.
 * invoke builds a fresh instance with the given continuation and runs its body directly; the body
 * never suspends, so Unit is returned. When the subscriber is not released, the body decodes the
 * payload as JSON into a DataChannelMessage and passes its data to subscriberListener, if one is
 * set.
 */
package unnamed;
import kotlinx.serialization.json.Json;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomSubscriber$onHandleIdMediaEvents$1", f = "VideoRoomSubscriber.kt", l = {}, m = "invokeSuspend")
public final class IdMediaEventHandler extends SuspendLambda implements Function1 {
    public final VideoRoomSubscriber subscriber;
    public final String payload;

    @Override
    public final Object invoke(Object obj) {
        IdMediaEventHandler create = new IdMediaEventHandler(this.subscriber, this.payload, (Continuation) obj);
        Unit unitValue = Unit.INSTANCE;
        create.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        i04.i($result);
        // A released subscriber drops the payload without decoding it.
        if (!this.subscriber.isReleased()) {
            Json json = JsonSettingsKt.JSON;
            DataChannelMessage dcMessage = (DataChannelMessage) JsonDecoding.decode(DataChannelMessage.class, json.getSerializersModule(), json, this.payload);
            VideoRoomSubscriber videoSubscriber = this.subscriber;
            PeerConnectionObserver listener = videoSubscriber.subscriberListener;
            // Without a listener the decoded message is discarded.
            if (listener != null) {
                listener.onDataMessage(videoSubscriber, dcMessage.data);
            }
        }
        return Unit.INSTANCE;
    }

    public IdMediaEventHandler(VideoRoomSubscriber subscriber, String str, Continuation<? super IdMediaEventHandler> continuation) {
        super(1, (Continuation) continuation);
        this.subscriber = subscriber;
        this.payload = str;
    }

    @Override
    public final Continuation<Unit> a(Continuation<?> completion) {
        // Creates a new instance bound to the completion, so each run keeps its own state.
        return (Continuation<Unit>) (Continuation) new IdMediaEventHandler(this.subscriber, this.payload, (Continuation) completion);
    }
}
