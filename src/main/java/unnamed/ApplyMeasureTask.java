/*
 * Runnable that copies a stored width and height into the surface's videoWidth and videoHeight,
 * then calls updateSize and requestLayout on it.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyMeasureTask implements Runnable {
  public final MirrorableSurface view;
  public final int width;
  public final int height;

  public ApplyMeasureTask(MirrorableSurface view, int width, int height) {
    this.view = view;
    this.width = width;
    this.height = height;
  }

  @Override
  public final void run() {
    MirrorableSurface surface = this.view;
    int width = this.width;
    int height = this.height;
    Intrinsics.checkNotNullParameter(surface, "this$0");
    // Both fields are written before updateSize and requestLayout run, so anything those calls
    // read from them already holds the new size.
    surface.videoWidth = width;
    surface.videoHeight = height;
    surface.updateSize();
    surface.requestLayout();
  }
}
