/*
 * Composable body that remembers one state object and passes it, with the captured arguments,
 * title and subtitle, to a body lambda and a header lambda, which then go to
 * ComposeWidgets.render.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda2 extends Lambda implements Function2 {
    public final Object[] args;
    public final String title;
    public final String subtitle;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked change flags equal 2 and the composer reports it can skip, the whole
        // group is skipped and no state or content is built.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-492369756);
            Object rememberedValue = composer.rememberedValue();
            // The state is created with 0 only on the first composition at this position. Later
            // recompositions get the same instance back, so both lambdas keep sharing one object.
            if (rememberedValue == Composer.Companion.EMPTY) {
                rememberedValue = ComposeHelpers.createState(0);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            final MutableState2 resizingState = (MutableState2) rememberedValue;
            ComposableLambda bodyContent = ComposableCache.getOrCreate(composer, 2137630662, new StateContentLambda(resizingState, this.args));
            ComposableLambda headerContent = ComposableCache.getOrCreate(composer, -1578412612, new TitleContentLambda(this.title, this.subtitle, this.args, resizingState));
            ComposeWidgets.render(null, null, null, null, null, (Function2) bodyContent, 0, false, null, false,
                    null, 0.0f, 0L, 0L, 0L, 0L, 0L, (Function3) headerContent, composer, 196608,
                    12582912, 131039);
        }
        return Unit.INSTANCE;
    }

    public ContentLambda2(Object[] args, String title, String subtitle) {
        super(2);
        this.args = args;
        this.title = title;
        this.subtitle = subtitle;
    }
}
