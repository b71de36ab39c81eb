/*
 * Function1 that sends an INIT_PLUGIN message over the request's open message channel. Its
 * callbacks handle the send and decode the reply with the InitPluginEvent serializer, together
 * with the AudioBridge. When the channel is null or closed, it reports a ChannelFailure through
 * the request's onError; any throwable is logged and also passed to onError.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;

public final class SendTransactionLambda extends Lambda implements Function1 {
    public final AudioBridge request;

    public SendTransactionLambda(AudioBridge request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiRequest apiRequest = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(apiRequest, "it");
        SessionEvent type = SessionEvent.INIT_PLUGIN;
        KSerializer<InitPluginEvent> serializer = InitPluginEvent.Companion.serializer();
        AudioBridge audioBridge = this.request;
        try {
            MessageChannel channel = apiRequest.requestBody;
            // A closed channel is treated like a missing one and falls through to the
            // ChannelFailure report.
            if (!(channel != null && channel.isOpen())) {
                channel = null;
            } else if (channel != null) {
                String str = ApiRequest.Companion.parseRoomResponse(apiRequest.message, apiRequest.path, type).body;
                // A null body throws here and lands in the catch block, which reports it through
                // onError.
                Intrinsics.checkNotNull(str);
                channel.send(str, apiRequest.errorCode, new SendCallback(apiRequest), new ResponseCallback(apiRequest, serializer, audioBridge));
                return Unit.INSTANCE;
            }
            ErrorCode errorCode = new ErrorCode.ChannelFailure(0, 1, null);
            errorCode.withDetails("Transaction message may not be received.");
            apiRequest.onError.invoke(new ResultException(errorCode));
            return Unit.INSTANCE;
        } catch (Throwable th) {
            ErrorLogging.printIfEnabled(th, true);
            apiRequest.onError.invoke(th);
            return Unit.INSTANCE;
        }
    }
}
