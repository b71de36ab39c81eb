/*
 * Animatable point value that builds a new PointKeyframeAnimation over its keyframe list on each
 * createAnimation call.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public final class ShapeKeyframeAnimation extends AnimatableValueBase<AnimatedPoint, AnimatedPoint> {
    public ShapeKeyframeAnimation(List<Keyframe<AnimatedPoint>> list) {
        super(list);
    }

    @Override
    public final BaseKeyframeAnimation<AnimatedPoint, AnimatedPoint> createAnimation() {
        return new PointKeyframeAnimation(this.keyframes);
    }
}
