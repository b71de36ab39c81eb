/*
 * A no-argument callback that, when completed, posts a room stream update for the captured
 * publisher and name to the main thread.
 */
package unnamed;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;

public final class ScopeLaunchLambda extends Lambda implements CompletionCallback {
   public final String $name;
   public final VideoRoomPublisher $source;

   public ScopeLaunchLambda(VideoRoomPublisher source, String name) {
      super(0);
      this.$source = source;
      this.$name = name;
   }

   @Override
   public final Object onComplete() {
      // A null continuation is passed, and Unit is returned at once without waiting for the update
      // to run.
      ZcExtensionsKt.runMain(new RoomStreamUpdateLambda(this.$source, this.$name, (Continuation)null));
      return Unit.INSTANCE;
   }
}
