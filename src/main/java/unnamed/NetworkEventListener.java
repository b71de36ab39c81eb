/*
 * Base listener for failures of an HTTP call at connect, request and response. Each hook only
 * checks that its arguments are non-null and does nothing else, and NONE is an anonymous instance
 * that adds nothing. The hooks are final, so subclasses cannot override them.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

public abstract class NetworkEventListener {
    public static final NetworkEventListener NONE = new NetworkEventListener() {
    };

    /**
     * Here the exception is not null-checked, so a null exception is accepted.
     */
    public final void connectFailed(HttpCall httpCall, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        Intrinsics.checkNotNullParameter(httpCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
    }

    public final void requestFailed(HttpCall httpCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(httpCall, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
    }

    public final void responseFailed(HttpCall httpCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(httpCall, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
    }

    public interface NetworkEventListenerFactory {
    }
}
