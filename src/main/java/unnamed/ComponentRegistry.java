/*
 * Tracks registered ComponentInterface objects in one static LinkedHashSet shared by every
 * instance, keeping insertion order and at most one copy of each. addComponent2 and
 * removeComponent2 both reject null, log the call when DebugFlags.enabled is set, and then change
 * the set. A logging failure, including analytics not yet being set, is caught, so the set change
 * still happens.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;

public final class ComponentRegistry {
    public static final ComponentRegistry INSTANCE = new ComponentRegistry();
    /**
     * Adding a component that is already present leaves the set and its order unchanged.
     */
    public static final LinkedHashSet components = new LinkedHashSet();

    /** The registry's current component, which Constants2 reads to load this class. */
    public Component component;

    public final void addComponent2(ComponentInterface component) {
        Intrinsics.checkNotNullParameter(component, "component");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logDebug(ComponentRegistry.class.getSimpleName() + ":" + System.identityHashCode(this), "addComponent() called with: component = [" + component + "]");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        components.add(component);
    }

    public final void removeComponent2(ComponentInterface component) {
        Intrinsics.checkNotNullParameter(component, "component");
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics != null) {
                    analytics.logDebug(ComponentRegistry.class.getSimpleName() + ":" + System.identityHashCode(this), "removeComponent() called with: component = [" + component + "]");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
            } catch (Exception unused) {
            }
        }
        // Removing a component that is not registered does nothing.
        components.remove(component);
    }
}
