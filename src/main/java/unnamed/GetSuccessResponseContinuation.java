/*
 * Continuation state for the suspending getSuccessResponse. It stores the resumed result and
 * re-enters that function with itself. The function then reads label and saved fields such as I$0
 * to continue from where it suspended.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.showtime.conference.communication.channel.websocket.WebSocketChannelHandler", f = "WebSocketChannelHandler.kt", l = {111}, m = "getSuccessResponse")
public final class GetSuccessResponseContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final WebSocketChannelHandler this$0;

    public GetSuccessResponseContinuation(WebSocketChannelHandler webSocketChannelHandler, Continuation<? super GetSuccessResponseContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = webSocketChannelHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption, so getSuccessResponse reuses this
        // continuation instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return WebSocketChannelHandler.getSuccessResponse(this.this$0, null, 0, null, this);
    }
}
