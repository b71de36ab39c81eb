/*
 * Composable lambda with no content, built like the first singleton lambda: it skips its group
 * when allowed and otherwise reads tm0.a.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SecondComposableLambda extends Lambda implements Function2 {
    public static final SecondComposableLambda INSTANCE = new SecondComposableLambda();

    public SecondComposableLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only a masked value of 2 allows the skip. For example, changed 6 gives 2 (6 & 11) and
        // skips if the composer is skipping, while 0 gives 0 and runs.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            tz3 key = tm0.a;
        }
        return Unit.INSTANCE;
    }
}
