/*
 * Two-argument function that returns its first argument unless it is null, in which case it
 * returns the second; a shared INSTANCE avoids allocations.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class CoalesceOperator extends Lambda<Object> implements Function2<Object, Object, Object> {

    public static final CoalesceOperator INSTANCE = new CoalesceOperator();

    @Override
    public final Object invoke(Object a, Object b) {
        if (a == null)
            return b;

        return a;
    }

    public CoalesceOperator() {
        super(2);
    }
}
