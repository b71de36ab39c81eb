/*
 * Dagger factory for EglBase: get() fails at once if EglBase.create() returns null. InstanceHolder
 * keeps one shared supplier, which is enough because the supplier has no fields.
 */
package unnamed;
import dagger.internal.Factory;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.EglBase;

/**
 * Keeps no state, so each get() returns whatever EglBase.create() produces.
 */
public final class EglBaseSupplier implements Factory {
    @Override
    public final Object get() {
        EglBase base = EglBase.create();
        Intrinsics.checkNotNullExpressionValue(base, "create()");
        return base;
    }

    public static final class InstanceHolder {
        public static final EglBaseSupplier INSTANCE = new EglBaseSupplier();
    }
}
