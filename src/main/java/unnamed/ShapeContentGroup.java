/*
 * Holder for a shape's animatable properties: name, position, anchor, rotation, skew, opacity,
 * start and end opacity, and trim path. Any of them may be null, and the no-argument constructor
 * leaves every one null. toContent returns null, so this group yields no content node of its own.
 */
package unnamed;

import android.graphics.PointF;

public final class ShapeContentGroup implements ShapeContentInterface {
    public final ShapeKeyframeAnimation anchor;
    public final FloatAnimatable endOpacity;
    public final IntegerListFactory name;
    public final FloatAnimatable opacity;
    public final AnimatablePoint<PointF, PointF> position;
    public final FloatAnimatable rotation;
    public final IntegerAnimatable skew;
    public final FloatAnimatable startOpacity;
    public final FloatAnimatable trimPath;

    public ShapeContentGroup() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public ShapeContentGroup(IntegerListFactory name, AnimatablePoint<PointF, PointF> position, ShapeKeyframeAnimation anchor, FloatAnimatable rotation, IntegerAnimatable skew, FloatAnimatable opacity, FloatAnimatable startOpacity, FloatAnimatable endOpacity, FloatAnimatable trimPath) {
        this.name = name;
        this.position = position;
        this.anchor = anchor;
        this.rotation = rotation;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.trimPath = trimPath;
    }

    @Override
    public final TreeNode toContent(LayerContext lottieDrawable, Options baseLayer) {
        return null;
    }
}
