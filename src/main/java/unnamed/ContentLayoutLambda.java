/*
 * Composable content lambda that builds a row filling the available size, padded by contentScope
 * and held to BarDimensions.HEIGHT, and then runs the caller's row content inside it. The boxed
 * invoke unwraps the composer and the changed bits and passes them to the typed invoke. The typed
 * invoke either calls composer.A() or emits one layout node. To emit it, it gets a row measure
 * policy, reads density, layout direction and view configuration from composition locals, writes
 * them onto the node, applies the materialized modifier and finally invokes content with
 * RowScopeInstance.a.
 */
package unnamed;
import kotlin.jvm.functions.Function3;
import android.view.ViewConfiguration;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ContentLayoutLambda extends Lambda implements Function2 {
   public final PaddingValues contentScope;
   public final Function3<RowScope, Composer, Integer, Unit> content;
   public final int changedFlags;

   public ContentLayoutLambda(PaddingValues contentScope, Function3<? super RowScope, ? super Composer, ? super Integer, Unit> content, int changedFlags) {
      super(2);
      this.contentScope = contentScope;
      this.content = (Function3<RowScope, Composer, Integer, Unit>) content;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // When changed masked by 11 equals 2 and composer.t() is true, only composer.A() runs and no
      // node is emitted.
      if ((changed & 11) == 2 && composer.t()) {
         composer.A();
      } else {
         Modifier padded = PaddingKt.C(SizeKt.g(Modifier.Companion.o), this.contentScope);
         float barHeight = BarDimensions.HEIGHT;
         Modifier modifier = SizeKt.h(padded, BarDimensions.HEIGHT);
         Arrangement arrangement = Arrangement.a;
         Arrangement.i horizontalArrangement = Arrangement.b;
         BiasAlignment.Vertical verticalAlignment = ((Alignment.Companion) null).h;
         Function3<RowScope, Composer, Integer, Unit> content = this.content;
         int flags = this.changedFlags;
         // Worked example: with changedFlags 0, shifting right by 9 and masking with 7168 gives 0,
         // and ORing in 432 leaves flags = 432.
         flags = flags >> 9 & 7168 | 432;
         composer.e(693286680);
         MeasurePolicy measurePolicy = RowKt.a(horizontalArrangement, verticalAlignment, composer);
         composer.e(-1323940314);
         Density density = (Density) composer.z(CompositionLocalsKt.e_2);
         LayoutDirection layoutDirection = (LayoutDirection) composer.z(CompositionLocalsKt.k_2);
         ViewConfiguration viewConfiguration = (ViewConfiguration) composer.z(CompositionLocalsKt.o_2);
         Objects.requireNonNull(ComposeUiNode.f_2);
         LayoutNode.a nodeFactory = ComposeUiNode.a.b_3;
         Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materialized = LayoutKt.a(modifier);
         int nodeFlags = flags << 3;
         // With flags 432: 432 << 3 is 3456, and 3456 & 112 is 0, so nodeFlags ends as 0 | 6 = 6.
         nodeFlags = (nodeFlags & 112) << 9 & 7168 | 6;
         // Without an Applier the method calls throwInvalidApplier. If that call returns, throw
         // null raises a NullPointerException, so no node is built without an applier.
         if (composer.v() instanceof Applier) {
            composer.s();
            if (composer.m()) {
               composer.l(nodeFactory);
            } else {
               composer.F();
            }

            composer.u();
            // These setters run after u() and before the materialized modifier and the content, so
            // the node has its policy, density, layout direction and view configuration before
            // either of them runs.
            ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.a.e_2);
            ComposeHelpers.set(composer, density, ComposeUiNode.a.d_3);
            ComposeHelpers.set(composer, layoutDirection, ComposeUiNode.a.f);
            SkippableUpdater updater = ComposeOutlines.updateAndWrap(composer, viewConfiguration, ComposeUiNode.a.g, composer);
            Integer updaterFlags = nodeFlags >> 3 & 112;
            ((ComposableLambda) (Object) materialized).invoke(updater, composer, updaterFlags);
            composer.e(2058660585);
            composer.e(-678309503);
            // For nodeFlags 6, 6 >> 9 is 0, so the test fails and content is invoked.
            if ((nodeFlags >> 9 & 14 & 11) == 2 && composer.t()) {
               composer.A();
            } else {
               // With flags 432, 432 >> 6 is 6 and 6 & 112 is 0, so content receives 0 | 6 = 6.
               content.invoke(RowScopeInstance.a, composer, flags >> 6 & 112 | 6);
            }

            // Four K calls follow the four e calls above, and M follows s(). An edit that adds or
            // removes a call on one side should keep that correspondence.
            composer.K();
            composer.K();
            composer.M();
            composer.K();
            composer.K();
         } else {
            ComposeHelpers.throwInvalidApplier();
            throw null;
         }
      }
   }
}
