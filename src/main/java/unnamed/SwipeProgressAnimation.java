/*
 * Drives the animation progress of a SwipeRefreshLayout from a standard Animation: on each frame,
 * the interpolated time is passed straight to setAnimationProgress.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {
  public final SwipeRefreshLayout swipeLayout;

  public SwipeProgressAnimation(SwipeRefreshLayout swipeLayout) {
    this.swipeLayout = swipeLayout;
  }

  @Override
  public final void applyTransformation(float interpolatedTime, Transformation t) {
    swipeLayout.setAnimationProgress(interpolatedTime);
  }
}
