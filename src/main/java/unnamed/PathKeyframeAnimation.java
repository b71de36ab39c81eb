/*
 * Lottie keyframe animation that yields a point moving along each keyframe's path. A keyframe
 * without a path gives its start value, and a value callback can override the result. Otherwise,
 * the frame value is read as a fraction of the path length.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframe;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimation extends BaseKeyframeAnimation {
  public final PointF pointBuffer = new PointF();
  public final float[] positionBuffer = new float[2];
  public final PathMeasure pathMeasure = new PathMeasure();

  public PathKeyframe lastKeyframe;

  public PathKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(Keyframe keyframe, float frame) {
    PathKeyframe pathKeyframe = (PathKeyframe)keyframe;
    Path path = pathKeyframe.path;
    if (path == null) {
      return (PointF) keyframe.startValue;
    }

    if (valueCallback != null) {
      PointF value = (PointF) valueCallback.getValueInternal(pathKeyframe.startFrame,
          pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue,
          getLinearCurrentKeyframeProgress(), frame, progress);
      if (value != null) {
        return value;
      }
    }

    // Re-measuring only when the keyframe changes reuses the PathMeasure across all frames of one
    // keyframe.
    if (lastKeyframe != pathKeyframe) {
      pathMeasure.setPath(path, false /* forceClosed */);
      lastKeyframe = pathKeyframe;
    }

    // Example: frame 0.5 on a path 200 long samples the point at distance 100; PathMeasure pins
    // the distance to the range from 0 to the path length.
    pathMeasure.getPosTan(pathMeasure.getLength() * frame, positionBuffer, null /* tangent */);
    pointBuffer.set(positionBuffer[0], positionBuffer[1]);
    // The same PointF is returned on every call and overwritten by the next one, so callers must
    // copy it to keep a value.
    return pointBuffer;
  }
}
