/*
 * Wraps a non-null press event so it can be passed as an interaction event.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class PressAdapter implements InteractionEvent {
    public final PressEvent press;

    public PressAdapter(PressEvent press) {
        Intrinsics.checkNotNullParameter(press, "press");
        this.press = press;
    }
}
