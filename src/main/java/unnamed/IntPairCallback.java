/*
 * Passes a function of two Integers that returns an Integer to PairCallback, with null as the
 * second constructor argument.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

public final class IntPairCallback extends PairCallback {
    public IntPairCallback(final Function2<? super Integer, ? super Integer, Integer> callback) {
        super(callback, null);
    }
}
