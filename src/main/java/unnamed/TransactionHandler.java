/*
 * Sends a video-property-change transaction over the request's websocket session and routes
 * failures to the request's onError. invoke builds the payload from the request's message and
 * path, then passes it to session.send with a ResponseHandler and a MediaEventHandler4 that holds
 * the TransactionMessage serializer and the stored callback. Without an open session, it reports a
 * ChannelFailure instead.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionHandler extends Lambda implements Function1 {
    public final Function1<TransactionMessage, Unit> $callback;

    public TransactionHandler(Function1<? super TransactionMessage, Unit> callback) {
        super(1);
        this.$callback = (Function1<TransactionMessage, Unit>) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiRequest request = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        SessionEvent eventType = SessionEvent.VIDEO_PROPERTY_CHANGE;
        KSerializer<TransactionMessage> serializer = TransactionMessage.Companion.serializer();
        Function1<TransactionMessage, Unit> callback = this.$callback;
        try {
            WebSocketSession session = request.requestBody;
            // A session that exists but is not open is treated like a missing one, so the request
            // fails through onError instead of sending.
            if (session != null && !session.isOpen()) {
                session = null;
            }
            if (session != null) {
                String payload = ApiRequest.Companion.parseRoomResponse(request.message, request.path, eventType).payload;
                // A null payload makes checkNotNull throw, and the catch below routes that
                // exception to onError.
                Intrinsics.checkNotNull(payload);
                session.send(payload, request.errorCode, new ResponseHandler(request), new MediaEventHandler4(request, serializer, callback));
            } else {
                Function1 onError = request.onError;
                ErrorCode error = new ErrorCode.ChannelFailure(0, 1, null);
                error.withDetails("Transaction message may not be received.");
                onError.invoke(new ResultException(error));
            }
        } catch (Throwable throwable) {
            ZcExtensionsKt.printIfEnabled(throwable, true);
            request.onError.invoke(throwable);
        }
        return Unit.INSTANCE;
    }
}
