package unnamed;

public final class FlaggedUpdateLambda extends it2 implements e22 {

    public final int changedFlags;

    public FlaggedUpdateLambda(int changedFlags) {
        super(2);
        this.changedFlags = changedFlags;
    }

    /**
     * Passes the stored flags with bit 0 forced on; the second argument is unboxed but otherwise
     * ignored.
     */
    @Override
    public final Object m0(Object composerArg, Object changedArg) {
        hm0 composer = (hm0) composerArg;
        ((Number) changedArg).intValue();
        k3.f(composer, (this.changedFlags | 1));
        return em6.a;
    }
}
