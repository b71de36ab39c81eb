/*
 * Handles the acknowledgement of an API request that asks for the optimized mount point. When the
 * request's channel exists and is open, it builds the message body and sends it with the request's
 * error code, an ack listener, and a response handler that holds the event serializer and the
 * subscriber. Otherwise it reports a channel failure to the request's error callback. Any
 * throwable raised along the way is printed and also handed to that same error callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AckResponseHandler extends Lambda implements Function1 {
    public final StreamingPluginSubscriber subscriber;

    public AckResponseHandler(StreamingPluginSubscriber streamingPluginSubscriber) {
        super(1);
        this.subscriber = streamingPluginSubscriber;
    }

    @Override
    public final Object invoke(Object obj) {
        MessageChannel channel;
        ApiRequest apiRequest = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(apiRequest, "ackResponse");
        SessionEvent sessionEvent = SessionEvent.GET_OPTIMIZED_MOUNT_PT;
        EventSerializer<GetOptimizedMountPointEvent> serializer = GetOptimizedMountPointEvent.Companion.serializer();
        StreamingPluginSubscriber streamingPluginSubscriber = this.subscriber;
        try {
            channel = apiRequest.requestBody;
            // A missing channel and a closed channel both fall through to the failure path below.
            if (channel == null) {
                channel = null;
            } else if (!channel.isOpen()) {
                channel = null;
            }
            if (channel != null) {
                String body = ApiRequest.Companion.parseRoomResponse(apiRequest.message, apiRequest.path, sessionEvent).body;
                // A null body fails here and reaches onError through the catch block.
                Intrinsics.checkNotNull(body);
                channel.send(body, apiRequest.errorCode, new RequestAckListener(apiRequest), new MountPointResponseHandler(apiRequest, serializer, streamingPluginSubscriber, apiRequest));
                return Unit.INSTANCE;
            }
            Function1 onError = apiRequest.onError;
            ErrorCode failure = new ErrorCode.ChannelFailure(0, 1, null);
            failure.withDetails("Transaction message may not be received.");
            onError.invoke(new ResultException(failure));
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            apiRequest.onError.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
