/*
 * Lambda, run with an ApiRequest, that sends an INIT_PLUGIN transaction over the request's
 * MessageChannel when that channel is open. The message is the transactionId parsed from the
 * request's message and path. It goes out with a RequestCallback built from the request and a
 * TransactionResponseHandler that holds the InitPluginEvent serializer and the publisher.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendTransactionAction extends Lambda implements Function1 {
    public final VideoRoomPublisher publisher;

    public SendTransactionAction(VideoRoomPublisher videoRoomPublisher) {
        super(1);
        this.publisher = videoRoomPublisher;
    }

    @Override
    public final Object invoke(Object apiRequest) {
        ApiRequest request = (ApiRequest) apiRequest;
        Intrinsics.checkNotNullParameter(request, "it");
        SessionEvent name = SessionEvent.INIT_PLUGIN;
        KSerializer<InitPluginEvent> serializer =
                InitPluginEvent.Companion.serializer();
        VideoRoomPublisher publisher = this.publisher;
        try {
            MessageChannel websocket = request.requestBody;
            if (websocket != null) {
                // A closed channel is handled like a missing one; both reach the ChannelFailure
                // report below.
                if (!websocket.isOpen()) {
                    websocket = null;
                }
                if (websocket != null) {
                    String message =
                            ApiRequest.Companion.parseRoomResponse(request.message, request.path, name)
                                    .transactionId;
                    // A null transactionId throws here, and the catch below passes that exception
                    // to onError.
                    Intrinsics.checkNotNull(message);


                    websocket.send(message, request.errorCode, new RequestCallback(request), new TransactionResponseHandler(
                                    request,
                                    serializer,
                                    publisher));
                    return Unit.INSTANCE;
                }
            }
            // Both failure paths report only through request.onError, and Unit.INSTANCE is returned in
            // every case.
            Function1 onError = request.onError;
            ErrorCode errorCode =
                    new ErrorCode.ChannelFailure(0, 1, null);
            String details = "Transaction message may not be received.";
            errorCode.withDetails(details);
            // The failure is wrapped in a ResultException around a ChannelFailure carrying the
            // detail text.
            onError.invoke(new ResultException(errorCode));
        } catch (Throwable throwable) {
            // Catches anything thrown while parsing, sending or reporting, including a throw from
            // the onError call above, which then gets a second call.
            ZcExtensionsKt.printIfEnabled(throwable, true);
            request.onError.invoke(throwable);
        }
        return Unit.INSTANCE;
    }
}
