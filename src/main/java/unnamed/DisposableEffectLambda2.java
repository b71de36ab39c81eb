/*
 * A one-argument Kotlin lambda used as a DisposableEffect body. When it is invoked with the effect
 * scope, it returns a HostDisposable that wraps the captured activity host.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisposableEffectLambda2 extends Lambda implements Function1 {
   public final ActivityEffects.Host $activity;

   public DisposableEffectLambda2(ActivityEffects.Host activity) {
      super(1);
      this.$activity = activity;
   }

   @Override
   public final Object invoke(Object scope) {
      // The scope is only null-checked. The returned disposable depends on nothing but the
      // activity captured at construction.
      Intrinsics.checkNotNullParameter((DisposableEffectScope) scope, "$this$DisposableEffect");
      ActivityEffects.Host activity = this.$activity;
      return new HostDisposable(activity);
   }
}
