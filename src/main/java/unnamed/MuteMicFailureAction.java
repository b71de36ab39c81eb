/*
 * Runs when muting the mic fails. It logs an analytics event and, with debug flags on, a log line
 * tagged with the controller's class name and identity hash, then resumes the waiting coroutine
 * with false.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MuteMicFailureAction extends Lambda implements Function0 {
   public final Continuation<Boolean> resultCallback;
   public final ZConfStreamMember micController;

   public MuteMicFailureAction(ZConfStreamMember micController, Continuation<Boolean> resultCallback) {
      super(0);
      this.micController = micController;
      this.resultCallback = resultCallback;
   }

   @Override
   public final Object invoke() {
      Analytics analytics = AppGlobals.analytics;
      // If analytics was never set, this throws an uninitialized-property exception and the
      // continuation is never resumed.
      if(analytics != null) {
         Analytics.logEvent(analytics, "ZConf-MuteMicFailure", null, 2, null);
         ZConfStreamMember controller = this.micController;
         if(DebugFlags.enabled) {
            try {
               // Read again inside the try; any exception from debug logging is swallowed so the
               // resume below still happens.
               analytics = AppGlobals.analytics;
               if(analytics != null) {
                  analytics.log(controller.getClass().getSimpleName() + ":" + System.identityHashCode(controller), "muteMic finished with failure");
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("analytics");
                  throw null;
               }
            } catch (Exception ignored) {
            }
         }

         // Resumes the continuation, so invoke must run at most once per waiting coroutine.
         this.resultCallback.resumeWith(Boolean.FALSE);
         return Unit.INSTANCE;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("analytics");
         throw null;
      }
   }
}
