/*
 * Sends an ApiRequest over its MessageChannel for the map-room-to-plugin event. When the channel
 * exists and is open, it takes the transaction id from the parsed room response and sends with a
 * RequestCallback and a TransactionResponseHandler. That handler is given the RoomMappingResponse
 * serializer and the owner publisher. Otherwise, and on any thrown error, request.onError receives
 * the failure.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionSendAction extends Lambda implements Function1 {
    public final VideoRoomPublisher owner;

    public TransactionSendAction(VideoRoomPublisher owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg) {
        ApiRequest request = (ApiRequest) arg;
        Intrinsics.checkNotNullParameter(request, "it");
        SessionEvent eventType = SessionEvent.MAP_ROOM_TO_PLUGIN;
        KSerializer<RoomMappingResponse> serializer = RoomMappingResponse.Companion.serializer();
        VideoRoomPublisher publisher = owner;
        try {
            MessageChannel requestBody = request.requestBody;
            // A null channel and a closed channel are both reported as a ChannelFailure and never
            // sent.
            if (requestBody != null && requestBody.isOpen()) {
                ApiRequest.Companion companion = ApiRequest.Companion;
                String message = request.message;
                String path = request.path;
                ConferenceResponse roomResponse = companion.parseRoomResponse(message, path, eventType);
                String transactionId = roomResponse.transactionId;
                // A response without a transaction id throws here. The catch below then passes
                // that exception to onError.
                Intrinsics.checkNotNull(transactionId);
                requestBody.send(transactionId, request.errorCode, new RequestCallback(request), new TransactionResponseHandler(request, serializer, publisher));
            } else {
                Function1 onError = request.onError;
                ErrorCode.ChannelFailure failure = new ErrorCode.ChannelFailure(0, 1, null);
                failure.withDetails("Transaction message may not be received.");
                ResultException resultException = new ResultException(failure);
                onError.invoke(resultException);
            }
        } catch (Throwable e) {
            ZcExtensionsKt.printIfEnabled(e, true);
            request.onError.invoke(e);
        }
        return Unit.INSTANCE;
    }
}
