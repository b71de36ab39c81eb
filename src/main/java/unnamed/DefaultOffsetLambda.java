/*
 * Singleton lambda that null-checks its Scope receiver and then ignores it. Every call returns a
 * new Offset built from Offset.e.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.common.api.Scope;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultOffsetLambda extends Lambda implements Function1 {
    public static final DefaultOffsetLambda INSTANCE = new DefaultOffsetLambda();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Scope) obj, "$this$null");
        Offset.Companion companion = Offset.Companion;
        return new Offset(Offset.e);
    }

    public DefaultOffsetLambda() {
        super(1);
    }
}
