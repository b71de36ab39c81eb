/*
 * Produces integer animation values between keyframes. A registered value callback may override
 * the value; otherwise the start and end values are interpolated at the given fraction.
 */
package unnamed;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public final class IntKeyframeAnimation extends KeyframeAnimationBase {
    public IntKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(KeyframeData keyframe, float f) {
        return interpolateValue(keyframe, f);
    }

    /**
     * Both endpoints must be present, or an IllegalStateException is thrown. A null result from
     * the callback falls back to interpolation.
     */
    public final int interpolateValue(KeyframeData<Integer> keyframe, float f) {
        Integer num;
        Integer num2 = keyframe.startValue;
        if (num2 == null || (num = keyframe.endValue) == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        KeyframeValueCallback<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            Integer value = valueCallback.resolve(keyframe.startFrame, keyframe.endFrame, num2, num, f, getLinearProgress(), this.progress);
            if (value != null) {
                return value.intValue();
            }
        }
        // The fraction is clamped to 0..1 first, so, for example, 1.3 becomes 1.0 and -0.2 becomes
        // 0.0 before the call to evaluate.
        return IntInterpolation.evaluate(MiscUtils.clamp(f, 0.0f, 1.0f), num2.intValue(), num.intValue());
    }
}
