/*
 * Holds one MediaStream and returns the onRemoveStream log line when invoked; String.valueOf
 * prints a null stream as null.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.webrtc.MediaStream;

public final class RemoveStreamLog extends Lambda implements Function0 {
    public final MediaStream stream;

    public RemoveStreamLog(MediaStream stream) {
        super(0);
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        return "onRemoveStream:: stream=" + String.valueOf(this.stream);
    }
}
