/*
 * Compose-style layout function that resolves default arguments, builds a box measure policy from
 * the alignment and the propagateMinConstraints flag, and remembers a subcompose measure lambda.
 * That lambda composes the content with the incoming constraints and measures the result with the
 * policy. The change mask i and default mask i2 decide whether the whole call can be skipped. A
 * restart scope re-runs the function with the same arguments when it recomposes.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SubcomposeContentKt {
  public static final void subcomposeContent(Modifier2 modifier, Alignment alignment,
                                             boolean propagateMinConstraints, Function3<? super TimeStamped, ? super StateHolder, ? super Integer, Unit> content,
                                             StateHolder composer, int i, int i2) {
    int changed = i;
    Intrinsics.checkNotNullParameter(content, "content");
    StateHolder restarted = composer.startRestartGroup(1781813501);
    // Each parameter has a 3-bit slot in changed. A defaulted parameter sets its slot to 6, 48,
    // 384 or 3072. An unknown slot (caller bits 0) is filled by comparing against the last value:
    // 4/2, 32/16, 256/128 or 2048/1024 for changed/unchanged.
    int modifierDefault = i2 & 1;
    if (modifierDefault != 0) {
      changed = i | 6;
    } else if ((i & 14) == 0) {
      changed = (restarted.changed(modifier) ? 4 : 2) | i;
    }
    int alignmentDefault = i2 & 2;
    if (alignmentDefault != 0) {
      changed |= 48;
    } else if ((i & 112) == 0) {
      changed |= restarted.changed(alignment) ? 32 : 16;
    }
    int propagateDefault = i2 & 4;
    if (propagateDefault != 0) {
      changed |= 384;
    } else if ((i & 896) == 0) {
      changed |= restarted.changed(propagateMinConstraints) ? 256 : 128;
    }
    if ((i2 & 8) != 0) {
      changed |= 3072;
    } else if ((i & 7168) == 0) {
      changed |= restarted.changed(content) ? 2048 : 1024;
    }
    // 1170 is 2+16+128+1024, meaning all four slots read unchanged, and the mask also requires bit
    // 0 and bit 12 to be clear. For example, i=0 and i2=7 with unchanged content give
    // changed=1462, and 1462&5851=1170, so the call skips.
    if ((changed & 5851) == 1170 && restarted.isSkipping()) {
      restarted.skipToGroupEnd();
    } else {
      // Defaults are applied only when the function runs, not when it is skipped.
      if (modifierDefault != 0) {
        modifier = Modifier2.Companion.INSTANCE;
      }
      if (alignmentDefault != 0) {
        alignment = Alignment.Companion.defaultAlignment;
      }
      if (propagateDefault != 0) {
        propagateMinConstraints = false;
      }
      MeasurePolicy policy = BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, restarted);
      restarted.startReplaceableGroup(511388516);
      // The remembered measure lambda is rebuilt when content or policy changes, or when nothing
      // has been stored yet.
      boolean invalid = restarted.changed(content) | restarted.changed(policy);
      Object rememberedValue = restarted.rememberedValue();
      if (invalid || rememberedValue == StateHolder.ComposerEmpty.Empty) {
        int changedFlags = changed;
        rememberedValue = (Function2<ItemComposer, Constraints, MeasureResult>) (itemComposer, constraints) -> {
          long value = ((Constraints) constraints).value;
          Intrinsics.checkNotNullParameter(itemComposer, "$this$SubcomposeLayout");
          SubcomposeMeasureScopeImpl subcomposeMeasureScopeImpl = new SubcomposeMeasureScopeImpl(itemComposer, value);
          Unit unitValue = Unit.INSTANCE;
          SubcomposeContentRetryLambda block = new SubcomposeContentRetryLambda(content, subcomposeMeasureScopeImpl, changedFlags);
          ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(-1945019079, true);
          composableLambda.setBlock(block);
          // The content is subcomposed with the measure scope and the constraints, and the
          // returned measurables are measured with the box policy.
          List<Measurable> composeItems = itemComposer.composeItems(unitValue, composableLambda);
          return policy.measure(itemComposer, composeItems, value);
        };
        restarted.updateRememberedValue(rememberedValue);
      }
      restarted.endReplaceableGroup();
      // Only the modifier's slot bits (changed & 14) are passed on.
      SubcomposeLayoutHelper.subcomposeLayout(modifier, (Function2) rememberedValue, restarted, changed & 14, 0);
    }
    final boolean finalPropagate = propagateMinConstraints;
    final Alignment finalAlignment = alignment;
    final Modifier2 finalModifier = modifier;
    ContentHolder endScope = restarted.endRestartGroup();
    if (endScope != null) {
      endScope.setContent((Function2) (stateHolder, force) -> {
        // The restart re-runs the function with bit 0 of i set and the same i2. If it was skipped,
        // the captured values are the raw arguments, and defaults apply again.
        subcomposeContent(finalModifier, finalAlignment, finalPropagate, content, (StateHolder) stateHolder, i | 1, i2);
        return Unit.INSTANCE;
      });
    }
  }
}
