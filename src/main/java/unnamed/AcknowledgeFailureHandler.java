/*
 * Handles a failed acknowledgement on a WebSocketChannelHandler. It logs the failure with its
 * clientMappingId when file logging is on, then passes the throwable to onError. It works both as
 * a Kotlin one-argument function and as an RxJava Consumer.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

public final class AcknowledgeFailureHandler extends Lambda implements Function1, Consumer<Throwable> {
    
    public final WebSocketChannelHandler owner;
    
    public final kotlin.jvm.functions.Function1<Throwable, Unit> onError;
    
    /**
     * May be null; it then prints as "null" in the log line.
     */
    public final Integer clientMappingId;
    
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        FileLogger.Companion companion = FileLogger.COMPANION;
        WebSocketChannelHandler webSocketChannelHandler = this.owner;
        Integer num = this.clientMappingId;
        // The tag joins the owner's class name and identity hash, e.g.
        // "WebSocketChannelHandler-12345".
        if (FileLogger.enabled) {
            String tag = webSocketChannelHandler.getClass().getSimpleName() + "-" + System.identityHashCode(webSocketChannelHandler);
            String message = th.getMessage();
            Log.e(tag, "Acknowledgement failed for the clientMappingId: " + num + "; Error: " + message + ".");
            FileLogger.Companion companion2 = FileLogger.COMPANION;
        }
        kotlin.jvm.functions.Function1<Throwable, Unit> function1 = this.onError;
        // onError runs after the optional log; a null throwable throws before onError is ever
        // called.
        Intrinsics.checkNotNullExpressionValue(th, "it");
        function1.invoke(th);
        return Unit.INSTANCE;
    }
    
    public AcknowledgeFailureHandler(WebSocketChannelHandler handler, kotlin.jvm.functions.Function1<? super Throwable, Unit> function1, Integer num) {
        super(1);
        this.owner = handler;
        this.onError = (kotlin.jvm.functions.Function1<Throwable, Unit>) function1;
        this.clientMappingId = num;
    }

    /** The consumer form that RxJava's subscribe takes. */
    @Override
    public final void accept(Throwable throwable) {
        invoke(throwable);
    }
}
