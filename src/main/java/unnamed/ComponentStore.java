/*
 * Abstract store with a deprecated dump hook; create builds a ComponentStoreImpl from an owner
 * that is both LifecycleOwner and StoreOwner.
 */
package unnamed;
import androidx.lifecycle.LifecycleOwner;

import java.io.PrintWriter;

public abstract class ComponentStore {

    public interface Listener<D> {
    }

    @Deprecated
    public abstract void dump(String str, PrintWriter printWriter);

    public static <T extends LifecycleOwner & StoreOwner> ComponentStore create(T t) {
        return new ComponentStoreImpl(t, ((StoreOwner) t).getStore());
    }
}
