/*
 * Composed-modifier body that reads the current content color and caches a BorderFactory built
 * from that color and the captured enabled flag, shape and clip flag. It then appends that factory
 * to the incoming modifier as a draw-cache modifier. The factory is rebuilt only when one of those
 * four keys changes or nothing has been remembered yet.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.Shape;

public final class BorderedModifier extends Lambda implements Function3 {
    public final boolean $enabled;
    public final Shape $shape;
    public final boolean $clipToBounds;

    public BorderedModifier(boolean enabled, Shape shape, boolean clipToBounds) {
        super(3);
        this.$enabled = enabled;
        this.$shape = shape;
        this.$clipToBounds = clipToBounds;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier2 modifier = (Modifier2) obj;
        StateHolder composer = (StateHolder) obj2;
        ComposedModifierHelper.enter((Number) obj3, modifier, "$this$composed", composer, -1538687176);
        // The color comes from the composition at call time, so a new content color counts as a
        // key change.
        long value = ((ColorHolder) composer.consume(LocalContentColor.INSTANCE)).value;
        boolean changed = false;
        Object[] keys = {new Color2(value), Boolean.valueOf(this.$enabled), this.$shape, Boolean.valueOf(this.$clipToBounds)};
        boolean enabled = this.$enabled;
        Shape shape = this.$shape;
        boolean clipToBounds = this.$clipToBounds;
        composer.startGroup(-568225417);
        // All four keys go through changed() and the results are OR-ed, so a change in any single
        // key forces a new factory.
        for (int i = 0; i < 4; i++) {
            changed |= composer.changed(keys[i]);
        }
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == StateHolder.ComposerEmpty.EMPTY) {
            rememberedValue = new BorderFactory(value, enabled, shape, clipToBounds);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endGroup();
        // The remembered factory serves as the draw-cache callback and is chained after the
        // incoming modifier.
        Modifier2 result = modifier.then(WmsMessaging.drawCacheModifier((Function1) rememberedValue));
        composer.endGroup();
        return result;
    }
}
