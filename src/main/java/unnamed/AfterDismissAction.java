package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda that hands the holder's {@code c} value and the
 * callback to {@code xo5.e}.
 */
public final class AfterDismissAction extends Lambda implements Function0 {
    public final vp5 presenter;
    public final Function0<Unit> callback;

    public AfterDismissAction(vp5 presenter, Function0<Unit> callback) {
        // Arity 0 matches invoke(), which takes no arguments.
        super(0);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        xo5.e.a(this.presenter.c, this.callback);
        // Always returns Unit.INSTANCE, whatever xo5.e.a did.
        return Unit.INSTANCE;
    }
}
