package unnamed;

public final class RestartAction extends it2 implements o12 {
    public final ModeController owner;

    public RestartAction(ModeController owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object B() {
        // 1073741824 is 1 shl 30, a value with only bit 30 set; it is passed to setMode unchanged.
        this.owner.setMode(1073741824);
        return em6.a;
    }
}
