package unnamed;

// Starts the next transition once the one it listens to has ended
public final class StartNextListener extends TransitionListener3 {
   public final Transition next;

   @Override
   public final void onTransitionEnd(Transition transition) {
      // Only the next child is run here; it starts its own successor through its own listener.
      this.next.runAnimators();
      transition.removeListener(this);
   }

   public StartNextListener(Transition next) {
      this.next = next;
   }
}
