/*
 * Track helper for a shared screen stream. The stream id is the member's timestamp followed by
 * "-screen", and reload passes both callbacks to the member with their order swapped.
 */
package unnamed;
import kotlin.Unit;

public class ScreenTrackingHandler implements TrackHelper {
   public final ZConfStreamMember screen;

   public ScreenTrackingHandler(ZConfStreamMember screen) {
      this.screen = screen;
   }

   @Override
   public String getStreamId() {
      StringBuilder builder = new StringBuilder();
      // For example, a timestamp of 42 gives the id "42-screen".
      builder.append(this.screen.getTimestamp());
      builder.append("-screen");
      return builder.toString();
   }

   @Override
   public final void reload(CompletionCallback<Unit> callback1, CompletionCallback<Unit> callback2) {
      // reload takes the failure callback first.
      this.screen.reload(callback2, callback1);
   }
}
