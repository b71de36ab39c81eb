/*
 * Creates a CompositionImpl from a parent CompositionContext and an applier, rejecting only a null
 * parent; a static lock object is also exposed.
 */
package unnamed;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeFactory {
    public static final Object lock = new Object();

    public static final Composition createScope(Applier<?> applier, CompositionContext parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CompositionImpl(parent, applier);
    }
}
