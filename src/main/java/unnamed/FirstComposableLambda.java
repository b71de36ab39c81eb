/*
 * Composable lambda with no content: it skips its group when allowed and otherwise only reads
 * tm0.a.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FirstComposableLambda extends Lambda implements Function2 {
    public static final FirstComposableLambda INSTANCE = new FirstComposableLambda();

    public FirstComposableLambda() {
        super(2);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Masking with 11 keeps bits 0, 1 and 3. For example, changed 2 gives 2 and may skip,
        // while 3 or 10 cannot.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            tz3 key = tm0.a;
        }
        return Unit.INSTANCE;
    }
}
