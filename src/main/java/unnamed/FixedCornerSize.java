/*
 * RectScorer that ignores the rectangle and always returns one stored size; equality and hashing
 * use that size.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Objects;

/** A {@link RectScorer} that always returns the same value. */
public final class FixedCornerSize implements RectScorer {
  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize that = (FixedCornerSize) o;
    return size == that.size;
  }

  @Override
  public int hashCode() {
    return Objects.hash(size);
  }

  @Override
  public float score(RectF bounds) {
    // The bounds are not read, so the result does not scale with the rectangle.
    return size;
  }
}
