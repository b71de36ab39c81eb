package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function2;

public final class SecondaryComposable extends Lambda implements Function2 {
    public static final SecondaryComposable INSTANCE = new SecondaryComposable();

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        Composer composer = (Composer)composerObject;
        Number number = (Number)changedFlags;
        // Same skip rule as SpinnerContentComposable: skip only when nothing changed and the
        // composer is skipping.
        if ((number.intValue() & 0xB) == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            CompositionLocal currentComposer = CompositionLocals.current;
            SpinnerComposable spinnerComposable = SpinnerComposable.INSTANCE;
            // The 0x7 mask defaults the first three parameters. The body matches
            // SpinnerContentComposable, so a change to one usually belongs in both.
            spinnerComposable.Spinner(null, 0.0f, 0L, composer, 0xC00, 0x7);
        }
        return Unit.INSTANCE;
    }

    public SecondaryComposable() {
        super(2);
    }
}
