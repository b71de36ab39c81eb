/*
 * Sends a plugin-init transaction for an ApiRequest over its message channel. It builds the
 * payload with the INIT_PLUGIN event, wires the request callback, and adds a
 * TransactionResponseHandler that decodes the reply with the InitPluginEvent serializer for the
 * owning room and publisher. Every failure path ends in the request's onError, so the caller
 * always hears back when nothing was sent.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class ReceiveTransactionHandler extends Lambda implements Function1 {
    public final VideoRoom owner;
    public final VideoRoom.DummyPublisher callback;

    public ReceiveTransactionHandler(VideoRoom videoRoom, VideoRoom.DummyPublisher dummyPublisher) {
        super(1);
        this.owner = videoRoom;
        this.callback = dummyPublisher;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiRequest apiRequest = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(apiRequest, "it");
        SessionEvent sessionEvent = SessionEvent.INIT_PLUGIN;
        KSerializer<InitPluginEvent> kSerializer = InitPluginEvent.Companion.serializer();
        VideoRoom videoRoom = this.owner;
        VideoRoom.DummyPublisher dummyPublisher = this.callback;
        try {
            MessageChannel channel = apiRequest.requestBody;
            // A null or closed channel skips the send and is reported as a failure.
            if (channel != null && channel.isOpen()) {
                String payload = ApiRequest.Companion.parseRoomResponse(
                        apiRequest.message,
                        apiRequest.path,
                        sessionEvent
                ).payload;
                // A null payload throws here, and the catch turns that into an onError call.
                Intrinsics.checkNotNull(payload);
                channel.send(
                        payload,
                        apiRequest.errorCode,
                        new RequestCallback(apiRequest),
                        new TransactionResponseHandler(apiRequest, kSerializer, videoRoom, dummyPublisher)
                );
            } else {
                // Generic failure with the message that the transaction may not arrive, wrapped in
                // a ResultException for the caller.
                ChannelFailure failure = new ChannelFailure.Generic(0, 1, null);
                failure.withDetails("Transaction message may not be received.");
                apiRequest.onError.invoke(new ResultException(failure));
            }
        } catch (Throwable th) {
            // Any throwable from building or sending is reported before being handed to the
            // caller.
            ErrorReporter.report(th, true);
            apiRequest.onError.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
