/*
 * Ties the player controller's visibility to the activity's chrome. When the controller becomes
 * VISIBLE, the content layout gets one system UI flag value and the toolbar is shown. Any other
 * value, including INVISIBLE and GONE, applies the other flag value and hides the toolbar.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import com.zoho.showtime.viewer.ondemand.materials.MaterialViewerActivity;
import android.view.View;

public final class MaterialViewerFullscreenListener implements StyledPlayerView.ControllerVisibilityListener {
  public final MaterialViewerActivity activity;

  public MaterialViewerFullscreenListener(MaterialViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onVisibilityChanged(int visibility) {
    MaterialViewerActivity activity = this.activity;
    // While the controller shows, leave immersive mode; otherwise go fullscreen
    if (visibility == View.VISIBLE) {
      activity.getBinding().contentLayout.setSystemUiVisibility(1536);
    } else {
      activity.getBinding().contentLayout.setSystemUiVisibility(4871);
    }
    Toolbar toolbar = activity.getBinding().toolbar;
    if (visibility == View.VISIBLE) {
      ViewVisibilityKt.show(toolbar);
    } else {
      ViewVisibilityKt.hide(toolbar);
    }
  }
}
