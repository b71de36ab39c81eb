/*
 * Semantics block that writes the captured boolean into the receiver through yb5.m.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SemanticsSetter2 extends Lambda implements Function1 {
    public final boolean $enabled;

    public SemanticsSetter2(boolean z) {
        super(1);
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object o) {
        bc5 receiver = (bc5) o;
        Intrinsics.checkNotNullParameter(receiver, "$this$semantics");
        boolean z = this.$enabled;
        cr2<Object>[] properties = yb5.a;
        // The property key is entry 12 of yb5.a. The receiver was null-checked just above, so a
        // null receiver throws before anything is written.
        yb5.m.a(receiver, yb5.a[12], z);
        return Unit.INSTANCE;
    }
}
