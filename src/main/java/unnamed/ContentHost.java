/*
 * Composable body that lays out its captured content in a column. It builds a column measure
 * policy, emits or reuses a layout node, and pushes the policy, density, layout direction and view
 * configuration into that node. It then runs the materialized modifier and finally the content
 * inside the node. Every startGroup pairs with one endGroup, and endNode closes the node before
 * the outer groups close, so adding or removing a step must keep that nesting balanced.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class ContentHost extends Lambda implements Function2 {
    public final Function3<ContextFactory, StateHolder, Integer, Unit> $content;
    public final int $flags;

    public ContentHost(Function3<? super ContextFactory, ? super StateHolder, ? super Integer, Unit> content, int flags) {
        super(2);
        this.$content = (Function3<ContextFactory, StateHolder, Integer, Unit>) content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder composer = (StateHolder) obj;
        // The body is skipped when the flag bits masked with 11 equal 2 and the composer allows
        // skipping; for example a flag value of 2 gives 2 & 11 = 2.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 create = Modifiers.create(Modifier2.Companion.INSTANCE);
            Function3<ContextFactory, StateHolder, Integer, Unit> content = this.$content;
            // Moves the captured flags into the content's bit range and sets the low bits to 6;
            // for example flags 2 give 2 << 9 = 1024, masked by 0x1c00 stays 1024, then | 6 gives
            // 1030.
            int flags = this.$flags << 9 & 0x1c00 | 6;
            composer.startGroup(-483455358);
            Arrangements arrangement = Arrangements.INSTANCE;
            // Column policy with top arrangement and start alignment, remembered through the
            // composer.
            MeasurePolicy columnMeasurePolicy = ColumnMeasureHolder.rememberColumnMeasurePolicy(Arrangements.TOP, ((Alignments.Companion) null).START, composer);
            composer.startGroup(-1323940314);
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            StreamPosition streamPosition = (StreamPosition) composer.consume(CompositionLocals.LocalLayoutDirection);
            ViewConfiguration viewConfiguration = (ViewConfiguration) composer.consume(CompositionLocals.LocalViewConfiguration);
            Objects.requireNonNull(UiNode.Companion);
            DefaultFactory constructor = UiNode.Companion.Constructor;
            Function3<NodeScope<UiNode>, StateHolder, Integer, Unit> materialized = ComposableModifierKt.materialize(create);
            int nodeFlags = (flags << 3 & 0x70) << 9 & 0x1c00 | 6;
            // A node can be emitted only when the applier is an Applier; otherwise
            // throwInvalidApplier runs and the method does not continue.
            if (!(composer.getApplier() instanceof Applier)) {
                ComposeHelpers.throwInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a fresh node is created from the constructor; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.reuseNode();
            }
            composer.endReusableNode();
            ComposeHelpers.updateNode(composer, columnMeasurePolicy, UiNode.Companion.SetMeasurePolicy);
            ComposeHelpers.updateNode(composer, density, UiNode.Companion.SetDensity);
            ComposeHelpers.updateNode(composer, streamPosition, UiNode.Companion.SetLayoutDirection);
            // Pushes the view configuration and returns the scope the materialized modifier is
            // invoked in.
            NodeScope nodeScope = NodeUpdaters.setAndScope(composer, viewConfiguration, UiNode.Companion.SetViewConfiguration, composer);
            Integer scopeFlags = nodeFlags >> 3 & 0x70;
            ((ComposableInvoker) (Object) materialized).invoke(nodeScope, composer, scopeFlags);
            composer.startGroup(2058660585);
            composer.startGroup(-1163856341);
            // Same skip test as at the top, applied to the bits shifted down from nodeFlags, so
            // the content alone can be skipped.
            if ((nodeFlags >> 9 & 0xe & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                content.invoke(ModifierFactory.INSTANCE, composer, flags >> 6 & 0x70 | 6);
            }
            // Closes the two content groups, then the node, then the two groups opened before the
            // node, in the reverse of their opening order.
            composer.endGroup();
            composer.endGroup();
            composer.endNode();
            composer.endGroup();
            composer.endGroup();
        }
        return Unit.INSTANCE;
    }
}
