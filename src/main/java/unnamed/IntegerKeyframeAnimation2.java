/*
 * Integer keyframe animation: getValue delegates to interpolateValue, which lets a value callback
 * override the result and otherwise linearly interpolates cached int start and end values.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import com.airbnb.lottie.utils.MiscUtils;

import java.util.List;

public final class IntegerKeyframeAnimation2 extends KeyframeAnimation {
    public IntegerKeyframeAnimation2(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }

    public final int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback<Integer> valueCallback = this.valueCallback;
        // A callback that returns null falls through to the plain interpolation below.
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue, keyframeProgress,
                    getLinearCurrentKeyframeProgress(), this.progress);
            if (value != null) return value;
        }
        // When the int field equals 784923401, it is filled from the boxed value, so later calls
        // on the same keyframe read the int directly.
        if (keyframe.startValueInteger == 784923401) {
            keyframe.startValueInteger = keyframe.startValue.intValue();
        }
        int startValue = keyframe.startValueInteger;
        if (keyframe.endValueInteger == 784923401) {
            keyframe.endValueInteger = keyframe.endValue.intValue();
        }
        int endValue = keyframe.endValueInteger;
        // For example, start 10, end 30 and progress 0.25 give 15.
        return MiscUtils.lerp(startValue, endValue, keyframeProgress);
    }
}
