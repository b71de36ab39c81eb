/*
 * Handles a publish-stream request. With an open request body, it parses the room response for
 * PUBLISH_STREAM and sends its transaction id, the error code and two callbacks over that body.
 * One callback is built from the request, the other from the request, the PublishStreamEvent
 * serializer and the owning publisher. With no body or a closed one, onError gets a
 * ResultException wrapping a ChannelFailure with a detail text. Any throwable, including the one
 * from a null transaction id, is printed through printIfEnabled and passed to onError.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class PublishStreamHandler extends Lambda implements Function1 {
    public final VideoRoomPublisher owner;

    @Override
    public final Object invoke(Object obj) {
        ApiRequest request = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(request, "it");
        SessionEvent sessionEvent = SessionEvent.PUBLISH_STREAM;
        KSerializer<PublishStreamEvent> serializer = PublishStreamEvent.Companion.serializer();
        VideoRoomPublisher videoRoomPublisher = this.owner;
        try {
            MessageChannel body = request.requestBody;
            // A body that is not open is handled the same as a missing one.
            if (body != null) {
                if (!body.isOpen()) {
                    body = null;
                }
                if (body != null) {
                    String str = ApiRequest.Companion.parseRoomResponse(request.message, request.path, sessionEvent).transactionId;
                    Intrinsics.checkNotNull(str);
                    body.send(str, request.errorCode, new RequestCallback(request), new PublishEventHandler(request, serializer, videoRoomPublisher));
                    return Unit.INSTANCE;
                }
            }
            Function1 function1 = request.onError;
            ErrorCode failure = new ErrorCode.ChannelFailure(0, 1, null);
            failure.withDetails("Transaction message may not be received.");
            function1.invoke(new ResultException(failure));
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            request.onError.invoke(th);
        }
        // Unit is returned on every path that does not throw; failures are reported only through
        // onError.
        return Unit.INSTANCE;
    }

    public PublishStreamHandler(VideoRoomPublisher videoRoomPublisher) {
        super(1);
        this.owner = videoRoomPublisher;
    }
}
