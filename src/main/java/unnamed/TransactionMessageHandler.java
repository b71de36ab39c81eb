/*
 * Sends an audio property change for an ApiRequest. When the request's channel exists and is open,
 * the message is parsed as an AUDIO_PROPERTY_CHANGE room message and sent, with a
 * RequestErrorHandler and a MediaEventHandler3 that receives the AudioPropertyState serializer and
 * the callback. Otherwise, or when anything throws, the failure is reported through the request's
 * onError.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.serialization.KSerializer;

public final class TransactionMessageHandler extends Lambda implements Function1 {
  public final Function1<AudioPropertyState, Unit> callback;

  @Override
  public final Object invoke(Object it) {
    ApiRequest request = (ApiRequest) it;
    Intrinsics.checkNotNullParameter(request, "it");
    SessionEvent event = SessionEvent.AUDIO_PROPERTY_CHANGE;
    KSerializer<AudioPropertyState> strategy = AudioPropertyState.Companion.serializer();
    Function1<AudioPropertyState, Unit> callback = this.callback;

    try {
      MessageChannel requestBody = request.requestBody;
      if (requestBody != null) {
        if (!requestBody.isOpen()) {
          requestBody = null;
        }
        if (requestBody != null) {
          String body = ApiRequest.Companion.parseRoomResponse(request.message, request.path, event).body;
          // A null parsed body throws here; the catch below logs it and passes it to onError.
          Intrinsics.checkNotNull(body);
          requestBody.send(body, request.errorCode, new RequestErrorHandler(request),
              new MediaEventHandler3(request, strategy, callback));
          // Returning here skips the failure report below.
          return Unit.INSTANCE;
        }
      }
      // The channel is missing or closed: report the failure instead of sending.
      Function1 onError = request.onError;
      ErrorCode error = new ErrorCode.ChannelFailure(0, 1, null);
      error.setDetails("Transaction message may not be received.");
      onError.invoke(new ResultException(error));
    } catch (Throwable t) {
      // Any exception from parsing, sending or reporting is logged and handed to onError, and Unit
      // is still returned.
      ErrorLogger.log(t, true);
      request.onError.invoke(t);
    }
    return Unit.INSTANCE;
  }

  public TransactionMessageHandler(Function1<? super AudioPropertyState, Unit> callback) {
    super(1);
    this.callback = (Function1<AudioPropertyState, Unit>) callback;
  }
}
