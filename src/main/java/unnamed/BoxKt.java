/*
 * Builds a childless layout node for a Box that takes only a modifier, and supplies measure and
 * placement helpers for Box layouts. Box opens a restart group and uses the change bits to decide
 * whether it can skip. If it cannot, it creates or reuses a node, pushes the empty measure policy,
 * density, layout direction and view configuration into it, then applies the modifier.
 * rememberBoxMeasurePolicy returns a shared default policy for top-start alignment without
 * min-constraint propagation and remembers a new one otherwise. placeBoxChild and
 * isMatchParentSize read each child's BoxChildData.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import android.view.ViewConfiguration;
import androidx.compose.runtime.Applier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class BoxKt {
    static {
        Alignment.Companion companion = null;
        BiasAlignment topStart = companion.TopStart;
        defaultPolicy = new BoxMeasurePolicy(false, topStart);
        emptyPolicy = EmptyBoxPolicy.INSTANCE;
    }

    public static final EmptyBoxPolicy emptyPolicy;

    public static final BoxMeasurePolicy defaultPolicy;

    public static final void Box(Modifier modifier, StateHolder _composer, final int $changed) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        StateHolder $composer2 = _composer.beginRestartGroup(-211209833);
        int $dirty;
        // When none of the modifier's bits in $changed is set, the composer is asked instead.
        // Example: $changed 0 with an unchanged modifier gives $dirty 2, and with a changed one
        // gives 4.
        if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // Only the masked value 2 may skip. Example: after a restart $changed is 1, so $dirty
        // becomes 3, 3 & 11 is 3, and the body runs again.
        if (($dirty & 11) == 2 && $composer2.isSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            EmptyBoxPolicy measurePolicy = emptyPolicy;
            $composer2.startReplaceGroup(-1323940314);
            Density density = (Density) $composer2.consume(CompositionLocalsKt.LocalDensity);
            LayoutDirection layoutDirection = (LayoutDirection) $composer2.consume(CompositionLocalsKt.LocalLayoutDirection);
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer2.consume(CompositionLocalsKt.LocalViewConfiguration);
            Objects.requireNonNull(ComposeUiNode.Companion);
            DefaultFactory constructor = ComposeUiNode.Companion.Constructor;
            Function3<ComposerScope<ComposeUiNode>, StateHolder, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
            int $dirty2 = (($dirty << 3 & 112 | 384) << 9 & 7168) | 6;
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposeSupport.invalidApplier();
                throw null;
            }
            // A fresh node is built only while inserting new content; on recomposition useNode
            // moves onto the existing node, so the updates below reach the same node either way.
            $composer2.startNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            $composer2.disableReusing();
            ComposeSupport.update($composer2, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy);
            ComposeSupport.update($composer2, density, ComposeUiNode.Companion.SetDensity);
            ComposeSupport.update($composer2, layoutDirection, ComposeUiNode.Companion.SetLayoutDirection);
            ComposerScope skippableUpdater = Updaters.create($composer2, viewConfiguration, ComposeUiNode.Companion.SetViewConfiguration, $composer2);
            Integer num = $dirty2 >> 3 & 112;
            ((ComposableInvoker) (Object) materializerOf).invoke(skippableUpdater, $composer2, num);
            $composer2.startReplaceGroup(2058660585);
            $composer2.startReplaceGroup(1021196736);
            if (($dirty2 >> 9 & 14 & 11) == 2 && $composer2.isSkipping()) {
                $composer2.skipToGroupEnd();
            }
            // The replace groups and the node opened above close in reverse order of opening; an
            // unbalanced start or end would misalign every group composed after this call.
            $composer2.endReplaceGroup();
            $composer2.endReplaceGroup();
            $composer2.endNode();
            $composer2.endReplaceGroup();
        }
        ContentHolder endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Restarts this composable with the same modifier when recomposition is requested
            final class RecomposeBlock extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    StateHolder composer = (StateHolder) obj;
                    ((Number) obj2).intValue();
                    // ORing 1 into $changed marks the rerun as forced, which keeps the skip check
                    // from passing.
                    BoxKt.Box(modifier, composer, $changed | 1);
                    return Unit.INSTANCE;
                }

                public RecomposeBlock() {
                    super(2);
                }
            }
            endRestartGroup.setContent(new RecomposeBlock());
        }
    }

    /**
     * A child without BoxChildData parent data counts as not matching the parent size.
     */
    public static final boolean isMatchParentSize(Measurable measurable) {
        Object modifierInfo2 = measurable.getParentData();
        BoxChildData boxChildData = modifierInfo2 instanceof BoxChildData ? (BoxChildData) modifierInfo2 : null;
        return boxChildData != null ? boxChildData.matchParentSize : false;
    }

    public static final void placeBoxChild(Placeable.PlacementScope $this$placeBoxChild, Placeable placeable2, Measurable measurable, LayoutDirection layoutDirection, int containerWidth, int containerHeight, Alignment alignment) {
        Object modifierInfo2 = measurable.getParentData();
        BoxChildData boxChildData = modifierInfo2 instanceof BoxChildData ? (BoxChildData) modifierInfo2 : null;
        // A child's own alignment from BoxChildData overrides the box-wide one; the offset comes
        // from the child and container sizes and the layout direction.
        Alignment alignment2 = boxChildData != null ? boxChildData.alignment : null;
        if (alignment2 != null) {
            alignment = alignment2;
        }
        Placeable.PlacementScope.place($this$placeBoxChild, placeable2, alignment.align(IntSizeKt.IntSize(placeable2.width, placeable2.height), IntSizeKt.IntSize(containerWidth, containerHeight), layoutDirection), 0.0f, 2, (Object) null);
    }

    public static final MeasurePolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints, StateHolder _composer) {
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        _composer.startReplaceGroup(56522820);
        MeasurePolicy measurePolicy;
        // This pairing returns the shared defaultPolicy without touching remembered slots; every
        // other pairing gets a policy remembered in its own group.
        if (Intrinsics.areEqual(alignment, ((Alignment.Companion) null).TopStart) && !propagateMinConstraints) {
            measurePolicy = defaultPolicy;
        } else {
            Boolean propagate = propagateMinConstraints;
            _composer.startReplaceGroup(511388516);
            boolean changedAlignment = _composer.changed(alignment);
            boolean invalid$iv$iv = _composer.changed(propagate) | changedAlignment;
            Object it$iv$iv = _composer.rememberedValue();
            // The policy is rebuilt when alignment or the propagate flag changed, or when the slot
            // still holds Empty on first composition; the single-bar OR runs both changed calls so
            // both keys are recorded.
            if (invalid$iv$iv || it$iv$iv == StateHolder.Companion.Empty) {
                it$iv$iv = new BoxMeasurePolicy(propagateMinConstraints, alignment);
                _composer.updateRememberedValue(it$iv$iv);
            }
            _composer.endReplaceGroup();
            measurePolicy = (MeasurePolicy) it$iv$iv;
        }
        _composer.endReplaceGroup();
        return measurePolicy;
    }
}
