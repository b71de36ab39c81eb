/*
 * Adapts Animator callbacks to a ViewAnimationListener. Only the cancel callback passes the view
 * on; start and end pass no arguments, and repeat events are left to the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
  public final ViewAnimationListener listener;
  public final View view;

  public ViewAnimatorListener(ViewAnimationListener listener, View view) {
    this.listener = listener;
    this.view = view;
  }

  @Override
  public final void onAnimationCancel(Animator animation) {
    listener.onAnimationCancel(this.view);
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    listener.onAnimationStart();
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    listener.onAnimationEnd();
  }
}
