package unnamed;

public final class SendTransactionAction extends it2 implements q12 {
    public final VideoRoomPublisher publisher;

    public SendTransactionAction(VideoRoomPublisher videoRoomPublisher) {
        super(1);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public final Object l(Object apiRequest) {
        ApiRequest request = (ApiRequest) apiRequest;
        nk2.f(request, "it");
        SessionEvent name = SessionEvent.INIT_PLUGIN;
        dr2<InitPluginEvent> serializer =
                InitPluginEvent.Companion.serializer();
        VideoRoomPublisher publisher = this.publisher;
        try {
            WebSocketConnection websocket = request.webSocket;
            // A closed socket is treated like a missing one and ends in a ChannelFailure sent to
            // onError.
            if (websocket != null) {
                if (!websocket.isOpen()) {
                    websocket = null;
                }
                if (websocket != null) {
                    String message =
                            ApiRequest.Companion.a(request.g, request.b, name)
                                    .b;
                    // The message must be non-null before it is sent.
                    nk2.c(message);


                    websocket.i(message, request.d, new pv(request), new fw6(
                                    request,
                                    serializer,
                                    publisher));
                    return em6.a;
                }
            }
            // Both failure paths report only through request.onError, and em6.a is returned in
            // every case.
            q12 onError = request.onError;
            ErrorCode errorCode =
                    new ErrorCode.ChannelFailure(0, 1, null);
            String details = "Transaction message may not be received.";
            errorCode.withDetails(details);
            onError.l(new ResultException(errorCode));
        } catch (Throwable throwable) {
            ZcExtensionsKt.printIfEnabled(throwable, true);
            request.onError.l(throwable);
        }
        return em6.a;
    }
}
