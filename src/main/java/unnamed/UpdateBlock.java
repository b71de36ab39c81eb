package unnamed;

public final class UpdateBlock extends it2 implements e22 {

    public UpdateBlock(UpdateState state, boolean visible, int changed) {
        super(2);
        this.state = state;
        this.force = visible;
        this.changed = changed;
    }

    @Override
    public final Object m0(Object composerArg, Object changedArg) {
        hm0 composer = (hm0) composerArg;
        ((Number) changedArg).intValue();
        // OR-ing in 1 sets the lowest bit of the stored value before it is passed on. Example: 6
        // becomes 7.
        UpdateVectorHelper.show(this.state, this.force, composer, this.changed | 1);
        return em6.a;
    }

    public final int changed;
    public final boolean force;
    public final UpdateState state;
}
