/*
 * Turns an ApiRequest into a VIDEO_PROPERTY_CHANGE transaction. The request's room response is
 * parsed for its transaction id, which is sent over the request's MessageChannel with its error
 * code, a TransactionCallback, and a handler built from VideoStateParams' serializer and the
 * stored callback. A closed or missing channel, or any thrown error, is reported through the
 * request's onError instead. invoke returns Unit in every case.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

/**
 * The VIDEO_PROPERTY_CHANGE twin of AudioPropertyHandler: forwards the response's transaction over
 * the channel, then hands the parsed VideoStateParams to the callback.
 */
public final class VideoPropertyResponse extends Lambda implements Function1 {
    public final Function1<VideoStateParams, Unit> callback;

    public VideoPropertyResponse(Function1<? super VideoStateParams, Unit> callback) {
        super(1);
        this.callback = (Function1<VideoStateParams, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        ApiRequest body = (ApiRequest) o;
        Intrinsics.checkNotNullParameter(body, "it");
        SessionEvent event = SessionEvent.VIDEO_PROPERTY_CHANGE;
        // The serializer is passed to the response handler, which uses it to read the answer as
        // VideoStateParams for the callback.
        KSerializer<VideoStateParams> kSerializer = VideoStateParams.Companion.serializer();
        Function1<VideoStateParams, Unit> callback = this.callback;
        try {
            MessageChannel connection = body.requestBody;
            // Sends only over an open connection; otherwise a ChannelFailure goes to body.onError.
            if (connection != null && connection.isOpen()) {
                String transactionId = ApiRequest.Companion.parseRoomResponse(body.message, body.path, event).transactionId;
                // A null transaction id throws here, so the catch below reports it through onError
                // and nothing is sent.
                Intrinsics.checkNotNull(transactionId);
                connection.send(transactionId, body.errorCode,
                        new TransactionCallback(body),
                        new AudioPropertyResponseHandler(body, kSerializer, callback));
            } else {
                ErrorCode errorCode = new ErrorCode.ChannelFailure(2);
                errorCode.withDetails("Transaction message may not be received.");
                body.onError.invoke(new ResultException(errorCode));
            }
        } catch (Throwable error) {
            // The error goes through printIfEnabled first and is then handed to onError, so the
            // caller still hears of it.
            ZcExtensionsKt.printIfEnabled(error, true);
            body.onError.invoke(error);
        }
        return Unit.INSTANCE;
    }
}
