/*
 * Compose body that draws a Spinner with its first three parameters left to their defaults, or
 * skips the whole group when recomposition allows it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SpinnerContentComposable extends Lambda implements Function2 {
    public static final SpinnerContentComposable INSTANCE = new SpinnerContentComposable();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer)composerObject;
        Number number = (Number)changedFlags;
        // 0xB keeps bits 0, 1 and 3 of the changed flags; a result of 2 together with a skipping
        // composer reuses the previous output.
        if ((number.intValue() & 0xB) == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            CompositionLocal currentComposer = CompositionLocals.current;
            SpinnerComposable spinnerComposable = SpinnerComposable.INSTANCE;
            // The 0x7 mask marks the first three arguments as defaulted, so Spinner ignores null,
            // 0.0f and 0L and uses its own defaults.
            spinnerComposable.Spinner(null, 0.0f, 0L, composer, 0xC00, 0x7);
        }
        return Unit.INSTANCE;
    }

    public SpinnerContentComposable() {
        super(2);
    }
}
