/*
 * Factory whose get pulls a Context from its provider each time and returns
 * ExtensionUtilsKt.getLifecycleOwner for it. A null context fails Kotlin's non-null parameter
 * check.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ContextProvider implements Factory {
    public final Provider<Context> contextSupplier;

    @Override
    public final Object get() {
        final Context context = (Context) this.contextSupplier.get();
        Intrinsics.checkNotNullParameter(context, "context");
        return ExtensionUtilsKt.getLifecycleOwner(context);
    }

    public ContextProvider(final Provider<Context> contextSupplier) {
        this.contextSupplier = contextSupplier;
    }
}
