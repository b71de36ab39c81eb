/*
 * Lottie content model that holds a name and an animated float value. createContent builds a
 * ShapeContent for the given host and layer and passes this model to it.
 */
package unnamed;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class ShapeContentFactory implements ContentModel {

    public final String name;

    public final AnimatableValue<Float, Float> valueAnimation;

    public ShapeContentFactory(String str, AnimatableValue<Float, Float> animatableValue) {
        this.name = str;
        this.valueAnimation = animatableValue;
    }

    @Override
    public final TreeNode createContent(AnimationHost animationHost, BaseLayer baseLayer) {
        return new ShapeContent(animationHost, baseLayer, this);
    }
}
