/*
 * Holds one MediaStream and, when invoke is called, returns the onAddStream log line with the
 * stream rendered by String.valueOf, so a null stream prints as null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStream;

public final class AddStreamLog extends Lambda implements Function0 {
    public final MediaStream stream;

    public AddStreamLog(MediaStream stream) {
        super(0);
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        return "onAddStream:: stream=" + String.valueOf(this.stream);
    }
}
