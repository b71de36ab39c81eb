/*
 * Action that calls finishTransition on a listener, which must be a TransitionController. The
 * request, position and time fields are stored but not read by apply.
 */
package unnamed;

public final class ImageLoadCallback implements EventListeners.Action {
   public final TransitionController.TransitionListener request;
   public final int position;
   public final long startTime;
   public final long endTime;

   public ImageLoadCallback(TransitionController.TransitionListener request, int position, long startTime, long endTime) {
      this.request = request;
      this.position = position;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public void apply(Object listener) {
      ((TransitionController)listener).finishTransition();
   }
}
