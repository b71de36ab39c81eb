package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

/**
 * Failure callback for an acknowledgement. It logs only when file logging is enabled, but always
 * forwards the throwable to onError.
 */
public final class AcknowledgeFailureHandler extends LambdaBase implements Function1 {
    
    public final WebSocketChannelHandler owner;
    
    public final Function1<Throwable, UnitValue> onError;
    
    public final Integer clientMappingId;
    
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        FileLogger.Companion companion = FileLogger.COMPANION;
        WebSocketChannelHandler webSocketChannelHandler = this.owner;
        // clientMappingId may be null. String concatenation then prints "null" in the log line.
        Integer num = this.clientMappingId;
        if (FileLogger.enabled) {
            // The tag combines the class simple name and identity hash so that logs from separate
            // handler instances can be told apart.
            String tag = StringConcat.of(webSocketChannelHandler.getClass().getSimpleName(), "-", System.identityHashCode(webSocketChannelHandler));
            String message = th.getMessage();
            Log.e(tag, "Acknowledgement failed for the clientMappingId: " + num + "; Error: " + message + ".");
            FileLogger.Companion companion2 = FileLogger.COMPANION;
        }
        Function1<Throwable, UnitValue> function1 = this.onError;
        Intrinsics.checkNotNullExpressionValue(th, "it");
        function1.invoke(th);
        return UnitValue.INSTANCE;
    }
    
    public AcknowledgeFailureHandler(WebSocketChannelHandler handler, Function1<? super Throwable, UnitValue> function1, Integer num) {
        super(1);
        this.owner = handler;
        this.onError = (Function1<Throwable, UnitValue>) function1;
        this.clientMappingId = num;
    }
}
