package unnamed;

public final class IntPairCallback extends PairCallback {
    /**
     * Wraps a two-Integer callback that returns Integer. The second argument to the base class is
     * always null.
     */
    public IntPairCallback(final TwoArgFunction<? super Integer, ? super Integer, Integer> callback) {
        super(callback, null);
    }
}
