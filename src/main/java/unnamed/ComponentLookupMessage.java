/*
 * Builds, on each call, a message string ending with ConfigProvider's simple class name; the
 * shared instance lets callers reuse one function object.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentLookupMessage extends Lambda implements Function0 {
    public static final ComponentLookupMessage instance = new ComponentLookupMessage();

    public ComponentLookupMessage() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Intrinsics.stringPlus("componentOrNull() called for the type=", ConfigProvider.class.getSimpleName());
    }
}
