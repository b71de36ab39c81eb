/*
 * Single-argument coroutine body that runs on a publisher error. It calls
 * VideoRoomPublisher.clearPending with false on its publisher. create binds a fresh instance to
 * the same publisher, and invoke creates one and runs it immediately. With no suspension points,
 * it completes within one invokeSuspend call.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.zoho.showtime.conference.media.videoroom.VideoRoomPublisher$onPublisherError$2",
   f = "VideoRoomPublisher.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PublisherErrorContinuation extends SuspendLambda implements Function1 {
   public final VideoRoomPublisher this$0;

   public PublisherErrorContinuation(VideoRoomPublisher publisher, Continuation<? super PublisherErrorContinuation> completion) {
      super(1, (Continuation)completion);
      this.this$0 = publisher;
   }

   @Override
   public final Continuation<Unit> create(Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new PublisherErrorContinuation(this.this$0, (Continuation)completion));
   }

   @Override
   public final Object invoke(Object completion) {
      return ((PublisherErrorContinuation)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the resumed result holds a failure, it is rethrown before clearing anything.
      ResultKt.throwOnFailure(result);
      VideoRoomPublisher.clearPending(this.this$0, false);
      return Unit.INSTANCE;
   }
}
