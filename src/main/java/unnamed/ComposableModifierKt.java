/*
 * Builds a composable lambda that, given an updater scope and a composer, materializes a modifier
 * against that composer and stores the result on the UiNode through updateIfChanged, so the setter
 * runs only when the value differs from the last one. composableLambdaInstance wraps it with a
 * fixed key and tracking enabled, which keeps its identity stable across recompositions.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ComposableModifierKt {
    /**
     * Returns a new composable lambda keyed by a fixed id. The lambda materializes the modifier
     * using the calling composer.
     */
    public static final Function3<UpdaterScope<UiNode>, StateHolder, Integer, Unit> materializerOf(Modifier2 modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        final class MaterializeLambda extends Lambda implements Function3 {
            @Override
            public final Object invoke(Object o, Object o1, Object o2) {
                StateHolder updaterComposer = ((UpdaterScope) o).composer;
                StateHolder stateHolder = (StateHolder) o1;
                Intrinsics.checkNotNullParameter(updaterComposer, "$this$null");
                Modifier2 materialized = ComposedModifiers.materialize(stateHolder, modifier);
                // This start and the endReplaceableGroup below must stay paired, or the composer's
                // group stack is left unbalanced.
                updaterComposer.startReplaceableGroup(509942095);
                Objects.requireNonNull(UiNode.companion);
                ComposeHelpers.updateIfChanged(updaterComposer, materialized, UiNode.Companion.setModifier);
                updaterComposer.endReplaceableGroup();
                return Unit.INSTANCE;
            }

            public MaterializeLambda() {
                super(3);
            }
        }
        return (Function3<UpdaterScope<UiNode>, StateHolder, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-1586257396, true, new MaterializeLambda());
    }
}
