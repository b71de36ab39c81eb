/*
 * Packs three unrelated helpers into one class, picked by the kind that each constructor sets.
 * Kind 1 picks an ApiCallbacks from one of two providers. Kind 0 builds decode options for an
 * image request. Kind 3 is a small record of viewer-projection flags that toString prints. The
 * three Object slots hold different types for each kind, so get and createOptions work only on an
 * object built by the matching constructor, and otherwise their casts fail. For kind 0 the
 * constructor picks the hardware-bitmap allowance once from the SDK level, and createOptions
 * checks it for every request.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class BitmapLoader2 implements Provider {
    /**
     * Selects which slot layout is in use: 0, 1 or 3, each set only by its own constructor.
     */
    public final int kind;

    /**
     * Holds the context provider for kind 1, the ServiceContainer for kind 0 and the viewerSeen
     * flag for kind 3.
     */
    public Object first;
    /**
     * Holds the provider used when inspection returns null for kind 1, the LoaderOptions for kind
     * 0 and the alreadyProjected flag for kind 3.
     */
    public Object second;

    /**
     * Holds the other provider for kind 1, the SDK-chosen hardware allowance for kind 0 and the
     * projected time as a Long for kind 3.
     */
    public Object third;

    @Override
    public final Object get() {
        // Valid only for kind 1. Both providers are wrapped, but get is called only on the chosen
        // wrapper, so the other one is not asked for its value here.
        Context context = ((ContextProvider2) (Provider) this.first).requireContext();
        LazyValue secondLazy = ProviderUtils.lazy((Provider) this.second);
        LazyValue thirdLazy = ProviderUtils.lazy((Provider) this.third);
        ApiCallbacks callbacks;
        // A null inspection result takes the second provider; any other result takes the third.
        if (ContextInspector.inspect(context) == null) {
            callbacks = (ApiCallbacks) secondLazy.get();
        } else {
            callbacks = (ApiCallbacks) thirdLazy.get();
        }
        DeviceInfoKt.nonNull(callbacks);
        return callbacks;
    }

    /**
     * A MissingDataException prefers the fallback drawable and uses the error drawable only when
     * no fallback resolves. Every other throwable goes straight to the error drawable, and the
     * result may still be null when it is passed on.
     */
    public final ImageLoadFailure createFailure(ImageLoadRequest request, Throwable th) {
        Drawable drawable;
        if (th instanceof MissingDataException) {
            drawable = RequestUtils.resolveDrawable(request, request.fallbackResId, request.fallbackDrawable, request.defaults.fallback);
            if (drawable == null) {
                drawable = RequestUtils.resolveDrawable(request, request.errorResId, request.errorDrawable, request.defaults.error);
            }
        } else {
            drawable = RequestUtils.resolveDrawable(request, request.errorResId, request.errorDrawable, request.defaults.error);
        }
        return new ImageLoadFailure(drawable, request, th);
    }

    /**
     * Non-hardware configs always pass. A hardware config fails when the request forbids hardware,
     * or when the target is a ViewBoundTarget whose view is attached to a window but not hardware
     * accelerated. A detached view, or any other target, passes.
     */
    public final boolean isHardwareAllowed(ImageLoadRequest request, Bitmap.Config config) {
        if (!LoadCompletedSlidesCoroutine.isHardware(config)) {
            return true;
        }
        if (!request.allowHardware) {
            return false;
        }
        DrawableLoadCallback drawableLoadCallback = request.target;
        if (drawableLoadCallback instanceof ViewBoundTarget) {
            View targetView = ((ViewBoundTarget) drawableLoadCallback).getView();
            if (targetView.isAttachedToWindow() && !targetView.isHardwareAccelerated()) {
                return false;
            }
        }
        return true;
    }

    public final ImageRequestOptions createOptions(ImageLoadRequest request, ImageSize size2) {
        // Keep the requested config only when transformations allow it and hardware bitmaps are usable.
        Bitmap.Config config = (request.transformations.isEmpty() || ArrayUtils.contains(BitmapConfigs.transformationConfigs, request.bitmapConfig))
                && isHardwareAllowed(request, request.bitmapConfig) && ((AbstractEncoder) this.third).isInline(size2)
                ? request.bitmapConfig : Bitmap.Config.ARGB_8888;
        // Without honorRequestPolicy, the request's network policy is replaced by the fixed value
        // 4.
        int networkPolicy = ((LoaderOptions) this.second).honorRequestPolicy ? request.networkCachePolicy : 4;
        // RGB_565 is offered only when there are no transformations and the config is not ALPHA_8.
        boolean allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8;
        Dimension dimension = size2.width;
        Dimension.Undefined undefined = Dimension.Undefined.INSTANCE;
        // If either dimension is Undefined, the request's scale is ignored; for example, a size of
        // Undefined by 300 yields scale 2.
        int scale = !Intrinsics.areEqual(dimension, undefined) && !Intrinsics.areEqual(size2.height, undefined) ? request.scale : 2;
        return new ImageRequestOptions(request.context, config, request.colorSpace, size2, scale, RequestUtils.sizeMode(request), allowRgb565, request.premultiplied, request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, networkPolicy);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:
                StringBuilder builder = StringBuilderFactory.create("viewerSeen :: ");
                builder.append((Boolean) this.first);
                builder.append(", alreadyProjected :: ");
                builder.append((Boolean) this.second);
                builder.append(", projectedTime :: ");
                builder.append((Long) this.third);
                return builder.toString();
            default:
                return super.toString();
        }
    }

    public BitmapLoader2(Provider contextProvider, Provider secondProvider, Provider thirdProvider) {
        this.kind = 1;
        this.first = contextProvider;
        this.second = secondProvider;
        this.third = thirdProvider;
    }

    /**
     * Kind 3 starts with both flags false and a time of 0, which toString prints as viewerSeen ::
     * false, alreadyProjected :: false, projectedTime :: 0.
     */
    public BitmapLoader2() {
        this.kind = 3;
        this.first = Boolean.FALSE;
        this.second = Boolean.FALSE;
        this.third = 0L;
    }

    public BitmapLoader2(ServiceContainer serviceContainer, LoaderOptions options) {
        this.kind = 0;
        this.first = serviceContainer;
        this.second = options;
        boolean restricted = InitWebViewCoroutine.isRestricted;
        int sdkInt = Build.VERSION.SDK_INT;
        // Below SDK 26, or while the restricted flag is set, hardware is disallowed. On SDK 26 and
        // 27 a NoHardwareAllowance is used, and from SDK 28 up hardware is allowed.
        this.third = sdkInt >= 26 && !InitWebViewCoroutine.isRestricted
                ? sdkInt != 26 && sdkInt != 27 ? new HardwareAllowance(true) : new NoHardwareAllowance()
                : new HardwareAllowance(false);
    }
}
