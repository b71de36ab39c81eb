/*
 * Stateless singleton function that converts any Number to a boxed Long through longValue,
 * truncating fractions, so 3.9 becomes 3.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToLongMapper extends Lambda implements Function1 {
    public static final ToLongMapper INSTANCE = new ToLongMapper();

    @Override
    public final Object invoke(Object obj) {
        return Long.valueOf(((Number) obj).longValue());
    }

    public ToLongMapper() {
        super(1);
    }
}
