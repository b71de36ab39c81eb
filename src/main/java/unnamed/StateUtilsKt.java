/*
 * Helpers for composition-local providers and derived state. CompositionLocalProvider wraps
 * content in a restart group between startProviders and endProviders, then registers a block that
 * reruns it with the same arguments. createState and derivedState build a RememberedStateFactory
 * from a policy and a calculation.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class StateUtilsKt {
   public static final void CompositionLocalProvider(ProvidedValue<?>[] values, Function2<? super StateHolder, ? super Integer, Unit> content, StateHolder composer, int changed) {
      Intrinsics.checkNotNullParameter(values, "values");
      Intrinsics.checkNotNullParameter(content, "content");
      StateHolder group = composer.startRestartGroup(-1390796515);
      CompositionKey providerKey = CompositionKeys.PROVIDER;
      group.startProviders(values);
      // Content gets the caller's flags shifted right by 3 and masked with 14, e.g. changed 48
      // gives 6.
      content.invoke(group, changed >> 3 & 14);
      group.endProviders();
      // endRestartGroup can return null, and then no rerun block is registered.
      ScopeUpdateRecord scope = group.endRestartGroup();
      if (scope != null) {
         // Recomposes this provider with the same values and content.
         final class UpdateBlock extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object first, Object second) {
               StateHolder nextComposer = (StateHolder) first;
               ((Number) second).intValue();
               ProvidedValue<?>[] provided = values;
               // The rerun gets a copy of values and changed with its low bit set.
               StateUtilsKt.CompositionLocalProvider(Arrays.copyOf(provided, provided.length), content, nextComposer, changed | 1);
               return Unit.INSTANCE;
            }

            UpdateBlock() {
               super(2);
            }
         }

         scope.setContent(new UpdateBlock());
      }

   }

   public static final <T> StateFactory<T> createState(SnapshotPolicy<T> policy, Function0<? extends T> calculation) {
      Intrinsics.checkNotNullParameter(policy, "policy");
      // policy must be non-null; calculation is not checked.
      return new RememberedStateFactory<>(policy, calculation);
   }

   public static StateFactory derivedState(Function0 calculation) {
      // Uses StructuralPolicy as the policy.
      return createState(StructuralPolicy.INSTANCE, calculation);
   }
}
