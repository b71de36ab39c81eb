/*
 * Deferred send over a WebSocket: when called it turns source into JSON and passes that text with
 * the enabled flag to the owner's webSocketChannel, returning whatever send reports. The owner's
 * mediator and webSocketChannel must already be initialized, or the call fails with
 * UninitializedPropertyAccessException.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SendTextCallable implements Callable<Boolean> {
      public final RequestBody source;
      public final Integer limit;
      public final WebSocketChannelHandler owner;
      public final MonitorParameters parameters;
      public final boolean enabled;

      @Override
      public final Boolean call() {
            RequestBody source = this.source;
            Integer limit = this.limit;
            WebSocketChannelHandler owner = this.owner;
            MonitorParameters parameters = this.parameters;
            boolean enabled = this.enabled;
            // The captured owner and parameters are null-checked only when the task runs, not when
            // it is created.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(parameters, "$parameters");
            String text = source.toJson();
            if (limit != null) {
                  Intrinsics.checkNotNullParameter(text, "text");
            }
            SessionHost mediator = owner.mediator;
            if (mediator == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mediator");
                  throw null;
            }
            mediator.getRepository();
            WebSocketChannel webSocketChannel = owner.webSocketChannel;
            if (webSocketChannel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("webSocketChannel");
                  throw null;
            }
            // A false result from send is returned as is rather than thrown, so callers must check
            // the Boolean.
            return webSocketChannel.send(text, enabled);
      }

      public SendTextCallable(RequestBody source, Integer limit, WebSocketChannelHandler owner, MonitorParameters parameters, boolean enabled) {
            this.source = source;
            this.limit = limit;
            this.owner = owner;
            this.parameters = parameters;
            this.enabled = enabled;
      }
}
