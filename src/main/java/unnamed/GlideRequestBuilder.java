/*
 * Narrows the return type of the inherited request-builder and option methods, so chained calls
 * keep this builder's type. Most overrides delegate to the superclass and cast the result back.
 * Each cast succeeds only if the superclass returns this instance or another object of this class;
 * otherwise a ClassCastException is thrown. lock is handled locally, and cloneOptions goes through
 * clone, so copies also come back as this type.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class GlideRequestBuilder<TranscodeType> extends ImageRequestBuilder {
    /**
     * Passes all four arguments to the superclass unchanged; this class adds no state of its own.
     */
    public GlideRequestBuilder(com.bumptech.glide.a aVar, ImageRequestManager requestManager, Class cls, Context context) {
        super(aVar, requestManager, cls, context);
    }

    @Override
    public final BaseImageOptions transform(ContextTransformation contextTransformation) {
        // transform calls applyTransformation with true rather than calling the superclass
        // transform, and it casts the result back like the other overrides.
        return (GlideRequestBuilder) applyTransformation(contextTransformation, true);
    }

    @Override
    public final ImageRequestBuilder loadModel(Object obj) {
        return (GlideRequestBuilder) setModel(obj);
    }

    @Override
    public final ImageRequestBuilder loadString(String str) {
        // Both model entry points call setModel, so a String and any other object go through the
        // same path.
        return (GlideRequestBuilder) setModel(str);
    }

    @Override
    public final BaseImageOptions autoClone() {
        return (GlideRequestBuilder) super.autoClone();
    }

    @Override
    public final ImageRequestBuilder addListener(ImageRequestListener listener) {
        return (GlideRequestBuilder) super.addListener(listener);
    }

    @Override
    public final ImageRequestBuilder applyOptions(BaseImageOptions options) {
        return (GlideRequestBuilder) super.applyOptions(options);
    }

    @Override
    public final GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final BaseImageOptions apply(BaseImageOptions options) {
        // apply calls the same superclass applyOptions method as applyOptions does, so the two
        // behave identically.
        return (GlideRequestBuilder) super.applyOptions(options);
    }

    @Override
    public final BaseImageOptions centerCrop() {
        return (GlideRequestBuilder) super.centerCrop();
    }

    @Override
    public final BaseImageOptions cloneOptions() {
        // Goes through clone so the copy is returned as this builder type rather than the base
        // options type.
        return clone();
    }

    @Override
    public final BaseImageOptions decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public final BaseImageOptions diskCacheStrategy(DiskCachePolicy policy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(policy);
    }

    @Override
    public final BaseImageOptions downsample(DownsamplePolicy policy) {
        return (GlideRequestBuilder) super.downsample(policy);
    }

    @Override
    public final BaseImageOptions lock() {
        // Sets the lock flag directly instead of delegating, and returns this same instance rather
        // than a copy.
        this.isLocked = true;
        return this;
    }

    @Override
    public final BaseImageOptions centerInside() {
        return (GlideRequestBuilder) super.centerInside();
    }

    @Override
    public final BaseImageOptions circleCrop() {
        return (GlideRequestBuilder) super.circleCrop();
    }

    @Override
    public final BaseImageOptions fitCenter() {
        return (GlideRequestBuilder) super.fitCenter();
    }

    @Override
    public final BaseImageOptions override(int i, int i2) {
        return (GlideRequestBuilder) super.override(i, i2);
    }

    @Override
    public final BaseImageOptions optionalCenterCrop() {
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public final BaseImageOptions placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public final BaseImageOptions optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public final BaseImageOptions set(ImageOption option, Object obj) {
        return (GlideRequestBuilder) super.set(option, obj);
    }

    @Override
    public final BaseImageOptions signature(ImageSignatureKey key) {
        return (GlideRequestBuilder) super.signature(key);
    }

    @Override
    public final BaseImageOptions optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }
}
