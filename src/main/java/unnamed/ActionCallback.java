/*
 * Turns an integer choice into an action on a listener. The listener must be a
 * TransitionController or the cast throws ClassCastException. The request and enabled fields are
 * stored by the constructor but never read by apply.
 */
package unnamed;

public final class ActionCallback implements EventListeners.Action {
   public final TransitionController.TransitionListener request;
   public final boolean enabled;
   // Selects which controller call this instance makes
   public final int actionType;

   @Override
   public void apply(Object listener) {
      switch (this.actionType) {
         case 0:
            ((TransitionController)listener).start();
            break;
         // Any actionType other than 0, negative values included, calls stop.
         default:
            ((TransitionController)listener).stop();
      }

   }

   public ActionCallback(TransitionController.TransitionListener request, boolean enabled, int actionType) {
      this.actionType = actionType;
      this.request = request;
      this.enabled = enabled;
   }
}
