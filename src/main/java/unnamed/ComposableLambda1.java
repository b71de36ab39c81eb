/*
 * Composable body that emits nothing. When the flags masked with 11 equal 2 and the composer is
 * skipping, it skips to the group end; otherwise it only reads the current marker.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposableLambda1 extends Lambda implements Function2 {
    public static final ComposableLambda1 INSTANCE = new ComposableLambda1();

    public ComposableLambda1() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            ComposerMarker marker = ComposerGlobals.currentMarker;
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
