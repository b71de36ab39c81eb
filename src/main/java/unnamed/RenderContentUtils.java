/*
 * Composable that invokes the given content inside a restart group. It skips the content when its
 * flags and the composer allow skipping, and registers a restart lambda so the composer can re-run
 * it later.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RenderContentUtils {
    public static final void renderContent(final Function2<? super Composer, ? super Integer, Unit> function2, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(function2, "content");
        Composer startRestartGroup = composer.startRestartGroup(-1322912246);
        int i2;
        // When the caller set none of the bits in 14, they are filled from changed(): 4 if the
        // content lambda differs from the stored one, 2 if it is the same.
        if ((i & 14) == 0) {
            i2 = (startRestartGroup.changed(function2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Content runs unless i2 & 11 equals 2 and the composer is skipping; for example, i 0 with
        // an unchanged lambda gives i2 2 and skips, while a changed lambda gives 4 and runs.
        if ((i2 & 11) != 2 || !startRestartGroup.getSkipping()) {
            CompositionLocalRef compositionLocal = CompositionLocals.LocalUriHandler;
            // Only the content's own bits, i2 & 14, are forwarded to it as its change flags.
            function2.invoke(startRestartGroup, Integer.valueOf(i2 & 14));
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart, so no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable when its scope is invalidated
            final class RenderContentRestart extends Lambda implements Function2 {
                public RenderContentRestart() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Re-enters with the same content and the caller's flags with 1 OR-ed in, so 0
                    // becomes 1 and 4 becomes 5.
                    RenderContentUtils.renderContent(function2, composer2, i | 1);
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RenderContentRestart());
        }
    }
}
