/*
 * Wraps a modifier between a new DispatcherElement and that element's key, so both ends of the
 * wrapped modifier refer to one dispatcher instance. The class also holds a global enabled flag.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ModifierUtils {
    public static final Modifier2 combine(Modifier2 modifier2, Modifier2 wrapped) {
        Intrinsics.checkNotNullParameter(modifier2, "<this>");
        Intrinsics.checkNotNullParameter(wrapped, "wrapped");
        DispatcherElement dispatcherElement = new DispatcherElement();
        return modifier2.then(dispatcherElement).then(wrapped).then(dispatcherElement.key);
    }

    public static boolean enabled;
}
