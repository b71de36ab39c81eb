/*
 * Singleton two-argument lambda that casts its first argument to g65, rejects it if null, and
 * returns the second argument as is.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaverInstanceLambda extends Lambda implements Function2 {
    public static final SaverInstanceLambda INSTANCE = new SaverInstanceLambda();

    public SaverInstanceLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object value) {
        Intrinsics.checkNotNullParameter((g65) scope, "$this$Saver");
        return value;
    }
}
