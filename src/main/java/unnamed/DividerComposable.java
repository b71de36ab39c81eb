/*
 * Singleton two-argument lambda that calls FocusModeKt.FocusModeBackground with a null first
 * argument and the given hm0, returning Unit.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DividerComposable extends Lambda implements Function2 {
    public static final DividerComposable INSTANCE = new DividerComposable();

    public DividerComposable() {
        super(2);
    }

    @Override
    public final Object invoke(Object holder, Object num) {
        hm0 stateHolder = (hm0) holder;
        // A num whose bits masked by 11 differ from 2, or a false t(), leads to
        // FocusModeBackground; otherwise A() is called instead.
        if ((((Number) num).intValue() & 11) != 2 || !stateHolder.t()) {
            tz3 mainDispatcher = tm0.a;
            FocusModeKt.FocusModeBackground(null, stateHolder, 0, 1);
        } else {
            stateHolder.A();
        }
        return Unit.INSTANCE;
    }
}
