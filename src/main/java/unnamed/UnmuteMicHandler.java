/*
 * Callback that asks micView to unmute, passing an UnmuteSuccessCallback and an UnmuteCallback
 * that both hold the same stream and cont. When DebugFlags.enabled is set, it first logs that
 * unmuting is in progress, and any exception from that logging, including one for unset analytics,
 * is caught and dropped.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnmuteMicHandler extends Lambda implements Function1 {
   public final AudioStream micView;

   public UnmuteMicHandler(AudioStream micView) {
      super(1);
      this.micView = micView;
   }

   @Override
   public final Object invoke(Object cont) {
      this.invoke((UnmuteContinuation) cont);
      return Unit.INSTANCE;
   }

   public final void invoke(UnmuteContinuation cont) {
      // A null cont throws a NullPointerException before any logging or unmute request.
      Intrinsics.checkNotNullParameter(cont, "cont");
      AudioStream stream = this.micView;
      if (DebugFlags.enabled) {
         try {
            Analytics analytics = AppGlobals.analytics;
            if (analytics == null) {
               Intrinsics.throwUninitializedPropertyAccessException("analytics");
               throw null;
            }

            analytics.logError(stream.getClass().getSimpleName() + ":" + System.identityHashCode(stream), "unmuteMic in progress");
         } catch (Exception ignored) {
         }
      }

      AudioStream target = this.micView;
      target.unmuteMic(new UnmuteSuccessCallback(target, cont), new UnmuteCallback(target, cont));
   }
}
