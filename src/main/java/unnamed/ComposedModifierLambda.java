/*
 * Body of a composed modifier. Inside a composition group it reads the current ModifierSource and
 * keeps one TransformedModifier remembered per source. On every call it stores the captured
 * StreamTransformer into that modifier before returning it.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ComposedModifierLambda extends Lambda implements Function3 {
    public final StreamTransformer $modifier;

    public ComposedModifierLambda(final StreamTransformer $modifier) {
        super(3);
        this.$modifier = $modifier;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final Modifier2 modifier2 = (Modifier2)o;
        final StateHolder stateHolder = (StateHolder)o2;
        ((Number)o3).intValue();
        Intrinsics.checkNotNullParameter(modifier2, "$this$composed");
        stateHolder.startGroup(-852052847);
        final ModifierSource source = SourceLocals.current(stateHolder);
        stateHolder.startGroup(1157296644);
        final boolean changed = stateHolder.changed(source);
        Object remembered = stateHolder.rememberedValue();
        // A new TransformedModifier is created when the source has changed or nothing is
        // remembered yet; otherwise the remembered instance is reused.
        if (changed || remembered == StateHolder.Defaults.EMPTY) {
            remembered = new TransformedModifier(source);
            stateHolder.updateRememberedValue(remembered);
        }
        stateHolder.endGroup();
        final TransformedModifier transformedModifier = (TransformedModifier)remembered;
        final StreamTransformer transformer = this.$modifier;
        Objects.requireNonNull(transformedModifier);
        Intrinsics.checkNotNullParameter(transformer, "<set-?>");
        // The transformer is reassigned on each call rather than remembered, so a recomposition
        // with a new $modifier updates the existing instance.
        transformedModifier.transformer = transformer;
        stateHolder.endGroup();
        return transformedModifier;
    }
}
