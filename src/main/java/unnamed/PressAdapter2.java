/*
 * Interaction event wrapping the timestamp of a press; a null press throws at construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PressAdapter2 implements InteractionEvent {
    public final TimestampValue press;

    public PressAdapter2(TimestampValue timestampValue) {
        Intrinsics.checkNotNullParameter(timestampValue, "press");
        this.press = timestampValue;
    }
}
