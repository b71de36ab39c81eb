/*
 * Composable content that receives the inner padding and renders ScaffoldBody with it, passing on
 * only the padding's bits of the flags.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda3 extends Lambda implements Function3 {
    public static final ComposableLambda3 INSTANCE = new ComposableLambda3();

    public ComposableLambda3() {
        super(3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentPadding innerPadding = (ContentPadding) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(innerPadding, "it");
        // When the caller left the padding bits (mask 14) unset, they are filled in by asking the
        // composer: 4 if the padding changed, 2 if it did not.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(innerPadding) ? 4 : 2;
        }
        // The group is skipped only when the flags masked with 91 equal 18 and the composer is
        // skipping.
        if ((intValue & 91) != 18 || !composer.getSkipping()) {
            ComposerMarker marker = ComposerGlobals.currentMarker;
            ScaffoldBodyKt.ScaffoldBody(innerPadding, null, null, composer, intValue & 14, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
