/*
 * A ContextWrapper subclass that adds nothing over the wrapped context, plus a static factory
 * whose create builds a new wrapper on each call. Both the constructor and create reject a null
 * context through the Kotlin parameter check.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper
extends ContextWrapper {
    public static final Factory factory = new Factory();

    public AppContextWrapper(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public static final class Factory {
        public final ContextWrapper create(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AppticsModule.AppticsHelper appticsHelper = AppticsModule.helper;
            appticsHelper = AppticsModule.helper;
            return new AppContextWrapper(context);
        }
    }
}
