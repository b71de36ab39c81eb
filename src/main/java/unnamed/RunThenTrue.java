package unnamed;

public final class RunThenTrue extends it2 implements o12 {
    public final o12<em6> $action;

    public RunThenTrue(o12<em6> action) {
        super(0);
        this.$action = action;
    }

    /**
     * Runs $action, then always returns true.
     */
    @Override
    public final Object B() {
        this.$action.B();
        return Boolean.TRUE;
    }
}
