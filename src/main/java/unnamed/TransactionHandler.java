package unnamed;

/**
 * Sends a video property change over the request's websocket session. Any failure is reported
 * through request.onError instead.
 */
public final class TransactionHandler extends it2 implements q12 {
    public final q12<TransactionMessage, em6> $callback;

    public TransactionHandler(q12<? super TransactionMessage, em6> callback) {
        super(1);
        this.$callback = (q12<TransactionMessage, em6>) callback;
    }

    @Override
    public final Object l(Object obj) {
        ApiRequest request = (ApiRequest) obj;
        nk2.f(request, "it");
        SessionEvent eventType = SessionEvent.VIDEO_PROPERTY_CHANGE;
        dr2<TransactionMessage> serializer = TransactionMessage.Companion.serializer();
        q12<TransactionMessage, em6> callback = this.$callback;
        try {
            WebSocketSession session = request.requestBody;
            // A closed session is handled exactly like a missing one.
            if (session != null && !session.isOpen()) {
                session = null;
            }
            if (session != null) {
                String payload = ApiRequest.Companion.parseRoomResponse(request.message, request.path, eventType).payload;
                nk2.c(payload);
                session.send(payload, request.errorCode, new ResponseHandler(request), new MediaEventHandler4(request, serializer, callback));
            } else {
                q12 onError = request.onError;
                // With no open session, the request fails with a channel failure noting the
                // message may not arrive.
                ErrorCode error = new ErrorCode.ChannelFailure(0, 1, null);
                error.withDetails("Transaction message may not be received.");
                onError.l(new ResultException(error));
            }
        } catch (Throwable throwable) {
            // Any throwable from parsing or sending is printed and passed to onError instead of
            // propagating.
            ConferenceFlowKt.printIfEnabled(throwable, true);
            request.onError.l(throwable);
        }
        return em6.a;
    }
}
