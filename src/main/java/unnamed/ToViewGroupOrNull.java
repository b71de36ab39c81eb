/*
 * Shared function that returns its View argument cast to ViewGroup when it is one and null
 * otherwise; a null argument fails Kotlin's non-null parameter check.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

public final class ToViewGroupOrNull extends Lambda implements Function1 {
    public static final ToViewGroupOrNull INSTANCE = new ToViewGroupOrNull();

    public ToViewGroupOrNull() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        View it = (View) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it instanceof ViewGroup ? (ViewGroup) it : null;
    }
}
