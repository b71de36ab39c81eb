/*
 * Composable wrapper that resolves defaults for nine parameters and forwards them to yw2.a with a
 * fixed true argument. It builds a dirty mask from the caller's changed flags and defaults bits,
 * and skips the body when nothing changed and the composer allows skipping. Otherwise it computes
 * missing defaults between startDefaults and endDefaults. It then re-packs the per-parameter
 * change bits into the layout yw2.a expects and registers a restart lambda that calls this method
 * again with the resolved values.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class gv2 {
   public static final void a(
           ol3 modifier,
           px2 state,
           PaddingValues paddingValues,
           boolean reverseLayout,
           wl.k horizontal,
           q7.b alignment,
           cq1 behavior,
           boolean enabled,
           Function1<? super jx2, Unit> content,
           Composer composer,
           int changed,
           int defaults) {
      // changed holds three bits per parameter from bit 1 upward (0xe modifier, 0x70 state, and so
      // on up to 0xe000000 content); defaults holds one bit per parameter in the same order, from
      // 1 for modifier to 0x100 for content.
      int dirty = changed;
      Intrinsics.checkNotNullParameter(content, "content");
      Composer composer2 = composer.startRestartGroup(-740714857);
      int defaultModifier = defaults & 1;
      // A defaulted parameter gets both low bits of its slot (6, 0x180, ...). Otherwise, if the
      // caller left the slot zero, the composer is asked: 4 means changed and 2 means unchanged,
      // shifted to the slot.
      if (defaultModifier != 0) {
         dirty = changed | 6;
      } else if ((changed & 0xe) == 0) {
         dirty = (composer2.changed(modifier) ? 4 : 2) | changed;
      }
      if ((changed & 0x70) == 0) {
         // state, horizontal and behavior never get the both-bits mark; when defaulted they take
         // the unchanged value (0x10, 0x2000, 0x80000).
         dirty |= (defaults & 2) == 0 && composer2.changed(state) ? 0x20 : 0x10;
      }
      int defaultPadding = defaults & 4;
      if (defaultPadding != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x380) == 0) {
         dirty |= (composer2.changed(paddingValues) ? 0x100 : 0x80);
      }
      int defaultReverse = defaults & 8;
      if (defaultReverse != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0x1c00) == 0) {
         dirty |= (composer2.changed(reverseLayout) ? 0x800 : 0x400);
      }
      wl.k horizontal2 = horizontal;
      if ((0xe000 & changed) == 0) {
         dirty |= (defaults & 0x10) == 0 && composer2.changed(horizontal) ? 0x4000 : 0x2000;
      }
      int defaultAlignment = defaults & 0x20;
      q7.b alignment2 = alignment;
      if (defaultAlignment != 0) {
         dirty |= 0x30000;
      } else if ((0x70000 & changed) == 0) {
         dirty |= (composer2.changed(alignment) ? 0x20000 : 0x10000);
      }
      cq1 behavior2 = behavior;
      if ((changed & 0x380000) == 0) {
         dirty |= (defaults & 0x40) == 0 && composer2.changed(behavior) ? 0x100000 : 0x80000;
      }
      int defaultEnabled = defaults & 0x80;
      if (defaultEnabled != 0) {
         dirty |= 0xc00000;
      } else if ((0x1c00000 & changed) == 0) {
         dirty |= (composer2.changed(enabled) ? 0x800000 : 0x400000);
      }
      if ((defaults & 0x100) != 0) {
         dirty |= 0x6000000;
      } else if ((0xe000000 & changed) == 0) {
         dirty |= (composer2.changed(content) ? 0x4000000 : 0x2000000);
      }
      ol3 modifier2;
      px2 state2;
      PaddingValues paddingValues2;
      boolean reverseLayout2 = reverseLayout;
      boolean enabled2 = enabled;
      // The mask keeps bit 0 plus the low and high bit of each slot, so the test holds only when
      // bit 0 is clear and every slot has its low bit set and high bit clear. Example: a changed
      // modifier puts 4 in the first slot, bit 1 is clear, the test fails and the body runs.
      if ((0xb6db6db & dirty) == 0x2492492 && composer2.getSkipping()) {
         composer2.skipToGroupEnd();
         modifier2 = modifier;
         state2 = state;
         paddingValues2 = paddingValues;
      } else {
         composer2.startDefaults();
         // Bit 0 of changed, which the restart lambda always sets, means the passed values were
         // already resolved, so they are kept unless the composer reports defaults invalid. The
         // slots of the composer-derived defaults are cleared to zero.
         if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
            composer2.skipToGroupEnd();
            if ((defaults & 2) != 0) {
               dirty &= ~0x70;
            }
            if ((defaults & 0x10) != 0) {
               dirty &= ~0xe000;
            }
            if ((defaults & 0x40) != 0) {
               dirty &= ~0x380000;
            }
            modifier2 = modifier;
            state2 = state;
            paddingValues2 = paddingValues;
         } else {
            modifier2 = defaultModifier != 0 ? ol3.a.o : modifier;
            if ((defaults & 2) != 0) {
               state2 = sx2.a(composer2);
               dirty &= ~0x70;
            } else {
               state2 = state;
            }
            if (defaultPadding != 0) {
               float zero = 0;
               // The default padding is zero on all four sides.
               paddingValues2 = new PaddingValuesImpl(zero, zero, zero, zero);
            } else {
               paddingValues2 = paddingValues;
            }
            // reverseLayout2 must be settled before horizontal, because the default arrangement is
            // wl.d when not reversed and wl.e when reversed.
            if (defaultReverse != 0) {
               reverseLayout2 = false;
            }
            if ((defaults & 0x10) != 0) {
               wl arrangement = wl.a;
               horizontal2 = !reverseLayout2 ? wl.d : wl.e;
               dirty &= ~0xe000;
            }
            alignment2 = defaultAlignment != 0 ? ((q7.a) null).i : alignment2;
            if ((defaults & 0x40) != 0) {
               behavior2 = m95.a(composer2);
               dirty &= ~0x380000;
            }
            // When enabled is defaulted it becomes true; otherwise the caller's value is kept.
            enabled2 = defaultEnabled != 0 ? true : enabled2;
         }
         composer2.endDefaults();
         // These shifts move each slot to its yw2.a argument. 0x6000 marks the constant true with
         // both bits, behavior and enabled move down one slot, alignment moves up two, horizontal
         // up four, and content lands at 0x70 of the second flags word.
         int shifted = dirty >> 3;
         yw2.a(modifier2, state2, paddingValues2, reverseLayout2, true, behavior2, enabled2, alignment2, horizontal2, null, null, content, composer2,
                 dirty & 0xe | 0x6000 | dirty & 0x70 | dirty & 0x380 | dirty & 0x1c00 | 0x70000 & shifted | shifted & 0x380000
                 | dirty << 6 & 0x1c00000 | dirty << 12 & 0xe000000, dirty >> 21 & 0x70, 1536);
      }
      y75 scope = composer2.endRestartGroup();
      // When endRestartGroup returns null, no restart lambda is registered.
      if (scope != null) {
         ol3 restartModifier = modifier2;
         px2 restartState = state2;
         PaddingValues restartPadding = paddingValues2;
         boolean restartReverse = reverseLayout2;
         wl.k restartHorizontal = horizontal2;
         q7.b restartAlignment = alignment2;
         cq1 restartBehavior = behavior2;
         boolean restartEnabled = enabled2;
         // re-invokes this composable when its scope is recomposed
         final class RestartLambda extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer restartComposer = (Composer) composerArg;
               ((Number) changedArg).intValue();
               // Replays the call with the resolved values, the same content and defaults, and
               // changed | 1, so the defaults branch keeps these values instead of recomputing
               // them; the incoming changed argument is unboxed but not used.
               gv2.a(restartModifier, restartState, restartPadding, restartReverse, restartHorizontal, restartAlignment,
                       restartBehavior, restartEnabled, content, restartComposer, changed | 1, defaults);
               return Unit.INSTANCE;
            }

            RestartLambda() {
               super(2);
            }
         }
         scope.updateScope(new RestartLambda());
      }
   }
}
