/*
 * Coroutine body that runs when a conference's media channel opens. If debug logging is on, it
 * logs the conference's class name and identity hash. It then sets the conference's
 * mediaClosedFlow to false. Because the body has no suspension points, a single invokeSuspend call
 * completes it.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(
   c = "com.zoho.showtime.conference.core.BaseZohoConferenceImpl$onMediaChannelOpened$1",
   f = "BaseZohoConferenceImpl.kt",
   l = {},
   m = "invokeSuspend"
)
public final class MediaChannelOpenedContinuation extends SuspendLambda implements Function2 {
   public final BaseConference this$0;

   public MediaChannelOpenedContinuation(BaseConference conference, Continuation<? super MediaChannelOpenedContinuation> completion) {
      super(2, (Continuation)completion);
      this.this$0 = conference;
   }

   // Makes a fresh instance bound to the same conference. The scope argument is ignored.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new MediaChannelOpenedContinuation(this.this$0, (Continuation)completion));
   }

   // Creates a new instance and runs it straight away with Unit as the resumed value.
   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MediaChannelOpenedContinuation)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the incoming result holds a failure, it is rethrown before any work is done.
      ResultKt.throwOnFailure(result);
      BaseConference conference = this.this$0;
      Intrinsics.checkNotNullParameter(conference, "<this>");
      Logger.Companion companion = Logger.Companion;
      if (Logger.isDebugEnabled) {
         LogHelper.debug(conference.getClass().getSimpleName(), "-", System.identityHashCode(conference), "onMediaChannelOpened() called.");
         Logger.Companion companionAfterLog = Logger.Companion;
      }

      // Marks media as no longer closed for anything collecting this flow.
      this.this$0.mediaClosedFlow.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
