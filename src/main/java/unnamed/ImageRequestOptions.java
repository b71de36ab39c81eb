/*
 * Immutable holder for image-loading settings: bitmap config, color space, size and sampling,
 * hardware, mipmap and RGB_565 flags, cache tag, transformations, listener, error handler,
 * dimensions and priority. copyWith produces a copy that differs only in the bitmap config. equals
 * compares every field but skips colorSpace below API 26, and hashCode folds every field into one
 * value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.os.Build;

/**
 * Configures how an image is loaded.
 */
public final class ImageRequestOptions {
    public final Context context;
    public final Bitmap.Config config;
    /**
     * Compared by equals only on API level 26 and above, where ColorSpace exists; may be null,
     * which hashCode maps to 0.
     */
    public final ColorSpace colorSpace;
    public final ImageSize transformation;
    public final int sampleSize;
    public final boolean allowHardware;
    public final boolean useMipmaps;
    public final boolean allowRgb565;
    /**
     * May be null; equals and hashCode both handle a null tag.
     */
    public final String cacheTag;
    public final TransformationList transformations;
    public final Tags listener;
    public final ErrorHandler errorHandler;

    public final int width;
    public final int height;
    public final int priority;

    public ImageRequestOptions(Context context, Bitmap.Config config, ColorSpace colorSpace, ImageSize transformation, int sampleSize, boolean allowHardware, boolean useMipmaps, boolean allowRgb565, String cacheTag, TransformationList transformations, Tags listener, ErrorHandler errorHandler, int width, int height, int priority) {
        this.context = context;
        this.config = config;
        this.colorSpace = colorSpace;
        this.transformation = transformation;
        this.sampleSize = sampleSize;
        this.allowHardware = allowHardware;
        this.useMipmaps = useMipmaps;
        this.allowRgb565 = allowRgb565;
        this.cacheTag = cacheTag;
        this.transformations = transformations;
        this.listener = listener;
        this.errorHandler = errorHandler;
        this.width = width;
        this.height = height;
        this.priority = priority;
    }
/**
 * Reads every field of the source except config and passes them, with the new config, to the
 * constructor; the source is not modified. Example: copying options whose config is ARGB_8888 with
 * RGB_565 gives an object that matches the source in every field but config.
 */
public static ImageRequestOptions copyWith(ImageRequestOptions imageRequestOptions,Bitmap.Config config) {

        Context context = imageRequestOptions.context;
        ColorSpace colorSpace = imageRequestOptions.colorSpace;
        ImageSize transformation = imageRequestOptions.transformation;
        int sampleSize = imageRequestOptions.sampleSize;
        boolean allowHardware = imageRequestOptions.allowHardware;
        boolean useMipmaps = imageRequestOptions.useMipmaps;
        boolean allowRgb565 = imageRequestOptions.allowRgb565;
        String cacheTag = imageRequestOptions.cacheTag;
        TransformationList transformations = imageRequestOptions.transformations;
        Tags listener = imageRequestOptions.listener;
        ErrorHandler errorHandler = imageRequestOptions.errorHandler;
        int width = imageRequestOptions.width;
        int height = imageRequestOptions.height;
        int priority = imageRequestOptions.priority;

    return new ImageRequestOptions(context, config, colorSpace, transformation, sampleSize, allowHardware, useMipmaps, allowRgb565, cacheTag, transformations, listener, errorHandler, width, height, priority);
}
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ImageRequestOptions)) {
            return false;
        }

        ImageRequestOptions otherOptions = (ImageRequestOptions) other;

        // Object fields use null-safe Intrinsics.areEqual, the Bitmap.Config enum is compared by
        // identity, and primitives use ==; the && chain stops at the first mismatch.
        return Intrinsics.areEqual(context, otherOptions.context) &&
                config == otherOptions.config &&
                (Build.VERSION.SDK_INT < 26 || Intrinsics.areEqual(colorSpace, otherOptions.colorSpace)) &&
                Intrinsics.areEqual(transformation, otherOptions.transformation) &&
                sampleSize == otherOptions.sampleSize &&
                allowHardware == otherOptions.allowHardware &&
                useMipmaps == otherOptions.useMipmaps &&
                allowRgb565 == otherOptions.allowRgb565 &&
                Intrinsics.areEqual(cacheTag, otherOptions.cacheTag) &&
                Intrinsics.areEqual(transformations, otherOptions.transformations) &&
                Intrinsics.areEqual(listener, otherOptions.listener) &&
                Intrinsics.areEqual(errorHandler, otherOptions.errorHandler) &&
                width == otherOptions.width &&
                height == otherOptions.height &&
                priority == otherOptions.priority;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in declaration order with result = 31 * result + fieldHash; for
        // example, a running 7 followed by a field hash of 2 gives 219. context, config,
        // transformation, transformations, listener and errorHandler are dereferenced directly, so
        // hashCode throws NullPointerException if any of them is null, while colorSpace and
        // cacheTag contribute 0 when null.
        int result = context.hashCode();
        result = 31 * result + config.hashCode();
        result = 31 * result + (colorSpace == null ? 0 : colorSpace.hashCode());
        result = 31 * result + transformation.hashCode();
        result = 31 * result + EnumUtils.hash(sampleSize);
        result = 31 * result + Boolean.hashCode(allowHardware);
        result = 31 * result + Boolean.hashCode(useMipmaps);
        result = 31 * result + Boolean.hashCode(allowRgb565);
        result = 31 * result + (cacheTag != null ? cacheTag.hashCode() : 0);
        result = 31 * result + transformations.hashCode();
        result = 31 * result + listener.hashCode();
        result = 31 * result + errorHandler.hashCode();
        result = 31 * result + EnumUtils.hash(width);
        result = 31 * result + EnumUtils.hash(height);
        result = 31 * result + EnumUtils.hash(priority);
        return result;
    }

}
