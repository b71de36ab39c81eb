/*
 * Groups the shape contents of one LottieDrawable shape group and draws, measures and paths them
 * as a unit under an optional animated transform. The constructor builds the children from the
 * group's items and takes the first ShapeContentGroup item as that transform. It then lets each
 * child that is an IteratorVisitor walk the list from its end. draw, computeBounds and getPath
 * each combine the transform with the given matrix and visit the children from last to first.
 * Changes to the transform invalidate the drawable through onValueChanged.
 */
package unnamed;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.value.LottieValueCallback;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroupContent implements PathDrawable, PathProvider, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    /**
     * Children in model order; drawing, bounds and paths walk them from last to first.
     */
    public final List<TreeNode> contents;
    /**
     * Null when the group has no ShapeContentGroup item; every use checks for that.
     */
    public TransformKeyframeAnimation animatableTransform;
    public final String name;
    public final LottieDrawable lottieDrawable;
    /**
     * A hidden group draws nothing and getPath returns an empty path.
     */
    public final boolean hidden;
    /**
     * Scratch objects reused on every call: the Path returned by getPath is reset and refilled by
     * the next call.
     */
    public final CompatPaint layerPaint = new CompatPaint();
    public final RectF bounds = new RectF();
    public final Matrix transform = new Matrix();
    public final Path path = new Path();
    public final RectF contentBounds = new RectF();
    /**
     * Built lazily by getPathContents and kept after that.
     */
    public ArrayList pathContents;

    public ShapeGroupContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeGroup shapeGroup) {
        this(lottieDrawable, baseLayer, shapeGroup.name, shapeGroup.hidden, createContents(lottieDrawable, baseLayer, shapeGroup),
                findShapeContentGroup(shapeGroup.items));
    }

    /**
     * The transform's animations are added to baseLayer and this object listens to it, so each
     * animated change calls onValueChanged.
     */
    public ShapeGroupContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, String name, boolean hidden, List<TreeNode> contents, ShapeContentGroup shapeContentGroup) {
        this.name = name;
        this.lottieDrawable = lottieDrawable;
        this.hidden = hidden;
        this.contents = contents;
        if (shapeContentGroup != null) {
            TransformKeyframeAnimation transform = new TransformKeyframeAnimation(shapeContentGroup);
            this.animatableTransform = transform;
            transform.addAnimationsToLayer(baseLayer);
            this.animatableTransform.addListener(this);
        }
        ArrayList arrayList = new ArrayList();
        int size = contents.size() - 1;
        // The backward walk leaves the visitors in reverse model order, e.g. contents [A*, B, C*]
        // with starred visitors gives [C, A].
        while (size >= 0) {
            TreeNode content = contents.get(size);
            if (content instanceof IteratorVisitor) {
                arrayList.add((IteratorVisitor) content);
            }
            size--;
        }
        // Walking that list backward again restores model order, so A visits before C; each
        // visitor gets a new iterator placed after the last child.
        int visitorIndex = arrayList.size();
        while (true) {
            visitorIndex--;
            if (visitorIndex < 0) {
                return;
            } else {
                ((IteratorVisitor) arrayList.get(visitorIndex)).visit(contents.listIterator(contents.size()));
            }
        }
    }

    /**
     * Items whose toContent returns null are dropped, so the result can be shorter than the item
     * list.
     */
    public static List<TreeNode> createContents(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeGroup shapeGroup) {
        List<ContentModel> list = shapeGroup.items;
        ArrayList arrayList = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            TreeNode content = list.get(i).toContent(lottieDrawable, baseLayer);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    /**
     * The first match wins; null means the group is drawn without its own transform.
     */
    public static ShapeContentGroup findShapeContentGroup(List<ContentModel> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentModel model = list.get(i);
            if (model instanceof ShapeContentGroup) {
                return (ShapeContentGroup) model;
            }
        }
        return null;
    }

    /**
     * Filters children that are PathProviders, in model order, on the first call only; later calls
     * return the same list.
     */
    public final List<PathProvider> getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                TreeNode content = this.contents.get(i);
                if (content instanceof PathProvider) {
                    this.pathContents.add((PathProvider) content);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final <T> void addValueCallback(T property, LottieValueCallback<T> lottieValueCallback) {
        TransformKeyframeAnimation transformKeyframeAnimation = this.animatableTransform;
        if (transformKeyframeAnimation != null) {
            transformKeyframeAnimation.applyValueCallback(property, lottieValueCallback);
        }
    }

    @Override
    public final void computeBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        this.transform.set(matrix);
        TransformKeyframeAnimation transformKeyframeAnimation = this.animatableTransform;
        if (transformKeyframeAnimation != null) {
            this.transform.preConcat(transformKeyframeAnimation.getMatrix());
        }
        this.contentBounds.set(0.0F, 0.0F, 0.0F, 0.0F);
        for (int index = this.contents.size() - 1; index >= 0; index--) {
            TreeNode content = this.contents.get(index);
            if (content instanceof PathDrawable) {
                ((PathDrawable) content).computeBounds(this.contentBounds, this.transform, applyParents);
                outBounds.union(this.contentBounds);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int alpha) {
        if (this.hidden) {
            return;
        }
        this.transform.set(matrix);
        TransformKeyframeAnimation transformKeyframeAnimation = this.animatableTransform;
        if (transformKeyframeAnimation != null) {
            this.transform.preConcat(transformKeyframeAnimation.getMatrix());
            BaseKeyframeAnimation<Integer, Integer> opacity = this.animatableTransform.opacity;
            // A null opacity counts as 100. For example opacity 50 and alpha 255 give 0.5 × 255 /
            // 255 × 255 = 127.5, truncated to 127.
            alpha = (int) ((opacity == null ? 100 : opacity.getValue().intValue()) / 100.0F * alpha / 255.0F * 255.0F);
        }
        // When the drawable's H flag is false, no layer is used.
        boolean layerOpacityEnabled = this.lottieDrawable.H;
        boolean useLayer = false;
        if (layerOpacityEnabled) {
            int index = 0;
            int drawableCount = 0;
            while (true) {
                if (index >= this.contents.size()) {
                    break;
                }
                // The search stops at the second PathDrawable child, since two are enough to
                // decide.
                if ((this.contents.get(index) instanceof PathDrawable) && (drawableCount = drawableCount + 1) >= 2) {
                    useLayer = true;
                    break;
                }
                index++;
            }
            // A separate layer is only needed when two or more drawables share a translucent alpha.
            if (useLayer && alpha != 255) {
                useLayer = true;
            } else {
                useLayer = false;
            }
        }
        if (useLayer) {
            // Bounds are computed from the incoming matrix because computeBounds applies the group
            // transform itself; the layer paint carries the group alpha.
            this.bounds.set(0.0F, 0.0F, 0.0F, 0.0F);
            computeBounds(this.bounds, matrix, true);
            this.layerPaint.setAlpha(alpha);
            RectF rectF = this.bounds;
            CompatPaint paint = this.layerPaint;
            ThreadLocal threadLocal = GraphicsUtils.PATH_MEASURE;
            canvas.saveLayer(rectF, paint);
            SemanticsUtils.beginSection();
        }
        if (useLayer) {
            // With a layer, children draw fully opaque so the group alpha is applied once, when
            // the layer is composited.
            alpha = 255;
        }
        for (int index = this.contents.size() - 1; index >= 0; index--) {
            TreeNode content = this.contents.get(index);
            if (content instanceof PathDrawable) {
                ((PathDrawable) content).draw(canvas, this.transform, alpha);
            }
        }
        if (useLayer) {
            // Pairs with the saveLayer above; without it the canvas state would stay pushed.
            canvas.restore();
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        // The parent matrix is not used: the path is in the group's space, with only its own
        // transform applied.
        this.transform.reset();
        TransformKeyframeAnimation transformKeyframeAnimation = this.animatableTransform;
        if (transformKeyframeAnimation != null) {
            this.transform.set(transformKeyframeAnimation.getMatrix());
        }
        this.path.reset();
        if (this.hidden) {
            return this.path;
        }
        for (int index = this.contents.size() - 1; index >= 0; index--) {
            TreeNode content = this.contents.get(index);
            if (content instanceof PathProvider) {
                // Children are added from last to first, each transformed by the group transform.
                this.path.addPath(((PathProvider) content).getPath(), this.transform);
            }
        }
        return this.path;
    }

    @Override
    public final void onValueChanged() {
        // Called through the listener registered in the constructor whenever the transform
        // animates.
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public final void mergeChildren(List<TreeNode> list, List<TreeNode> list2) {
        int size = list.size();
        int capacity = this.contents.size() + size;
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.addAll(list);
        for (int index = this.contents.size() - 1; index >= 0; index--) {
            TreeNode content = this.contents.get(index);
            content.mergeChildren(arrayList, this.contents.subList(0, index));
            arrayList.add(content);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> list, KeyPath currentPartialKeyPath) {
        // A group named "__container" always passes, adds no key of its own, and is never added as
        // a match itself.
        if (keyPath.e(this.name, depth) || "__container".equals(this.name)) {
            if (!"__container".equals(this.name)) {
                currentPartialKeyPath = currentPartialKeyPath.addKey(this.name);
                if (keyPath.c(this.name, depth)) {
                    list.add(currentPartialKeyPath.resolve(this));
                }
            }
            if (keyPath.f(this.name, depth)) {
                // The depth passed to the children grows by what keyPath.d returns for this name,
                // so children match against the next key level.
                int depthIncrement = keyPath.d(this.name, depth);
                for (int index = 0; index < this.contents.size(); index++) {
                    TreeNode content = this.contents.get(index);
                    if (content instanceof KeyPathElement) {
                        ((KeyPathElement) content).resolveKeyPath(keyPath, depth + depthIncrement, list, currentPartialKeyPath);
                    }
                }
            }
        }
    }
}
