/*
 * Sends an API request's transaction payload over its message channel and routes every failure to
 * the request's onError callback. When the channel exists and is open, the room response is parsed
 * into a payload, which is sent with the request's error code, an acknowledgement handler and a
 * callback holding the plugin-event serializer and the bridge.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;

public final class SendTransactionLambda2 extends Lambda implements Function1 {

    public final AudioBridge sender;

    public SendTransactionLambda2(AudioBridge audioBridge) {
        super(1);
        this.sender = audioBridge;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiRequest apiRequest2 = (ApiRequest) obj;
        Intrinsics.checkNotNullParameter(apiRequest2, "it");
        SessionEvent sessionEvent = SessionEvent.MAP_ROOM_TO_PLUGIN;
        KSerializer<PluginEvent> serializer = PluginEvent.Companion.serializer();
        AudioBridge audioBridge = this.sender;
        try {
            MessageChannel channel = apiRequest2.requestBody;
            // A missing or closed channel falls through to the ChannelFailure report below.
            if (channel != null) {
                if (!channel.isOpen()) {
                    channel = null;
                }
                if (channel != null) {
                    String payload = ApiRequest.Companion.parseRoomResponse(apiRequest2.message, apiRequest2.path, sessionEvent).payload;
                    // A null payload throws here and is reported through the catch block.
                    Intrinsics.checkNotNull(payload);
                    channel.send(payload, apiRequest2.errorCode, new RequestAck(apiRequest2), new RequestCallback(apiRequest2, serializer, audioBridge));
                    return Unit.INSTANCE;
                }
            }
            ErrorCode channelFailure = new ErrorCode.ChannelFailure(0, 1, null);
            channelFailure.withDetails("Transaction message may not be received.");
            apiRequest2.onError.invoke(new ResultException(channelFailure));
        } catch (Throwable th) {
            ZcExtensionsKt.printIfEnabled(th, true);
            apiRequest2.onError.invoke(th);
        }
        return Unit.INSTANCE;
    }
}
