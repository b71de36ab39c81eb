/*
 * Composable that draws with a caller-supplied callback. It attaches onDraw to the given modifier,
 * lays that modifier out through LayoutContent, and skips the work when neither argument has
 * changed. It then registers a restart lambda so the runtime can call it again.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CanvasKt {
    public static final void Canvas(final Modifier2 modifier, final Function1<? super DrawScope, Unit> onDraw, Composer composer, final int changed) {
        int dirty;
        int modifierBits;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(onDraw, "onDraw");
        Composer restartComposer = composer.startRestartGroup(-932836462);
        // Bits 1–3 of changed hold the caller's stability info for modifier. Only when they are
        // zero is modifier compared here, recording 4 for changed or 2 for same; bits 4–6 do the
        // same for onDraw with 32 or 16.
        if ((changed & 14) == 0) {
            if (restartComposer.changed(modifier)) {
                modifierBits = 4;
            } else {
                modifierBits = 2;
            }
            dirty = changed | modifierBits;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            if (restartComposer.changed(onDraw)) {
                dirty |= 32;
            } else {
                dirty |= 16;
            }
        }
        // 91 masks both argument fields plus bit 0, and 18 means both read "same" (2 | 16).
        // Example: a new modifier gives 4 | 16 = 20, and 20 & 91 = 16, so it draws.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            ComposeKey key = ComposerKeys.defaultKey;
            ComposeHelpers.LayoutContent(WmsMessaging.onDrawModifier(modifier, onDraw), restartComposer, 0);
        }
        ScopeUpdateRecord scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer = (Composer) obj;
                    ((Number) obj2).intValue();
                    // Setting bit 0 makes dirty & 91 odd, so a restart never equals 18 and never
                    // skips.
                    CanvasKt.Canvas(modifier, onDraw, composer, changed | 1);
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}
