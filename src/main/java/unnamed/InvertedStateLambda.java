/*
 * A no-argument callback that returns, as a boxed Boolean, the opposite of the member state's
 * shouldRetry flag.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

public final class InvertedStateLambda extends Lambda implements CompletionCallback {
   public final BaseVideoRoomMember $state;

   public InvertedStateLambda(BaseVideoRoomMember state) {
      super(0);
      this.$state = state;
   }

   @Override
   public final Object onComplete() {
      return (Object)(!this.$state.getShouldRetry());
   }
}
