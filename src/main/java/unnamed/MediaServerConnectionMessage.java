/*
 * Deferred log message: invoking it joins fixed text around the captured server name with
 * StringUtils.concat3, so the string is built only when the lambda is called.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MediaServerConnectionMessage extends Lambda implements Function0 {
    public final String serverName;

    @Override
    public final Object invoke() {
        return StringUtils.concat3("The remote connection for the media server '", this.serverName, "' is created.");
    }

    public MediaServerConnectionMessage(String serverName) {
        super(0);
        this.serverName = serverName;
    }
}
