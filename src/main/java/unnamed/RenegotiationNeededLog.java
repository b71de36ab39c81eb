/*
 * A stateless Function0 that returns the fixed onRenegotiationNeeded message; the single INSTANCE
 * is reused by the observer's renegotiation callback.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenegotiationNeededLog extends Lambda implements Function0 {
    public static final RenegotiationNeededLog INSTANCE = new RenegotiationNeededLog();

    public RenegotiationNeededLog() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "onRenegotiationNeeded";
    }
}
