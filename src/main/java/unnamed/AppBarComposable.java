/*
 * Singleton two-argument lambda that calls FocusModeKt.FocusModeTitle through the given hm0 and
 * returns Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AppBarComposable extends Lambda implements Function2 {
    public static final AppBarComposable INSTANCE = new AppBarComposable();

    public AppBarComposable() {
        super(2);
    }

    @Override
    public final Object invoke(Object holder, Object num) {
        hm0 stateHolder = (hm0) holder;
        // Only num & 11 equal to 2 together with a true t() reaches A(). For example, num 2 calls
        // A() when t() is true, and num 3 always calls FocusModeTitle.
        if ((((Number) num).intValue() & 11) != 2 || !stateHolder.t()) {
            FocusModeKt.FocusModeTitle(n31.E(bn5.g(ol3.a.o), 16, 8), lx1.K(12), stateHolder, 54);
        } else {
            stateHolder.A();
        }
        return Unit.INSTANCE;
    }
}
