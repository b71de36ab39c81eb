/*
 * Composable body that takes a ContentScope, records whether that scope changed, and then either
 * skips the group or calls ScopeContent.show with the scope and defaults for everything else.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletonsLambda extends Lambda implements Function3 {
    public static final ComposableSingletonsLambda INSTANCE = new ComposableSingletonsLambda();

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "it");
        // Bits 0xe carry the scope's change state. When they are unset, composer.changed fills
        // them: 4 if the scope changed, 2 if it did not.
        if ((intValue & 0xe) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // Skipping happens only when the masked flags equal exactly 18, which includes the 2 for
        // an unchanged scope, and the composer allows skipping.
        if ((intValue & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CompositionMarker marker = CompositionMarkers.DEFAULT;
            // The mask 254 sets bits 1 through 7, so every argument after the scope is treated as
            // defaulted.
            ScopeContent.show(scope, null, false, null, 0L, 0L, 0L, 0.0F, composer, intValue & 0xe, 254);
        }
        return Unit.INSTANCE;
    }

    public ComposableSingletonsLambda() {
        super(3);
    }
}
