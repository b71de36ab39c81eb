package unnamed;

public final class OwnerBlock extends it2 implements o12 {
    public final AudioBridge owner;

    public OwnerBlock(AudioBridge bridge) {
        super(0);

        this.owner = bridge;
    }

    /**
     * Runs with no arguments and moves the owning bridge to state 4.
     */
    @Override
    public final Object B() {
        owner.applyState(4);
        return em6.a;
    }
}
