package unnamed;

public final class WindowFlagAction extends it2 implements o12 {
    public final ex6 target;

    public WindowFlagAction(ex6 target) {
        super(0);
        this.target = target;
    }

    @Override
    public final Object B() {
        // Each run calls C on the target with the fixed value 32.
        this.target.C(32);
        return em6.a;
    }
}
