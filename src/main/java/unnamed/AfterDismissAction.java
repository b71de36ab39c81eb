package unnamed;

/**
 * Zero-argument lambda that hands the holder's {@code c} value and the
 * callback to {@code xo5.e}.
 */
public final class AfterDismissAction extends it2 implements o12 {
    public final vp5 presenter;
    public final o12<em6> callback;

    public AfterDismissAction(vp5 presenter, o12<em6> callback) {
        // Arity 0 matches B(), which takes no arguments.
        super(0);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final Object B() {
        xo5.e.a(this.presenter.c, this.callback);
        // Always returns em6.a, whatever xo5.e.a did.
        return em6.a;
    }
}
