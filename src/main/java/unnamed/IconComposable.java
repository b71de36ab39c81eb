/*
 * Singleton two-argument lambda that calls FocusModeKt.FocusModeStoppedDialog with a new
 * FocusModeBannerContinuation built from null, passing the hm0 through and returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IconComposable extends Lambda implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    public IconComposable() {
        super(2);
    }

    @Override
    public final Object invoke(Object holder, Object num) {
        hm0 stateHolder = (hm0) holder;
        // With num 6 (6 & 11 is 2) and t() true it calls A(). With num 0 it calls the dialog,
        // whatever t() returns.
        if ((((Number) num).intValue() & 11) != 2 || !stateHolder.t()) {
            tz3 mainDispatcher = tm0.a;
            FocusModeKt.FocusModeStoppedDialog(new FocusModeBannerContinuation(null), stateHolder, 8);
        } else {
            stateHolder.A();
        }
        return Unit.INSTANCE;
    }
}
