/*
 * Holds one shared zero-length Continuation<Unit> array as a constant.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EmptyArrayHolder {
    public static final Continuation<Unit>[] EMPTY_ARRAY = new Continuation[0];
}
