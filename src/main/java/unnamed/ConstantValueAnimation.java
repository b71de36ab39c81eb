package unnamed;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.Collections;

/**
 * Animation without keyframes that asks the callback for its value, using one fixed value as start and end value.
 */
public final class ConstantValueAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public final A value;

  /**
   * No keyframes; the single value serves as both start and end.
   */
  public ConstantValueAnimation(KeyframeEvaluator<A> keyframe, A value) {
    super(Collections.emptyList());
    k(keyframe);
    this.value = value;
  }

  @Override public final A f() {
    return e.interpolateValue(0, 0, value, value, progress,
        progress, progress);
  }

  @Override public final A getValue(FrameInfo<K> frameInfo, float frameProgress) {
    return f();
  }

  /**
   * Fixed at 1 because there are no keyframes to set an end.
   */
  @Override public final float getEndProgress() {
    return 1;
  }

  /**
   * Delegates to the base only when e is set.
   */
  @Override public final void i() {
    if (e != null) {
      super.i();
    }
  }

  /**
   * Only stores progress; the base implementation is not called.
   */
  @Override public final void setProgress(float progress) {
    this.progress = progress;
  }
}
