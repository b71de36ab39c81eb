/*
 * Handles the response of an audio property request by sending its transaction id over the
 * request's message channel. The channel's reply is handed to AudioPropertyResponseHandler
 * together with the AudioStateParams serializer and the callback. A null or closed channel, and
 * any exception thrown along the way, are routed to the request's onError.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import okhttp3.RequestBody;

/**
 * Forwards the response over the websocket, then hands the parsed AudioStateParams to the
 * callback.
 */
public final class AudioPropertyHandler extends Lambda implements Function1 {
    public final Function1<AudioStateParams, Unit> callback;

    public AudioPropertyHandler(Function1<? super AudioStateParams, Unit> callback) {
        super(1);
        this.callback = (Function1<AudioStateParams, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        ApiRequest body = (ApiRequest) o;
        Intrinsics.checkNotNullParameter(body, "it");
        SessionEvent event = SessionEvent.AUDIO_PROPERTY_CHANGE;
        KSerializer<AudioStateParams> kSerializer = AudioStateParams.Companion.serializer();
        Function1<AudioStateParams, Unit> callback = this.callback;
        try {
            MessageChannel connection = body.requestBody;
            if (connection != null && connection.isOpen()) {
                MessageChannel webSocket = connection;
                String message = ApiRequest.Companion.parseRoomResponse(body.message, body.path, event).transactionId;
                // A null transaction id throws here and is caught below, so it reaches onError
                // like any other failure.
                Intrinsics.checkNotNull(message);
                webSocket.send(message, body.errorCode,
                        new TransactionCallback(body),
                        new AudioPropertyResponseHandler(body, kSerializer, callback));
            } else {
                kotlin.jvm.functions.Function1<? super Throwable, Unit> onError = body.onError;
                // When there is no open channel, the reply cannot arrive, so the request fails at
                // once with a channel failure error.
                ErrorCode errorCode = new ErrorCode.ChannelFailure(2);
                errorCode.withDetails("Transaction message may not be received.");
                onError.invoke(new ResultException(errorCode));
            }
        } catch (Throwable error) {
            // Any exception is printed when printing is enabled and is then passed to the
            // request's onError, so it is never rethrown to the caller.
            ZcExtensionsKt.printIfEnabled(error, true);
            body.onError.invoke(error);
        }
        return Unit.INSTANCE;
    }
}
