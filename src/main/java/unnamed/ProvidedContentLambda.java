/*
 * A composable content lambda that places an alpha value into Locals.local through
 * CompositionLocalProvider and then composes content. It uses the explicit alpha when one was
 * given; otherwise it uses the alpha of the packed color.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

public final class ProvidedContentLambda extends Lambda implements Function2 {
    public final Float alpha;
    public final Function2<StateHolder, Integer, Unit> content;
    public final int changed;
    public final long color;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder composer = (StateHolder) obj;
        // changed & 0xb == 2 means no relevant input changed. If the composer is also skipping,
        // the whole group is skipped without recomposing content.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Float f = this.alpha;
            Function2<StateHolder, Integer, Unit> function2 = this.content;
            int i = this.changed;
            if (f != null) {
                // The two branches use different group keys so that their composition slots are
                // kept apart when alpha switches between null and non-null.
                composer.startReplaceableGroup(-452622131);
                // i >> 6 & 0x70 moves bits 10 to 12 of changed down to bits 4 to 6, and | 8 sets
                // bit 3. For example, 1024 gives 16 | 8 = 24.
                StateUtilsKt.CompositionLocalProvider(new ProvidedValue[]{Locals.local.provides(alpha)}, function2, composer, i >> 6 & 0x70 | 8);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-452621951);
                StateUtilsKt.CompositionLocalProvider(new ProvidedValue[]{Locals.local.provides(Color2.getAlpha(color))}, function2, composer, i >> 6 & 0x70 | 8);
                composer.endReplaceableGroup();
            }
        }
        return Unit.INSTANCE;
    }

    public ProvidedContentLambda(Float f, Function2<? super StateHolder, ? super Integer, Unit> function2, int i, long j) {
        super(2);
        this.alpha = f;
        this.content = (Function2<StateHolder, Integer, Unit>) function2;
        this.changed = i;
        this.color = j;
    }
}
