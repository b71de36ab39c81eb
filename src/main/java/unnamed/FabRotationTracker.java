/*
 * A pre-draw listener that, before each frame, copies the view's current rotation into the
 * FloatingActionButtonImpl. It asks the button to update only when that rotation differs from the
 * value it last stored.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class FabRotationTracker implements ViewTreeObserver.OnPreDrawListener {
  public final FloatingActionButtonImpl fab;

  public FabRotationTracker(FloatingActionButtonImpl fab) {
    this.fab = fab;
  }

  @Override
  public final boolean onPreDraw() {
    float rot = this.fab.view.getRotation();
    if (this.fab.rotation != rot) {
      this.fab.rotation = rot;
      this.fab.updateFromViewRotation();
    }
    // Returning true lets the pending draw go ahead.
    return true;
  }
}
