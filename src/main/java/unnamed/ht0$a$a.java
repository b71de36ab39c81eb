/*
 * Shared stateless function p that returns its et0.a argument cast to ht0 when it is one,
 * otherwise null.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ht0$a$a extends Lambda implements Function1 {
    public static final ht0$a$a p = new ht0$a$a();

    public ht0$a$a() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        et0.a element = (et0.a) value;
        if (!(element instanceof ht0)) {
            element = null;
        }
        return (ht0) element;
    }
}
