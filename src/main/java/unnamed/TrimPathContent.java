/*
 * Lottie trim-path content. The constructor creates start, end and offset float animations from
 * the trim-path data, adds each to the layer, and subscribes itself to each. Any change to one of
 * them calls onValueChanged, which passes the change on to every listener registered through
 * addUpdateListener. Merging children does nothing, and hidden and type are copied once from the
 * data.
 */
package unnamed;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TrimPathContent implements TreeNode, BaseKeyframeAnimation.AnimationListener {

    public final boolean hidden;
    public final int type;
    public final FloatKeyframeAnimation startProgress;
    public final FloatKeyframeAnimation endProgress;
    public final FloatKeyframeAnimation offsetProgress;
    public final ArrayList<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathContent(BaseLayer layer, TrimPathData trimPath) {
        // Throws before any field is read if the trim-path data is null.
        Objects.requireNonNull(trimPath);
        hidden = trimPath.hidden;
        type = trimPath.type;

        startProgress = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        endProgress = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        offsetProgress = (FloatKeyframeAnimation) trimPath.offset.createAnimation();

        // Added to the layer's animations, so their values are updated with the layer's progress.
        layer.addAnimation(startProgress);
        layer.addAnimation(endProgress);
        layer.addAnimation(offsetProgress);

        startProgress.addUpdateListener(this);
        endProgress.addUpdateListener(this);
        offsetProgress.addUpdateListener(this);
    }

    @Override
    public final void mergeChildren(List<TreeNode> content, List<TreeNode> children) {

    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    public final void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onValueChanged() {
        // The size is read on each pass, so a listener added during notification is also called in
        // the same pass.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

}
