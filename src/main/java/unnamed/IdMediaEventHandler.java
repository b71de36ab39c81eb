package unnamed;

@hy0(c = "com.zoho.showtime.conference.media.videoroom.VideoRoomSubscriber$onHandleIdMediaEvents$1", f = "VideoRoomSubscriber.kt", l = {}, m = "invokeSuspend")
public final class IdMediaEventHandler extends r06 implements q12 {
    public final VideoRoomSubscriber subscriber;
    public final String payload;

    @Override
    public final Object l(Object obj) {
        // Builds a fresh handler for the continuation and runs it at once with unit.
        IdMediaEventHandler create = new IdMediaEventHandler(this.subscriber, this.payload, (ur0) obj);
        em6 unitValue = em6.a;
        create.m(unitValue);
        return unitValue;
    }

    @Override
    public final Object m(Object $result) {
        i04.i($result);
        // A released subscriber skips decoding entirely. Without a listener, the decoded message
        // is dropped.
        if (!this.subscriber.isReleased()) {
            xo2 json = JsonProvider.json;
            DataChannelMessage dcMessage = (DataChannelMessage) JsonDecoding.decode(DataChannelMessage.class, json.b, json, this.payload);
            VideoRoomSubscriber videoSubscriber = this.subscriber;
            PeerConnectionObserver listener = videoSubscriber.subscriberListener;
            if (listener != null) {
                listener.onDataMessage(videoSubscriber, dcMessage.data);
            }
        }
        return em6.a;
    }

    public IdMediaEventHandler(VideoRoomSubscriber subscriber, String str, ur0<? super IdMediaEventHandler> continuation) {
        super(1, (ur0) continuation);
        this.subscriber = subscriber;
        this.payload = str;
    }

    @Override
    public final ur0<em6> a(ur0<?> completion) {
        return (ur0<em6>) (ur0) new IdMediaEventHandler(this.subscriber, this.payload, (ur0) completion);
    }
}
