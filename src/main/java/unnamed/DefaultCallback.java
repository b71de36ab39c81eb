/*
 * Supplies one shared no-op callback for layout results. It rejects a null argument and otherwise
 * returns Unit without reading the result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultCallback extends Lambda implements Function1 {
    public static final DefaultCallback INSTANCE = new DefaultCallback();
    public DefaultCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutResult layoutResult = (LayoutResult) obj;
        Intrinsics.checkNotNullParameter(layoutResult, "it");
        return Unit.INSTANCE;
    }
}
