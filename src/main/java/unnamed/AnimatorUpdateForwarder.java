/*
 * Forwards every frame of a ValueAnimator to an AnimationHost by wrapping the captured
 * HeightUpdate and the animator in a new AnimatedHeightUpdate and dispatching it. Both captured
 * values are checked on each update, so a null one throws there rather than at construction.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;

public final class AnimatorUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      AnimationHost host = this.onAnimationUpdate;
      HeightUpdate update = this.currDocHeight;
      Intrinsics.checkNotNullParameter(host, "this$0");
      Intrinsics.checkNotNullParameter(update, "$update");
      host.dispatch(new AnimatedHeightUpdate(update, animator));
   }

   public AnimatorUpdateForwarder(final AnimationHost onAnimationUpdate, final HeightUpdate currDocHeight) {
      super();
      this.onAnimationUpdate = onAnimationUpdate;
      this.currDocHeight = currDocHeight;
   }

   public final AnimationHost onAnimationUpdate;
   public final HeightUpdate currDocHeight;
}
