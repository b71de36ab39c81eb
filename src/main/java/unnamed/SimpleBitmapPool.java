package unnamed;

import android.graphics.Bitmap;

/**
 * A pool that keeps nothing: every get allocates a new bitmap and every put recycles.
 */
public class SimpleBitmapPool implements BitmapPool {
  @Override
  public final void trimMemory(int level) {
  }

  @Override
  public final void clearMemory() {
  }

  /**
   * No-op, returns a new Bitmap of the given dimensions.
   *
   * @param width The ideal width of the bitmap.
   * @param height The ideal height of the bitmap.
   * @param config The ideal {@link Bitmap.Config}.
   * @return A Bitmap with the given dimensions and Bitmap.Config.
   */
  @Override
  public final Bitmap get(int width, int height, Bitmap.Config config) {
    return Bitmap.createBitmap(width, height, config);
  }

  @Override
  public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
    // Goes through get, so it never hands back reused contents.
    return get(width, height, config);
  }

  @Override
  public void put(Bitmap bitmap) {
    // The bitmap is recycled at once, so callers must not touch it after put.
    bitmap.recycle();
  }
}
