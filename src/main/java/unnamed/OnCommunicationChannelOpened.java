/*
 * Runs when the conference's communication channel opens. It marks the channel as no longer
 * closed, then decides whether to refill the auto-retry allowance. The allowance goes back to its
 * maximum only when more than resetInterval milliseconds have passed since the last recorded
 * opening. Otherwise the reduced count is kept, so channels that reopen in quick succession cannot
 * keep earning fresh retries. The opening time is recorded either way. The other two methods
 * create a new instance for the coroutine machinery, or run the body directly.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.os.SystemClock;
import android.util.Log;

import java.util.Objects;

@DebugMetadata(
   f = "BaseZohoConferenceImpl.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.zoho.showtime.conference.core.BaseZohoConferenceImpl$onCommunicationChannelOpened$1"
)
public final class OnCommunicationChannelOpened extends SuspendLambda implements Function2<Object, Object, Object> {
   public final BaseConference conference;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      BaseConference conference = this.conference;
      Intrinsics.checkNotNullParameter(conference, "<this>");
      if (FileLogger.debugEnabled) {
         LogUtils.debug(conference.getClass().getSimpleName(), "-", System.identityHashCode(conference), "onCommunicationChannelOpened() called.");
      }

      // Clearing the closed flag comes first, so collectors of the flow see the channel as open
      // before the retry state changes.
      this.conference.communicationClosedFlow.setValue(Boolean.FALSE);
      RetryPolicy policy = this.conference.retryPolicy;
      Objects.requireNonNull(policy);
      // elapsedRealtime is monotonic, so changes to the wall clock cannot make diff negative or
      // inflate it.
      long currentTime = SystemClock.elapsedRealtime();
      long diff = currentTime - policy.lastResetTime;
      // For example, with resetInterval 60000, lastResetTime 100000 and now 170000, diff is 70000,
      // so the count is reset. If now were 150000, diff would be 50000 and the count would be
      // kept.
      if (diff > policy.resetInterval) {
         policy.autoRetryAllowedCount = policy.autoRetryMaxCount;
         boolean verbose = FileLogger.verboseEnabled;
         // This message is logged only when both debug and verbose logging are on.
         if (FileLogger.debugEnabled && verbose) {
            String msg = policy.tag + " :: " + "(Diff: " + diff + "ms). resetAutoRetryAllowedCount to autoRetryMaxCount(" + policy.autoRetryMaxCount + ')';
            Log.e(StringUtils.concat(RetryPolicy.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(policy))), msg);
         }
      } else {
         boolean verbose = FileLogger.verboseEnabled;
         if (FileLogger.debugEnabled && verbose) {
            String msg = policy.tag + " :: " + "(Diff: " + diff + "ms). So resetAutoRetryAllowedCount retained as (" + policy.autoRetryAllowedCount + ')';
            Log.e(StringUtils.concat(RetryPolicy.class.getSimpleName(), "-", Integer.valueOf(System.identityHashCode(policy))), msg);
         }
      }

      // The timestamp is updated in both branches, so the next diff measures time since this
      // opening, not since the last actual reset.
      policy.lastResetTime = currentTime;
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body on a new instance at once, passing Unit as the result, and returns Unit
      // without suspending.
      OnCommunicationChannelOpened lambda = new OnCommunicationChannelOpened(this.conference, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The value argument is ignored. Each coroutine start gets its own instance bound to the
      // same conference.
      return (Continuation<Unit>)(Continuation)(new OnCommunicationChannelOpened(this.conference, (Continuation)completion));
   }

   public OnCommunicationChannelOpened(BaseConference conference, Continuation<? super OnCommunicationChannelOpened> completion) {
      super(2, (Continuation)completion);
      this.conference = conference;
   }
}
