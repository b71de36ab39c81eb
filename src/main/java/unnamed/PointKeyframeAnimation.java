/*
 * Computes the point for a keyframe at progress f. A registered valueCallback may supply it;
 * otherwise x and y are interpolated between the keyframe's start and end into one reused
 * PointValue.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframeAnimation extends BaseKeyframeAnimation {
    public final PointValue reusablePoint = new PointValue();

    public PointKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        Object pointValue;
        Object pointValue2 = keyframe.startValue;
        // Both ends are required; a keyframe missing either throws IllegalStateException.
        if (pointValue2 == null || (pointValue = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointValue pointValue3 = (PointValue) pointValue2;
        PointValue pointValue4 = (PointValue) pointValue;
        PointValue pointValue5 = null;
        ValueCallback<PointValue> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            pointValue5 = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, pointValue3, pointValue4, f, getLinearCurrentKeyframeProgress(), this.interpolatedProgress);
        }
        // A callback that returns null falls through to the built-in interpolation.
        if (pointValue5 != null) {
            return pointValue5;
        }
        // The same reusablePoint object is returned and overwritten on every call, so a caller
        // that keeps a result must copy it first.
        PointValue pointValue6 = this.reusablePoint;
        float f2 = pointValue3.x;
        PointF sharedPoint = PointUtils.sharedPoint;
        float interpolate = MathUtils.interpolate(pointValue4.x, f2, f, f2);
        float f3 = pointValue3.y;
        float interpolate2 = MathUtils.interpolate(pointValue4.y, f3, f, f3);
        pointValue6.x = interpolate;
        pointValue6.y = interpolate2;
        return pointValue6;
    }
}
