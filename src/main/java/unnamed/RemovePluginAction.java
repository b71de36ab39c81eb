/*
 * Zero-argument function that builds a log message naming streamUniqueId on each call. A null id
 * shows as "null".
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemovePluginAction extends Lambda implements Function0 {
    public final String streamUniqueId;

    @Override
    public final Object invoke() {
        return "removePlugin() called with streamUniqueId=" + streamUniqueId;
    }

    public RemovePluginAction(String streamUniqueId) {
        super(0);
        this.streamUniqueId = streamUniqueId;
    }
}
